/*
 * Lets the user pick a playback rate for one audio track, preview it and return it. loadArguments
 * reads the track's own rate, sizes the seek bar around it and restores the saved pitch. After
 * that, each seek, switch, trim-range or player-ready event goes through updatePreview, which
 * rebuilds an ffmpeg command from the current seek bar and trim range and hands it to the preview.
 * Presets store the pitch in kHz and are loaded back by name, and returnResult sends the chosen
 * rate, its unit and the track's rate to the caller.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galvolix.audioeffects.audiopreview.AudioPreview;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.ffmpeg.command.Command;
import app.view.ids.LayoutRes;
import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.AppLog;
import package_.if_.if_.else_.presets.PresetManager;

/**
 * Pitch editor: the rate, in kHz, that the audio is played at through asetrate. The seek bar runs
 * in 0.1 kHz steps from half to twice the track's own rate (the main frequency, also in kHz). A
 * pitch of -1 is unset and starts at the main frequency. The caller passes no duration.
 */
public class PitchEffectActivity extends BaseEffectActivity {

    private SwitchCompat enableSwitch;
    private SeekBar seekBar;
    private TextView valueText;
    private AudioPreview audioPreview;

    /**
     * Used when the extra is missing or not positive; every bound of the seek bar is derived from
     * it.
     */
    private float mainFrequency = 44.1f;
    /**
     * Lowest pitch in tenths of a kHz, which is the seek bar's zero point. It stays 0 until
     * loadArguments sets it, so any conversion made before then is unshifted.
     */
    private int minTenths;

    public static Intent createIntent(Context context, String audioPath, float mainFrequency, float frequency, boolean enabled) {
        return new Intent(context, PitchEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_PITCH_MAIN_FREQUENCY", mainFrequency)
                .putExtra("ARG_PITCH_FREQUENCY", frequency)
                .putExtra("ARG_PITCH_ENABLED", enabled);
    }

    /**
     * Rounds to the nearest tenth of a kHz, then shifts. With a main frequency of 48, minTenths is
     * 240, so 48.0 kHz gives 480 - 240 = 240.
     */
    private int pitchToProgress(float kHz) {
        return Math.round(kHz * 10) - minTenths;
    }

    /**
     * Inverse of pitchToProgress: with minTenths 240, progress 0 gives 24.0 kHz and progress 240
     * gives 48.0.
     */
    private float progressToPitch(int progress) {
        return (progress + minTenths) / 10.0f;
    }

    /**
     * With the effect switched off, no command is built and the preview is reset instead.
     */
    private void updatePreview() {
        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
            return;
        }
        audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(), false);
    }

    protected Command buildCommand() {
        // The preview's seek values are divided by 1000 for atrim, so a range of 1500 to 4000
        // gives atrim=1.5:4.0.
        float startSec = audioPreview.getStartSeek() / 1000.0f;
        float endSec = audioPreview.getEndSeek() / 1000.0f;
        // The kHz value is scaled to Hz, so 48.0 kHz becomes asetrate=48000.0. The multiplication
        // binds before the string concatenation.
        String filter = "asetrate=" + progressToPitch(seekBar.getProgress()) * 1000.0f;
        Command.CommandBuilder ffmpegBuilder = new Command.CommandBuilder();
        ffmpegBuilder.addDefaults();
        ffmpegBuilder.addOption("-i", audioPath);
        ffmpegBuilder.addFlag("-vn");
        // Trimming comes first, so the rate is applied only to the chosen range.
        ffmpegBuilder.addOption("-filter:a", "atrim=" + startSec + ":" + endSec + "," + filter);
        ffmpegBuilder.addOutput(testFile.getAbsolutePath(), true);
        return ffmpegBuilder.build();
    }

    @Override
    protected void initViews() {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        seekBar = findViewById(ViewIds.pitch_seek);
        valueText = findViewById(ViewIds.pitch_value);
        TextView unit = findViewById(ViewIds.frequency_unit);
        unit.setText("kHz");
        // The listener refreshes the label and the preview on every change, including changes made
        // in code by loadArguments, resetEffect and preset loading.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueText.setText(String.format(Locale.US, "%.1f", progressToPitch(progress)));
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    @Override
    protected void loadArguments(Intent data) {
        // The state is restored before the listener is attached, so this call does not start a
        // preview.
        enableSwitch.setChecked(data.getBooleanExtra("ARG_PITCH_ENABLED", true));
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                updatePreview();
            }
        });
        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.RangeSeekChangeListener() {
            @Override
            public void onRangeSeek(float minValue, float maxValue) {
                updatePreview();
            }
        });
        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.MediaPlayerInitiatedListener() {
            @Override
            public void onPlayerInitiated(boolean ready) {
                updatePreview();
            }
        });

        float main = data.getFloatExtra("ARG_PITCH_MAIN_FREQUENCY", -1f);
        if (main > 0) {
            mainFrequency = main;
        }
        // The bar spans half to twice the main frequency in tenths. For 48 kHz that is 240 to 960
        // tenths, so its max is 720 and it covers 24.0 to 96.0 kHz.
        minTenths = Math.round(mainFrequency * 5);
        seekBar.setMax(Math.round(mainFrequency * 20) - minTenths);
        // An unset (-1) or out-of-range pitch starts at the track's own rate.
        float pitch = data.getFloatExtra("ARG_PITCH_FREQUENCY", -1f);
        int progress = pitchToProgress(pitch);
        // For -1 the progress would already be negative; the explicit check also catches zero.
        if (pitch <= 0 || progress < 0 || progress > seekBar.getMax()) {
            progress = pitchToProgress(mainFrequency);
        }
        seekBar.setProgress(progress);
        // The label is set directly because the listener fires only when the progress changes. A
        // bar already at this progress would otherwise leave the label unset.
        valueText.setText(String.format(Locale.US, "%.1f", progressToPitch(seekBar.getProgress())));
        // The preview gets the track's Uri and the duration narrowed to int.
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts a result whose data string is a preset name, as PresetsActivity returns; an
        // unknown name leaves the editor unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String name = data.getDataString();
            JSONObject json = PresetManager.getInstance(this).findPreset(name, "pitch");
            if (json == null) {
                return;
            }
            AppLog.info("onLoadPreset", name + "," + json);
            try {
                // The seek bar clamps a stored pitch outside this track's range to the nearest
                // end. A malformed preset is only logged.
                seekBar.setProgress(pitchToProgress((float) json.getJSONObject("data").getDouble("pitch")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_pitch_effect);
        setTitle(StringRes.audeffect_effect_pitch_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioPreview.cancelAndRelease();
    }

    @Override
    protected void onPause() {
        super.onPause();
        audioPreview.pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        audioPreview.resumePlayback();
    }

    @Override
    public void onToggleEnableEffect(View view) {
        // Toggling fires the switch's listener, which refreshes or resets the preview.
        enableSwitch.toggle();
    }

    @Override
    protected boolean isValidPresetName(String name) {
        // Rejects null as well as empty names.
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected void resetEffect() {
        // Goes through the seek listener, so the label and preview follow.
        seekBar.setProgress(pitchToProgress(mainFrequency));
    }

    @Override
    protected boolean savePreset(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("pitch_unit", "kHz");
            // Stored in kHz, the same unit that preset loading reads back.
            json.put("pitch", progressToPitch(seekBar.getProgress()));
        } catch (JSONException e) {
            // A failed put reports the save as failed without calling PresetManager.
            return false;
        }
        return PresetManager.getInstance(this).savePreset("pitch", name, json);
    }

    @Override
    protected String getEffectName() {
        return "pitch";
    }

    @Override
    protected void returnResult() {
        // The main frequency goes back with the pitch, matching the two float arguments
        // createIntent takes.
        Intent result = new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
                .putExtra("EXTRA_FREQUENCY_UNIT", "kHz")
                .putExtra("EXTRA_PITCH_FREQUENCY", progressToPitch(seekBar.getProgress()))
                .putExtra("EXTRA_PITCH_MAIN_FREQUENCY", mainFrequency);
        setResult(RESULT_OK, result);
        finish();
    }
}
