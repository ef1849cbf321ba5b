/*
 * Gives each effect editor a shared preset bar and the shared intent values. onCreate reads the
 * input path and duration and names the preview output file; the overridden setContentView then
 * binds the bar's four buttons to one listener before handing control to the subclass. Saving a
 * preset goes through a name dialog, the subclass's name check, a duplicate check in PresetManager
 * and the subclass's savePreset, with one toast for each outcome. Subclasses must call
 * setContentView after super.onCreate, with a layout that holds all four bar button ids.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lannoza.smartaudioeditor.activity.ToolbarActivity;

import java.io.File;

import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.PresetManager;

/**
 * Base of every effect editor. It reads the input path and duration, and once the editor has set
 * its layout it wires the preset bar, then calls initViews and loadArguments. The picked preset
 * comes back to the editor's onActivityResult with request code 100.
 */
public abstract class BaseEffectActivity extends ToolbarActivity {

    /**
     * Scratch output for preview commands; every editor uses the same path, so each preview
     * overwrites the last.
     */
    protected File testFile;
    protected String audioPath;
    /**
     * 0 when the extra is missing; subclasses treat it as milliseconds.
     */
    protected long totalDuration;

    /**
     * One listener serves the four bar buttons and dispatches on view id; any other id does
     * nothing.
     */
    private View.OnClickListener presetBarListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == ViewIds.save_preset) {
                showSavePresetDialog();
            } else if (id == ViewIds.load_presets) {
                // Subclasses check for this same request code 100 in onActivityResult.
                startActivityForResult(PresetsActivity.createIntent(BaseEffectActivity.this, getEffectName()), 100);
            } else if (id == ViewIds.reset) {
                resetEffect();
            } else if (id == ViewIds.done) {
                returnResult();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioPath = getIntent().getStringExtra("ARG_PATH");
        totalDuration = getIntent().getLongExtra("ARG_TOTAL_DURATION", 0);
        // Only builds the path; nothing here creates the .effects directory.
        testFile = new File(getFilesDir(), ".effects/test_effect.wav");
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout must be inflated before the findViewById calls below.
        super.setContentView(layoutResID);
        for (int id : new int[]{ViewIds.save_preset, ViewIds.load_presets, ViewIds.reset, ViewIds.done}) {
            findViewById(id).setOnClickListener(presetBarListener);
        }
        // initViews runs before loadArguments because loadArguments fills the views that initViews
        // looks up.
        initViews();
        loadArguments(getIntent());
    }

    protected void hidePresetAction() {
        findViewById(ViewIds.preset_action).setVisibility(View.GONE);
    }

    private void showSavePresetDialog() {
        final EditText nameInput = new EditText(this);
        nameInput.setId(android.R.id.edit);
        nameInput.setHint(StringRes.audeffect_add_preset_hint);
        new AlertDialog.Builder(this)
                .setTitle(StringRes.audeffect_save_preset_title)
                .setMessage(StringRes.audeffect_set_preset_name_msg)
                .setView(nameInput)
                .setPositiveButton(StringRes.audeffect_save_preset_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is read only when OK is pressed; Cancel does nothing.
                        onSavePreset(nameInput.getText().toString());
                    }
                })
                .setNegativeButton(StringRes.audeffect_save_preset_cancel, null)
                .show();
    }

    /**
     * An invalid name or one the effect already has is refused with a message.
     */
    private void onSavePreset(String name) {
        // The checks run in this order, so savePreset is reached only for a valid, unused name; if
        // it returns false, the failure toast is shown.
        int message;
        if (!isValidPresetName(name)) {
            message = StringRes.audeffect_invalid_preset_name_msg;
        } else if (PresetManager.getInstance(this).hasPreset(name, getEffectName())) {
            message = StringRes.audeffect_preset_name_already_exist_msg;
        } else if (savePreset(name)) {
            message = StringRes.audeffect_preset_save_success;
        } else {
            message = StringRes.audeffect_failed_to_save_preset;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected abstract void initViews();

    /**
     * Receives the launching intent and runs once, from setContentView.
     */
    protected abstract void loadArguments(Intent data);

    public abstract void onToggleEnableEffect(View view);

    protected abstract boolean isValidPresetName(String name);

    protected abstract void resetEffect();

    /**
     * Returns whether the preset was stored; false leads to the failure toast.
     */
    protected abstract boolean savePreset(String name);

    protected abstract String getEffectName();

    protected abstract void returnResult();
}
