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

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import com.galvolix.audioeffects.audiopreview.AudioPreview;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.ffmpeg.command.Command;
import app.view.ids.LayoutRes;
import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.PresetManager;

/**
 * Editor of the treble gain, -20 to +20 dB in whole steps, at a fixed 3000 Hz with an octave
 * width, as the bass editor fixes 100 Hz.
 */
public class TrebleEffectActivity extends BaseEffectActivity {

    private static final int FREQUENCY = 3000;

    private SwitchCompat enableSwitch;
    private AppCompatSeekBar seekBar;
    private TextView valueText;
    private AudioPreview audioPreview;

    public static Intent createIntent(Context context, String audioPath, long totalDuration, int trebleLevel, boolean enabled) {
        return new Intent(context, TrebleEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_TREBLE", trebleLevel)
                .putExtra("ARG_TREBLE_ENABLED", enabled);
    }

    private int getGain() {
        return seekBar.getProgress() - 20;
    }

    private void setGain(int gain) {
        seekBar.setProgress(gain + 20);
        valueText.setText(String.format(Locale.US, "%d", getGain()));
    }

    private void updatePreview() {
        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
            return;
        }
        audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(), false);
    }

    @Override
    protected void initViews() {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        seekBar = findViewById(ViewIds.treble_seek);
        valueText = findViewById(ViewIds.treble_value);

        seekBar.setMax(40);
        setGain(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueText.setText(String.format(Locale.US, "%d", getGain()));
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    protected Command buildCommand() {
        float startSec = audioPreview.getStartSeek() / 1000.0f;
        float endSec = audioPreview.getEndSeek() / 1000.0f;
        Command.CommandBuilder builder = new Command.CommandBuilder();
        builder.addDefaults();
        builder.addOption("-i", audioPath);
        builder.addFlag("-vn");
        builder.addOption("-filter:a", "atrim=" + startSec + ":" + endSec + ",treble=frequency=" + FREQUENCY + ":width_type=o:gain=" + getGain());
        builder.addOutput(testFile.getAbsolutePath(), true);
        return builder.build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_treble_effect);
        setTitle(StringRes.audeffect_effect_treble_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            JSONObject preset = PresetManager.getInstance(this).findPreset(data.getDataString(), "treble");
            if (preset == null) {
                return;
            }
            try {
                setGain(preset.getJSONObject("data").getInt("treble"));
            } catch (JSONException e) {
                // A preset without a gain leaves the current one.
            }
        }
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
        enableSwitch.toggle();
    }

    @Override
    protected void loadArguments(Intent data) {
        enableSwitch.setChecked(data.getBooleanExtra("ARG_TREBLE_ENABLED", true));
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePreview();
            }
        });
        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.RangeSeekChangeListener() {
            @Override
            public void onRangeSeek(float rangeStart, float rangeEnd) {
                updatePreview();
            }
        });
        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.MediaPlayerInitiatedListener() {
            @Override
            public void onPlayerInitiated(boolean ready) {
                updatePreview();
            }
        });

        // A gain outside -20..+20 dB keeps 0.
        int gain = data.getIntExtra("ARG_TREBLE", 0);
        if (gain >= -20 && gain <= 20) {
            setGain(gain);
        }
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected void resetEffect() {
        setGain(0);
    }

    @Override
    protected boolean savePreset(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("treble_unit", "dB");
            json.put("treble", getGain());
        } catch (JSONException e) {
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
        Intent result = new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
                .putExtra("EXTRA_TREBLE_GAIN", getGain())
                .putExtra("EXTRA_TREBLE_GAIN_UNIT", "dB")
                .putExtra("EXTRA_TREBLE_WIDTH_TYPE", "o")
                .putExtra("EXTRA_TREBLE_FREQUENCY", FREQUENCY)
                .putExtra("EXTRA_TREBLE_FREQUENCY_UNIT", "Hz");
        setResult(RESULT_OK, result);
        finish();
    }
}
