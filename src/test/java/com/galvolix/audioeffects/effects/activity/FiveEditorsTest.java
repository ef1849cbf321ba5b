/*
 * Drives five effect editors through the whole round trip that AudioEffects runs, using
 * Robolectric. Each test fills a builder and lets AudioEffects start the editor for a result. It
 * then moves that editor's controls and sometimes renders a preview with ffmpeg and measures its
 * length. Finally it presses Done and parses the JSON that AudioEffects returns into an
 * AudioEffect. The fields host and editorIntent are set by open and read by done, so done only
 * works on the editor from the latest open call.
 */
package com.galvolix.audioeffects.effects.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.galvolix.audioeffects.TestAudio;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.audio.effect.AudioEffect;
import app.audio.effect.EqualizerEffect;
import app.audio.effect.FadeEffect;
import app.audio.effect.PitchEffect;
import app.audio.effect.SpeedEffect;
import app.audio.effect.TrebleEffect;
import app.ffmpeg.command.Command;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.DecibelUtils;

/**
 * The speed, pitch, treble, fade and equalizer editors, each opened by AudioEffects from the
 * builder the editor screen fills, on a 4 s sine made at run time.
 */
@RunWith(RobolectricTestRunner.class)
public class FiveEditorsTest {

    /**
     * Set fresh before every test by makeAudio, so each test reads its own 4 s file.
     */
    private String path;
    /**
     * The AudioEffects activity that launched the current editor; done hands the editor's result
     * to it and then reads its own result.
     */
    private AudioEffects host;
    /**
     * The request AudioEffects made for the editor; done passes this same intent back so
     * receiveResult matches the pending request.
     */
    private Intent editorIntent;

    @Before
    public void makeAudio() throws Exception {
        // Four seconds long, which is why the builder gets 4000 ms and previews that keep the
        // tempo are expected near 4000.
        path = TestAudio.sine(4).getPath();
    }

    /**
     * Every test starts from this builder for a 4000 ms file with an equalizer and a pitch entry
     * already set. The pitch test relies on its -1 pitch and 44.1 main frequency: moving the bar
     * 110 steps down must land on 33.1, so the bar starts at 44.1 and each step is 0.1 kHz.
     */
    private AudioEffects.IntentBuilder builder() {
        return AudioEffects.IntentBuilder.create(RuntimeEnvironment.getApplication(), path, 4000)
                .withEqualizer(true, 44100, null, 0, null)
                .withPitch(true, -1, 44.1f);
    }

    /**
     * The effect number picks which editor AudioEffects starts, as the casts in the tests require:
     * 4 speed, 7 pitch, 9 treble, 6 fade, 13 equalizer.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(AudioEffects.IntentBuilder builder, int effect) throws Exception {
        // setup() runs the host through create, start and resume, and by then it must already have
        // asked for the editor.
        host = Robolectric.buildActivity(AudioEffects.class, builder.setEffectType(effect).build()).setup().get();
        editorIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        // The class comes from the started intent's component, so the editor is built as its real
        // type; a wrong type only fails at the caller's typed assignment.
        Class<T> cls = (Class<T>) Class.forName(editorIntent.getComponent().getClassName());
        // Built from the exact intent the host sent, so the editor sees the builder's values.
        return Robolectric.buildActivity(cls, editorIntent).setup().get();
    }

    private void seek(Activity editor, int id, int progress) {
        ((SeekBar) editor.findViewById(id)).setProgress(progress);
    }

    /** Presses Done and hands the reply to AudioEffects; returns the effect its JSON makes. */
    private AudioEffect done(Activity editor) throws Exception {
        // Done must both finish the editor and leave a result on it; the next lines copy that
        // result to the host.
        editor.findViewById(ViewIds.done).performClick();
        assertTrue(editor.isFinishing());
        ShadowActivity shadowEditor = shadowOf(editor);
        // Robolectric does not deliver results between activities, so the editor's code and data
        // are fed to the host by hand.
        shadowOf(host).receiveResult(editorIntent, shadowEditor.getResultCode(), shadowEditor.getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        // The host's result carries the effect as JSON in the data string, with an "effect" key
        // that AudioEffect.create uses to choose the subclass.
        JSONObject json = new JSONObject(shadowOf(host).getResultIntent().getDataString());
        AudioEffect effect = AudioEffect.create(json.getString("effect"), json);
        // Every effect an editor returns must come back enabled, whatever the builder said.
        assertTrue(effect.isEnabled());
        return effect;
    }

    /** Presses play on the preview and waits for ffmpeg to write it; returns its length in ms. */
    private long preview(BaseEffectActivity editor) throws Exception {
        View loading = editor.findViewById(ViewIds.audpreview_loading_progress_bar);
        editor.findViewById(ViewIds.audpreview_play_frame_layout).performClick();
        // The spinner has to show at once, before the render finishes.
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Polls for up to 600 × 50 ms = 30 s. Idling the main looper each time lets the ffmpeg
        // completion, posted to the main thread, hide the spinner. On timeout the loop just ends,
        // and the existence check below fails.
        for (int i = 0; i < 600 && loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(editor.testFile.exists());
        return TestAudio.probeMs(editor.testFile);
    }

    /**
     * The command must contain "-filter:a"; without it indexOf gives -1 and the first argument
     * would be returned instead.
     */
    private static String filterOf(Command command) {
        List<String> args = command.getArgs();
        return args.get(args.indexOf("-filter:a") + 1);
    }

    @Test
    public void speedPlaysAtThePickedTempoAndReturnsIt() throws Exception {
        // The builder starts speed at 100, and progress 100 on the bar must turn into a speed of
        // 150.
        SpeedEffectActivity editor = open(builder().withSpeed(true, 100), 4);
        seek(editor, ViewIds.speed_seek, 100);
        // At 150 % tempo the 4000 ms file plays in about 4000 / 1.5 ≈ 2667 ms, within 150 ms.
        assertEquals(4000 / 1.5, preview(editor), 150);
        assertEquals(150, ((SpeedEffect) done(editor)).getSpeed());
    }

    @Test
    public void pitchPreviewsThePickedRateAndReturnsItInKhz() throws Exception {
        // No withPitch here, so the base builder's pitch entry sets the bar's start.
        PitchEffectActivity editor = open(builder(), 7);
        SeekBar seekBar = editor.findViewById(ViewIds.pitch_seek);
        seekBar.setProgress(seekBar.getProgress() - 110);
        // The same samples at 33.1 kHz instead of 44.1 kHz last longer.
        assertEquals(4000 * 44.1 / 33.1, preview(editor), 150);
        PitchEffect pitch = (PitchEffect) done(editor);
        assertEquals(33.1f, pitch.getPitch(), 1e-4);
        assertEquals(44.1f, pitch.getMainFrequency(), 1e-4);
    }

    @Test
    public void trebleReturnsTheGainItPreviews() throws Exception {
        // The builder starts the gain at 0; progress 30 on the bar must give a gain of 10.
        TrebleEffectActivity editor = open(builder().withTreble(true, 0), 9);
        seek(editor, ViewIds.treble_seek, 30);
        // Treble changes no timing, so the preview keeps the full 4000 ms.
        assertEquals(4000, preview(editor), 150);
        // The filter must end with the treble stage after whatever stages come before it, at a
        // fixed 3000 Hz with octave width.
        assertTrue(filterOf(editor.buildCommand()).endsWith(",treble=frequency=3000:width_type=o:gain=10"));
        TrebleEffect treble = (TrebleEffect) done(editor);
        assertEquals(10, treble.getGain());
        assertEquals(3000, treble.getFrequency());
        assertEquals("o", treble.getWidthType());
    }

    @Test
    public void fadeReturnsTheChosenFadesInSeconds() throws Exception {
        // The builder starts with both fades off and at 0 s; each toggle click below turns one on.
        FadeActivity editor = open(builder().withFade(true, false, 0, false, 0), 6);
        editor.findViewById(ViewIds.fadein_chk_toggle).performClick();
        // Progress 1 on the fade-in bar must mean a 2 s fade. The fade-out bar is never moved, so
        // it is left at the editor's own 1 s.
        seek(editor, ViewIds.seek_fadein, 1);
        editor.findViewById(ViewIds.fadeout_chk_toggle).performClick();
        assertEquals(4000, preview(editor), 150);
        // The fade-out start is derived from the end: 4.0 − 1 = 3.0 s.
        assertEquals("atrim=0.0:4.0,afade=t=in:st=0.0:d=2,afade=t=out:st=3.0:d=1", filterOf(editor.buildCommand()));
        FadeEffect fade = (FadeEffect) done(editor);
        assertTrue(fade.isFadeIn() && fade.isFadeOut());
        assertEquals(2f, fade.getFadeInDuration(), 0);
        assertEquals(1f, fade.getFadeOutDuration(), 0);
    }

    @Test
    public void equalizerAppliesPresetsSavesAndLoadsOneAndReturnsTheBands() throws Exception {
        // No withEqualizer here, so the editor opens on the base builder's entry with no preset
        // and no gains.
        EqualizeEffectActivity editor = open(builder(), 13);
        Spinner presets = editor.findViewById(ViewIds.spinner_equalizer_presets);
        LinearLayout bands = editor.findViewById(ViewIds.equalizer_bands);
        // Spinner position 3 is Dance, as the next assertion expects.
        presets.setSelection(3);
        // Idling lets the selection's handler run and redraw the band bars.
        shadowOf(Looper.getMainLooper()).idle();
        // Dance cuts the 4 kHz band by 7.2 dB.
        assertEquals(DecibelUtils.levelToIndex(-7.2f),
                ((SeekBar) bands.getChildAt(6).findViewById(ViewIds.equalizer_seek)).getProgress());
        // Position 13 has to be Rock, because the final band checks compare against Rock's levels.
        // The first of them is 8 dB.
        presets.setSelection(13);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, bands.getChildCount());
        SeekBar first = bands.getChildAt(0).findViewById(ViewIds.equalizer_seek);
        assertEquals(DecibelUtils.levelToIndex(8.0f), first.getProgress());
        // The preamp and the first band are moved away from Rock, so only a saved preset can bring
        // them back after the reset.
        seek(editor, ViewIds.preamp_seek, DecibelUtils.levelToIndex(-3.0f));
        first.setProgress(DecibelUtils.levelToIndex(-6.0f));

        editor.findViewById(ViewIds.save_preset).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("Mine");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reset must put the bands back to 0 dB, which proves the later values come from loading
        // "Mine".
        editor.findViewById(ViewIds.reset).performClick();
        assertEquals(DecibelUtils.levelToIndex(0.0f), first.getProgress());

        editor.findViewById(ViewIds.load_presets).performClick();
        Intent pickIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        PresetsActivity picker = Robolectric.buildActivity(PresetsActivity.class, pickIntent).setup().get();
        ListView list = picker.findViewById(ViewIds.presets);
        // Clicks with a real row view, since the picker's click handler may read it; row 0 is the
        // saved "Mine".
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // As in done, the picker's result is delivered to the editor by hand.
        shadowOf(editor).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        EqualizerEffect equalizer = (EqualizerEffect) done(editor);
        assertEquals("Mine", equalizer.getPresetName());
        // 0.05 dB tolerance, since levels go through the bar's index steps and back.
        assertEquals(-3.0f, equalizer.getPreamp(), 0.05);
        Map<Float, Float> gains = equalizer.getBands();
        Float[] rock = DecibelUtils.getPresetLevels("Rock");
        Float[] frequencies = DecibelUtils.getBandFrequencies();
        assertEquals(10, gains.size());
        assertEquals(-6.0f, gains.get(31.0f), 0.05);
        // Band 0 was overridden to −6 dB; the test pairs each other band i with rock[i + 1] of the
        // preset's level array.
        for (int i = 1; i < 10; i++) {
            assertEquals(rock[i + 1], gains.get(frequencies[i]), 0.05);
        }
    }

    /** An effect already in the chain opens its editor at its values, and Done keeps them. */
    @Test
    public void editorsReopenAtTheChainsValues() throws Exception {
        assertEquals(60, ((SpeedEffect) done(open(builder().withSpeed(true, 60), 4))).getSpeed());
        assertEquals(48.0f, ((PitchEffect) done(open(builder().withPitch(true, 48.0f, 44.1f), 7))).getPitch(), 1e-4);
        assertEquals(-5, ((TrebleEffect) done(open(builder().withTreble(true, -5), 9))).getGain());
        FadeEffect fade = (FadeEffect) done(open(builder().withFade(true, true, 3, false, 2), 6));
        assertTrue(fade.isFadeIn() && !fade.isFadeOut());
        assertEquals(3f, fade.getFadeInDuration(), 0);
        assertEquals(2f, fade.getFadeOutDuration(), 0);
        // Ten gains, one per band, lowest first: 1.5 dB lands on 31 Hz and −4.8 dB on 16000 Hz.
        float[] gains = {1.5f, 0, 0, 0, 0, 0, 0, 0, 0, -4.8f};
        EqualizerEffect equalizer = (EqualizerEffect) done(open(builder()
                .withEqualizer(true, 44100, "Pop", 2.4f, gains), 13));
        assertEquals("Pop", equalizer.getPresetName());
        assertEquals(2.4f, equalizer.getPreamp(), 0.05);
        assertEquals(1.5f, equalizer.getBands().get(31.0f), 0.05);
        assertEquals(-4.8f, equalizer.getBands().get(16000.0f), 0.05);
    }
}
