/*
 * Checks how the amplify editor saves, loads and deletes presets, reading each save's outcome from
 * the toast it shows. The test saves once, tries a duplicate and an empty name, and loads through
 * the picker activity. It then deletes from a second picker and confirms the store is empty.
 */
package com.galvolix.audioeffects.effects.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.galvolix.audioeffects.TestAudio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.PresetManager;

@RunWith(RobolectricTestRunner.class)
public class PresetsTest {

    /**
     * Types the name into the dialog's edit field and confirms. It returns the latest toast, which
     * holds the success or error message.
     */
    private String save(Activity editor, String name) {
        editor.findViewById(ViewIds.save_preset).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void savesLoadsAndDeletesAPreset() throws Exception {
        // Element 2 of what openEditor returns is the editor activity; effect type 3 opens the
        // amplify editor.
        Activity editor = (Activity) EffectEditorsTest.openEditor(TestAudio.sine(3).getPath(), 3000, 3)[2];
        SeekBar seek = editor.findViewById(ViewIds.amplify_seek);
        seek.setProgress(250);
        assertEquals(editor.getString(StringRes.audeffect_preset_save_success), save(editor, "loud"));
        // A name already saved is refused, and an empty one is refused too, so only one preset
        // exists afterwards.
        assertEquals(editor.getString(StringRes.audeffect_preset_name_already_exist_msg), save(editor, "loud"));
        assertEquals(editor.getString(StringRes.audeffect_invalid_preset_name_msg), save(editor, ""));

        // Moved off 250 so that loading visibly restores the saved value.
        seek.setProgress(200);
        editor.findViewById(ViewIds.load_presets).performClick();
        ShadowActivity.IntentForResult load = shadowOf(editor).getNextStartedActivityForResult();
        // The editor asks for the picker with request code 100.
        assertEquals(100, load.requestCode);
        PresetsActivity picker = Robolectric.buildActivity(PresetsActivity.class, load.intent).setup().get();
        ListView list = picker.findViewById(ViewIds.presets);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(load.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The preset saved at 250 puts the bar back there.
        assertEquals(250, seek.getProgress());

        // A second picker on the same intent, so the delete runs on a fresh list.
        picker = Robolectric.buildActivity(PresetsActivity.class, load.intent).setup().get();
        list = picker.findViewById(ViewIds.presets);
        list.getAdapter().getView(0, null, list).findViewById(ViewIds.delete_preset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the list and PresetManager's store must be empty after confirming.
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(PresetManager.getInstance(editor).getEffectPresets("amplify").isEmpty());
    }
}
