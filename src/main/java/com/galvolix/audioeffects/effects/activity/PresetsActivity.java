/*
 * Shows the saved presets of one effect, named by the launching intent, in a list backed by an
 * ArrayAdapter. Picking a row returns its name, wrapped in a Uri, as the result data and closes
 * the screen. Each row's delete button opens a confirmation dialog. The dialog removes the preset
 * through PresetManager and, on success, from the adapter's own list.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lannoza.smartaudioeditor.activity.ToolbarActivity;

import java.util.ArrayList;

import app.view.ids.LayoutRes;
import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.PresetManager;

/**
 * Lists the saved presets of one effect. A pick returns its name as the result's data string; the
 * delete button removes a preset after confirmation.
 */
public class PresetsActivity extends ToolbarActivity {

    private String effectName;
    private ArrayAdapter<String> adapter;

    public static Intent createIntent(Context context, String effectName) {
        return new Intent(context, PresetsActivity.class).putExtra("ARG_EFFECT_NAME", effectName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_presets);
        setTitle(StringRes.audeffect_presets_title);
        effectName = getIntent().getStringExtra("ARG_EFFECT_NAME");

        // The names are copied into a new ArrayList, so the adapter's remove works on a list it
        // owns.
        adapter = new ArrayAdapter<String>(this, LayoutRes.preset_item, ViewIds.preset_title,
                new ArrayList<>(PresetManager.getInstance(this).getEffectPresets(effectName))) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // The click listener is set on every bind because rows are recycled and a reused
                // row must delete its new item; the item is looked up at click time.
                View view = super.getView(position, convertView, parent);
                view.findViewById(ViewIds.delete_preset).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDelete(getItem(position));
                    }
                });
                return view;
            }
        };
        ListView list = findViewById(ViewIds.presets);
        // The empty view also appears once the last preset is deleted.
        list.setEmptyView(findViewById(ViewIds.no_presets));
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Editors read this back with getDataString and look the preset up by that name.
                setResult(RESULT_OK, new Intent().setData(Uri.parse(adapter.getItem(position))));
                finish();
            }
        });
    }

    private void confirmDelete(final String name) {
        new AlertDialog.Builder(this)
                .setTitle(StringRes.audeffect_delete_preset_alert_title)
                .setMessage(getString(StringRes.audeffect_delete_preset_alert_msg, name))
                .setPositiveButton(StringRes.audeffect_delete_preset_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row is removed only after PresetManager reports success; a failed
                        // removal keeps the row and shows the failure toast.
                        boolean removed = PresetManager.getInstance(PresetsActivity.this).removePreset(effectName, name);
                        if (removed) {
                            adapter.remove(name);
                        }
                        Toast.makeText(PresetsActivity.this, removed ? StringRes.audeffect_delete_preset_success
                                : StringRes.audeffect_delete_preset_filed, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(StringRes.audeffect_save_preset_cancel, null)
                .show();
    }
}
