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
 * Editor of the playback speed, a percent from 50 to 200 (atempo 0.5 to 2.0).
 */
public class SpeedEffectActivity extends BaseEffectActivity {

    private static final int MIN_SPEED = 50;
    private static final int MAX_SPEED = 200;

    private SwitchCompat enableSwitch;
    private AppCompatSeekBar seekBar;
    private TextView valueText;
    private AudioPreview audioPreview;

    public static Intent createIntent(Context context, String audioPath, long totalDuration, int speed, boolean enabled) {
        return new Intent(context, SpeedEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_SPEED", speed)
                .putExtra("ARG_SPEED_ENABLED", enabled);
    }

    private int getSpeed() {
        return MIN_SPEED + seekBar.getProgress();
    }

    private void setSpeed(int speed) {
        seekBar.setProgress(speed - MIN_SPEED);
        valueText.setText(String.format(Locale.US, "%d%%", getSpeed()));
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
        seekBar = findViewById(ViewIds.speed_seek);
        valueText = findViewById(ViewIds.speed_value);
        TextView title = findViewById(ViewIds.speed_title);
        title.setText(getString(StringRes.audeffect_effect_screen_speed,
                String.format(Locale.US, "%d%% - %d%%", MIN_SPEED, MAX_SPEED)));

        seekBar.setMax(MAX_SPEED - MIN_SPEED);
        setSpeed(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueText.setText(String.format(Locale.US, "%d%%", getSpeed()));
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
        builder.addOption("-filter:a", "atrim=" + startSec + ":" + endSec + ",atempo=" + getSpeed() / 100.0f);
        builder.addOutput(testFile.getAbsolutePath(), true);
        return builder.build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_speed_effect);
        setTitle(StringRes.audeffect_effect_speed_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            JSONObject preset = PresetManager.getInstance(this).findPreset(data.getDataString(), "speed");
            if (preset == null) {
                return;
            }
            try {
                setSpeed(preset.getJSONObject("data").getInt("speed"));
            } catch (JSONException e) {
                // A preset without a speed leaves the current one.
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

        // A speed outside the bar's range keeps the normal speed.
        int speed = data.getIntExtra("ARG_SPEED", 100);
        if (speed >= MIN_SPEED && speed <= MAX_SPEED) {
            setSpeed(speed);
        }
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected void resetEffect() {
        setSpeed(100);
    }

    @Override
    protected boolean savePreset(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("speed_unit", "%");
            json.put("speed", getSpeed());
        } catch (JSONException e) {
            return false;
        }
        return PresetManager.getInstance(this).savePreset("speed", name, json);
    }

    @Override
    protected String getEffectName() {
        return "speed";
    }

    @Override
    protected void returnResult() {
        Intent result = new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
                .putExtra("EXTRA_SPEED", getSpeed())
                .putExtra("EXTRA_SPEED_UNIT", "%");
        setResult(RESULT_OK, result);
        finish();
    }
}
