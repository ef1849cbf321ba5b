/*
 * Lets the user set a treble gain for one audio track, hear it on a trimmed range and return it.
 * initViews maps gains of -20..+20 onto seek progress 0..40, starting at 0 dB. loadArguments
 * restores the enabled state and gain, then connects the switch, trim range and player readiness
 * to updatePreview, which rebuilds an ffmpeg command each time. Presets store the gain in dB under
 * the effect name. returnResult sends the gain together with the fixed frequency and width type,
 * the three values the treble filter here takes.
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
 * Treble editor: the gain, -20..+20 dB in whole steps, of a shelf at a fixed 3000 Hz, one octave
 * wide, as the bass editor fixes its own frequency and width.
 */
public class TrebleEffectActivity extends BaseEffectActivity {

    /**
     * Shelf frequency in Hz, used both in the preview filter and in the returned result.
     */
    private static final int FREQUENCY = 3000;
    /**
     * ffmpeg width type, sent back with the result alongside FREQUENCY.
     */
    private static final String WIDTH_TYPE = "o";

    private SwitchCompat enableSwitch;
    private SeekBar seekBar;
    private TextView valueText;
    private AudioPreview audioPreview;

    public static Intent createIntent(Context context, String audioPath, long totalDuration, int trebleLevel, boolean enabled) {
        return new Intent(context, TrebleEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_TREBLE", trebleLevel)
                .putExtra("ARG_TREBLE_ENABLED", enabled);
    }

    /**
     * Offsets by 20 so the lowest gain sits at progress 0: -20 dB is 0, 0 dB is 20, and +20 dB is
     * 40.
     */
    private int gainToProgress(int gain) {
        return 20 + gain;
    }

    /**
     * Inverse of gainToProgress; progress 26 gives +6 dB.
     */
    private int progressToGain(int progress) {
        return progress - 20;
    }

    /**
     * When switched off, no command is built and the preview is reset.
     */
    private void updatePreview() {
        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
            return;
        }
        audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(), false);
    }

    protected Command buildCommand() {
        // The seek values are divided by 1000 for atrim, so 500 and 3000 become atrim=0.5:3.0.
        float startSec = audioPreview.getStartSeek() / 1000.0f;
        float endSec = audioPreview.getEndSeek() / 1000.0f;
        // For progress 26 this is treble=frequency=3000:width_type=o:gain=6; the gain is always a
        // whole number of dB.
        String filter = "treble=frequency=" + FREQUENCY + ":width_type=" + WIDTH_TYPE
                + ":gain=" + progressToGain(seekBar.getProgress());
        Command.CommandBuilder ffmpegBuilder = new Command.CommandBuilder();
        ffmpegBuilder.addDefaults();
        ffmpegBuilder.addOption("-i", audioPath);
        ffmpegBuilder.addFlag("-vn");
        // Trimming before the treble filter applies the gain to the chosen range only.
        ffmpegBuilder.addOption("-filter:a", "atrim=" + startSec + ":" + endSec + "," + filter);
        ffmpegBuilder.addOutput(testFile.getAbsolutePath(), true);
        return ffmpegBuilder.build();
    }

    @Override
    protected void initViews() {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        seekBar = findViewById(ViewIds.treble_seek);
        valueText = findViewById(ViewIds.treble_value);

        // 40 steps of 1 dB. The listener is attached only afterwards, so the label is set here
        // directly.
        seekBar.setMax(40);
        seekBar.setProgress(gainToProgress(0));
        valueText.setText(String.format(Locale.US, "%d", progressToGain(seekBar.getProgress())));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueText.setText(String.format(Locale.US, "%d", progressToGain(progress)));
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
        // Restored before the listener is attached, so no preview starts from it.
        enableSwitch.setChecked(data.getBooleanExtra("ARG_TREBLE_ENABLED", true));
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

        // Gains outside -20..+20 keep the 0 set in initViews.
        int gain = data.getIntExtra("ARG_TREBLE", 0);
        if (gain >= -20 && gain <= 20) {
            // Fires the seek listener, which refreshes the label and the preview.
            seekBar.setProgress(gainToProgress(gain));
        }
        // The preview gets the track's Uri and the duration narrowed to int.
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked preset comes back as its name in the data string; if findPreset returns null,
        // the gain is left unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String name = data.getDataString();
            JSONObject json = PresetManager.getInstance(this).findPreset(name, "treble");
            if (json == null) {
                return;
            }
            AppLog.info("onLoadPreset", name + "," + json);
            try {
                // The seek bar clamps stored gains beyond ±20: 30 gives progress 50, which is held
                // at 40, or +20 dB.
                seekBar.setProgress(gainToProgress(json.getJSONObject("data").getInt("treble")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_treble_effect);
        setTitle(StringRes.audeffect_effect_treble_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the preview once the screen is destroyed.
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
        // Toggling fires the switch listener, which rebuilds or resets the preview.
        enableSwitch.toggle();
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected void resetEffect() {
        // Back to 0 dB, which the seek listener shows and previews.
        seekBar.setProgress(gainToProgress(0));
    }

    @Override
    protected boolean savePreset(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("treble_unit", "dB");
            // Stored as whole dB under the same key onActivityResult reads.
            json.put("treble", progressToGain(seekBar.getProgress()));
        } catch (JSONException e) {
            // A failed put returns false before PresetManager is called.
            return false;
        }
        return PresetManager.getInstance(this).savePreset("treble", name, json);
    }

    @Override
    protected String getEffectName() {
        return "treble";
    }

    @Override
    protected void returnResult() {
        // The gain is in dB and the frequency in Hz, each with its own unit extra.
        Intent result = new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
                .putExtra("EXTRA_TREBLE_GAIN_UNIT", "dB")
                .putExtra("EXTRA_TREBLE_GAIN", progressToGain(seekBar.getProgress()))
                .putExtra("EXTRA_TREBLE_WIDTH_TYPE", WIDTH_TYPE)
                .putExtra("EXTRA_TREBLE_FREQUENCY", FREQUENCY)
                .putExtra("EXTRA_TREBLE_FREQUENCY_UNIT", "Hz");
        setResult(RESULT_OK, result);
        finish();
    }
}
