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
 * Editor of the pitch, given as the rate in kHz the samples are played at (asetrate), from half to
 * twice the track's own sample rate in steps of 0.01 kHz.
 */
public class PitchEffectActivity extends BaseEffectActivity {

    private float mainFrequency = 44.1f;

    private SwitchCompat enableSwitch;
    private AppCompatSeekBar seekBar;
    private TextView valueText;
    private AudioPreview audioPreview;

    public static Intent createIntent(Context context, String audioPath, float mainFrequency, float frequency, boolean enabled) {
        return new Intent(context, PitchEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_PITCH_MAIN_FREQUENCY", mainFrequency)
                .putExtra("ARG_PITCH_FREQUENCY", frequency)
                .putExtra("ARG_PITCH_ENABLED", enabled);
    }

    /** The bar starts at half the main frequency, in hundredths of a kHz. */
    private int offset() {
        return Math.round(mainFrequency * 50);
    }

    private float getPitch() {
        return (seekBar.getProgress() + offset()) / 100f;
    }

    private void setPitch(float pitch) {
        seekBar.setProgress(Math.round(pitch * 100) - offset());
        valueText.setText(String.format(Locale.US, "%.2f kHz", getPitch()));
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
        seekBar = findViewById(ViewIds.pitch_seek);
        valueText = findViewById(ViewIds.pitch_value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueText.setText(String.format(Locale.US, "%.2f kHz", getPitch()));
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
        builder.addOption("-filter:a", "atrim=" + startSec + ":" + endSec + ",asetrate=" + getPitch() * 1000.0f);
        builder.addOutput(testFile.getAbsolutePath(), true);
        return builder.build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_pitch_effect);
        setTitle(StringRes.audeffect_effect_pitch_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            JSONObject preset = PresetManager.getInstance(this).findPreset(data.getDataString(), "pitch");
            if (preset == null) {
                return;
            }
            try {
                setPitch((float) preset.getJSONObject("data").getDouble("pitch"));
            } catch (JSONException e) {
                // A preset without a pitch leaves the current one.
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
        enableSwitch.setChecked(data.getBooleanExtra("ARG_SPEED_ENABLED", true));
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

        // The main frequency is the track's sample rate in kHz; -1 as the pitch means none was
        // set, and the track plays at its own rate.
        float main = data.getFloatExtra("ARG_PITCH_MAIN_FREQUENCY", -1);
        if (main > 0) {
            mainFrequency = main;
        }
        seekBar.setMax(Math.round(mainFrequency * 200) - offset());
        float pitch = data.getFloatExtra("ARG_PITCH_FREQUENCY", -1);
        setPitch(pitch >= mainFrequency / 2 && pitch <= mainFrequency * 2 ? pitch : mainFrequency);
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected void resetEffect() {
        setPitch(mainFrequency);
    }

    @Override
    protected boolean savePreset(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("pitch_unit", "kHz");
            json.put("pitch", getPitch());
        } catch (JSONException e) {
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
        Intent result = new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
                .putExtra("EXTRA_PITCH_FREQUENCY", getPitch())
                .putExtra("EXTRA_PITCH_MAIN_FREQUENCY", mainFrequency)
                .putExtra("EXTRA_FREQUENCY_UNIT", "kHz");
        setResult(RESULT_OK, result);
        finish();
    }
}
