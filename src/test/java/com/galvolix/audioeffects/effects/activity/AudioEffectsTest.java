/*
 * Robolectric tests of the AudioEffects chooser. It lists 13 effects with ids 1 to 13 and opens
 * the editor for a picked or preselected effect for result with request code 100. It then turns an
 * editor's reply into a JSON data string naming the effect. editorBuilder gives the base intent;
 * setEffectType preselects an effect on it. The tests cover cancelled editors, effects that share
 * extra keys, and a chooser recreated while its editor is open.
 */
package com.galvolix.audioeffects.effects.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;

import com.galvolix.audioeffects.effects.widget.EffectsList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.effects.settings.LabeledIndex;
import app.view.ids.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class AudioEffectsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The builder as the editor screen fills it when no effect is in the chain yet. */
    private AudioEffects.IntentBuilder editorBuilder() {
        // Trim start and end of -1 mean no span is given.
        return AudioEffects.IntentBuilder.create(context, "/sdcard/in.mp3", 60000)
                .withDelay(true, 2)
                .withEqualizer(true, 44100, null, 0, null)
                .withPitch(true, -1, 44.1f)
                .withTrim(-1, -1, "/sdcard/in.mp3", "/sdcard/trim");
    }

    @Test
    public void listsThirteenEffectsAndOpensThePickedOrPreselectedEditor() {
        AudioEffects chooser = Robolectric.buildActivity(AudioEffects.class, editorBuilder().build()).setup().get();
        EffectsList list = chooser.findViewById(ViewIds.effect_list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(13, adapter.getCount());
        String[] labels = {"Trim", "Echo", "Amplify", "Speed", "Delay", "Fade", "Pitch", "Bass", "Treble", "Earwax",
                "Chorus", "Flanger", "Equalizer"};
        for (int i = 0; i < 13; i++) {
            // Item i carries id i + 1, so Trim is 1, Bass is 8 and Equalizer is 13.
            assertEquals(i + 1, ((LabeledIndex) adapter.getItem(i)).id);
            assertEquals(labels[i], ((LabeledIndex) adapter.getItem(i)).label);
        }
        ShadowActivity shadowChooser = shadowOf(chooser);
        // Without a preselected type, nothing is started until an item is picked.
        assertEquals(null, shadowChooser.getNextStartedActivity());

        // Position 7 holds id 8, Bass.
        list.performItemClick(null, 7, 7);
        ShadowActivity.IntentForResult pick = shadowChooser.getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        assertEquals(BassEffectActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A cancelled editor opened from the list leaves the list on screen.
        shadowChooser.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertFalse(chooser.isFinishing());

        AudioEffects preselected = Robolectric.buildActivity(AudioEffects.class,
                editorBuilder().setEffectType(2).build()).setup().get();
        ShadowActivity.IntentForResult opened = shadowOf(preselected).getNextStartedActivityForResult();
        assertEquals(EchoEffectActivity.class.getName(), opened.intent.getComponent().getClassName());
        // A cancelled preselected editor ends the chooser with no result.
        shadowOf(preselected).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        assertTrue(preselected.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(preselected).getResultCode());
    }

    @Test
    public void effectsInOneChainKeepTheirOwnSettings() {
        // One builder carries echo, chorus and flanger settings, and the same builder is reused
        // below with different effect types.
        AudioEffects.IntentBuilder builder = editorBuilder()
                .withEcho(true, 1.5f, 0.6f)
                .withChorus(true, 50f, 0.4f, 3f, 2f)
                .withFlanger(true, 2f, 1f, 0, 71, 0.5f, 25);
        Intent echo = shadowOf(Robolectric.buildActivity(AudioEffects.class, builder.setEffectType(2).build())
                .setup().get()).getNextStartedActivityForResult().intent;
        // Echo and chorus both send their delay under "ARG_DELAY"; each editor intent holds only
        // its own effect's value, 1.5 for echo and 50 for chorus.
        assertEquals(1.5f, echo.getFloatExtra("ARG_DELAY", -1), 0);
        assertEquals(0.6f, echo.getFloatExtra("ARG_DECAY_FACTOR", -1), 0);
        Intent chorus = shadowOf(Robolectric.buildActivity(AudioEffects.class, builder.setEffectType(11).build())
                .setup().get()).getNextStartedActivityForResult().intent;
        assertEquals(50f, chorus.getFloatExtra("ARG_DELAY", -1), 0);
        assertEquals(2f, chorus.getFloatExtra("ARG_RATE", -1), 0);
    }

    /** A chooser recreated (e.g. on rotation) while its editor is open opens no second one and returns that editor's reply. */
    @Test
    public void aRecreatedChooserReturnsTheOpenEditorsReply() throws Exception {
        ActivityController<AudioEffects> preselected = Robolectric.buildActivity(AudioEffects.class,
                editorBuilder().setEffectType(2).build()).setup();
        Intent echo = shadowOf(preselected.get()).getNextStartedActivityForResult().intent;
        // The recreated chooser starts no second editor, yet it still answers the reply sent to
        // the first one.
        AudioEffects recreated = preselected.recreate().get();
        assertNull(shadowOf(recreated).getNextStartedActivityForResult());
        // An echo reply with delay 1.5 comes back as JSON whose "effect" is "echo".
        shadowOf(recreated).receiveResult(echo, Activity.RESULT_OK, new Intent().putExtra("EXTRA_DELAY", 1.5f));
        assertEquals("echo", new JSONObject(shadowOf(recreated).getResultIntent().getDataString()).getString("effect"));

        ActivityController<AudioEffects> picked = Robolectric.buildActivity(AudioEffects.class, editorBuilder().build()).setup();
        ((EffectsList) picked.get().findViewById(ViewIds.effect_list)).performItemClick(null, 7, 7);
        Intent bass = shadowOf(picked.get()).getNextStartedActivityForResult().intent;
        // A picked editor survives recreation too: the Bass reply with gain 5 becomes "bass" with
        // "bass_gain" 5.
        recreated = picked.recreate().get();
        shadowOf(recreated).receiveResult(bass, Activity.RESULT_OK, new Intent().putExtra("EXTRA_BASS_GAIN", 5));
        JSONObject json = new JSONObject(shadowOf(recreated).getResultIntent().getDataString());
        assertEquals("bass", json.getString("effect"));
        assertEquals(5, json.getInt("bass_gain"));
    }
}
