/*
 * Robolectric tests of the effect editor activities as the chooser opens them. openEditor builds
 * AudioEffects with an effect type and opens the activity it started for result, found by class
 * name. edit moves seek bars, flips the enable switch, presses done and hands the editor's result
 * back to the chooser. It then parses the chooser's JSON into an AudioEffect for checks. Other
 * tests open editors directly through createIntent to check how given values are shown and how a
 * negative flanger feedback is typed.
 */
package com.galvolix.audioeffects.effects.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvolix.audioeffects.TestAudio;

import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.audio.effect.AmplifyEffect;
import app.audio.effect.AudioEffect;
import app.audio.effect.BassEffect;
import app.audio.effect.ChorusEffect;
import app.audio.effect.DelayEffect;
import app.audio.effect.EchoEffect;
import app.audio.effect.FlangerEffect;
import app.view.ids.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class EffectEditorsTest {

    /**
     * Set at the start of each test; edit opens every editor on this file with a 5000 ms duration.
     */
    private String path;

    /** Opens the editor of an effect through AudioEffects, as the editor screen does. */
    public static Object[] openEditor(String path, long durationMs, int effect) throws Exception {
        Intent start = AudioEffects.IntentBuilder.create(RuntimeEnvironment.getApplication(), path, durationMs)
                .setEffectType(effect).build();
        AudioEffects host = Robolectric.buildActivity(AudioEffects.class, start).setup().get();
        Intent editorIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(editorIntent.getComponent().getClassName());
        ActivityController<? extends Activity> editor = Robolectric.buildActivity(cls, editorIntent).setup();
        return new Object[]{host, editorIntent, editor.get()};
    }

    private void seek(Activity editor, int id, int progress) {
        ((SeekBar) editor.findViewById(id)).setProgress(progress);
    }

    private void edit(int effect, Consumer<Activity> controls, Consumer<AudioEffect> check) throws Exception {
        Object[] opened = openEditor(path, 5000, effect);
        AudioEffects host = (AudioEffects) opened[0];
        Activity editor = (Activity) opened[2];
        controls.accept(editor);
        ((View) editor.findViewById(ViewIds.sw_toggle_enable_effect).getParent()).performClick();
        editor.findViewById(ViewIds.done).performClick();

        ShadowActivity shadowEditor = shadowOf(editor);
        assertTrue(editor.isFinishing());
        // The editor's own result code and intent go back to the chooser under the intent it
        // started.
        shadowOf(host).receiveResult((Intent) opened[1], shadowEditor.getResultCode(), shadowEditor.getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        assertTrue(host.isFinishing());
        JSONObject json = new JSONObject(shadowOf(host).getResultIntent().getDataString());
        AudioEffect result = AudioEffect.create(json.getString("effect"), json);
        assertFalse(result.isEnabled());
        check.accept(result);
    }

    @Test
    public void eachEditorReturnsItsValuesThroughAudioEffects() throws Exception {
        path = TestAudio.sine(5).getPath();
        // Amplify progress 250 gives 5.
        edit(3, e -> seek(e, ViewIds.amplify_seek, 250), r -> assertEquals(5f, ((AmplifyEffect) r).getAmplify(), 1e-4));
        // Bass progress 30 gives gain 10 with frequency 100.
        edit(8, e -> seek(e, ViewIds.bass_seek, 30), r -> {
            assertEquals(10, ((BassEffect) r).getGain());
            assertEquals(100, ((BassEffect) r).getFrequency());
        });
        edit(11, e -> {
            // The chorus pairs checked: delay 1999 gives 20 ms, rate 99 gives 1, depth 199 gives 2
            // and decay 79 gives 0.8.
            seek(e, ViewIds.delay_seek, 1999);
            seek(e, ViewIds.rate_seek, 99);
            seek(e, ViewIds.depth_seek, 199);
            seek(e, ViewIds.loud_seek, 79);
        }, r -> {
            ChorusEffect c = (ChorusEffect) r;
            assertEquals(20f, c.getDelayMs(), 1e-4);
            assertEquals(1f, c.getRate(), 1e-4);
            assertEquals(2f, c.getDepth(), 1e-4);
            assertEquals(0.8f, c.getDecay(), 1e-4);
        });
        // Delay progress 150 gives 1500 ms on the first of 2 channels.
        edit(5, e -> seek(e, ViewIds.delay_seek, 150), r -> {
            assertEquals(2, ((DelayEffect) r).getChannelCount());
            assertEquals(1500f, ((DelayEffect) r).getDelay(0), 1e-3);
        });
        // Earwax has no controls; only its type is checked.
        edit(10, e -> { }, r -> assertEquals(AudioEffect.EffectType.EARWAX, r.getType()));
        edit(2, e -> {
            // Echo progress 99 gives 1 s of delay and 59 gives a decay of 0.6.
            seek(e, ViewIds.delay_seek, 99);
            seek(e, ViewIds.loud_seek, 59);
        }, r -> {
            assertEquals(1f, ((EchoEffect) r).getDelayInSeconds(), 1e-4);
            assertEquals(0.6f, ((EchoEffect) r).getDecay(), 1e-4);
        });
        edit(12, e -> {
            // Flanger progress 500 gives a delay of 5, feedback 150 gives 55 and mix 40 gives 40.
            seek(e, ViewIds.delay_seek, 500);
            seek(e, ViewIds.feedback_seek, 150);
            seek(e, ViewIds.mix_seek, 40);
        }, r -> {
            FlangerEffect f = (FlangerEffect) r;
            assertEquals(5f, f.getDelay(), 1e-4);
            assertEquals(55, f.getFeedback());
            assertEquals(40, f.getMix());
        });
    }

    private static String text(Activity editor, int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    /** An editor opens at the values it is given, to the hundredth, -1 dB of bass included. */
    @Test
    public void editorsOpenAtTheGivenValues() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        path = TestAudio.sine(5).getPath();
        Activity bass = Robolectric.buildActivity(BassEffectActivity.class,
                BassEffectActivity.createIntent(context, path, 5000, -1, true)).setup().get();
        // A bass gain of -1 is shown as "-1".
        assertEquals("-1", text(bass, ViewIds.bass_value));
        Activity chorus = Robolectric.buildActivity(ChorusEffectActivity.class,
                ChorusEffectActivity.createIntent(context, path, 5000, 1.17f, 0.53f, 1.05f, 2.09f, true)).setup().get();
        assertEquals("1.17", text(chorus, ViewIds.delay_value));
        assertEquals("0.53", text(chorus, ViewIds.loud_value));
        assertEquals("1.05", text(chorus, ViewIds.depth_value));
        assertEquals("2.09", text(chorus, ViewIds.rate_value));
        Activity echo = Robolectric.buildActivity(EchoEffectActivity.class,
                EchoEffectActivity.createIntent(context, path, 5000, 0.53f, 0.59f, true)).setup().get();
        assertEquals("0.53", text(echo, ViewIds.delay_value));
        assertEquals("0.59", text(echo, ViewIds.loud_value));
        Activity flange = Robolectric.buildActivity(FlangeEffectActivity.class,
                FlangeEffectActivity.createIntent(context, path, 5000, 1.17f, 2.09f, 0, 71, 0.5f, 25, true)).setup().get();
        assertEquals("1.17", text(flange, ViewIds.delay_value));
        assertEquals("2.09", text(flange, ViewIds.depth_value));
        Activity amplify = Robolectric.buildActivity(AmplifyEffectActivity.class,
                AmplifyEffectActivity.createIntent(context, path, 5000, -19.7f, true)).setup().get();
        // Amplify shows one decimal and a " dB" suffix.
        assertEquals("-19.7 dB", text(amplify, ViewIds.amplify_value));
    }

    /** A negative flanger feedback is typed from its minus sign on. */
    @Test
    public void flangerFeedbackIsTypedFromItsMinusSign() throws Exception {
        // Effect 12 is the flanger.
        Activity flange = (Activity) openEditor(TestAudio.sine(5).getPath(), 5000, 12)[2];
        EditText feedback = flange.findViewById(ViewIds.feedback_value);
        feedback.requestFocus();
        feedback.setText("-");
        // A lone minus sign stays in the field instead of being replaced.
        assertEquals("-", feedback.getText().toString());
        feedback.append("40");
        // Feedback -40 sets the bar to 55, matching the pair above where progress 150 gave
        // feedback 55.
        assertEquals(55, ((SeekBar) flange.findViewById(ViewIds.feedback_seek)).getProgress());
    }
}
