/*
 * Lets the user pick a playback speed for one audio track, preview it and return it. initViews
 * fixes the seek bar at 50 to 200 percent, starting at 100. loadArguments restores the enabled
 * state and saved speed, then wires the switch, trim range and player readiness to updatePreview.
 * Each preview rebuilds an ffmpeg command from the current trim range and speed. Presets store the
 * speed in percent and are read back by name, and returnResult sends the enabled flag and speed to
 * the caller.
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
 * Speed editor: one seek bar for the tempo in percent, 50..200 (the range of ffmpeg's atempo), 100
 * leaving the speed as it is. The preview plays the range through atempo=speed/100.
 */
public class SpeedEffectActivity extends BaseEffectActivity {

    private SwitchCompat enableSwitch;
    private SeekBar seekBar;
    private TextView valueText;
    private AudioPreview audioPreview;

    public static Intent createIntent(Context context, String audioPath, long totalDuration, int speed, boolean enabled) {
        return new Intent(context, SpeedEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_SPEED", speed)
                .putExtra("ARG_SPEED_ENABLED", enabled);
    }

    /**
     * Progress is the speed minus 50, so 50 % is progress 0, 100 % is 50, and 200 % is the maximum
     * 150.
     */
    private int speedToProgress(int speed) {
        return speed - 50;
    }

    private int progressToSpeed(int progress) {
        return progress + 50;
    }

    private void showSpeed() {
        // The doubled percent sign prints a literal one, so progress 25 shows "75 %".
        valueText.setText(String.format(Locale.US, "%d %%", progressToSpeed(seekBar.getProgress())));
    }

    /**
     * When switched off, the preview is reset and no command is built.
     */
    private void updatePreview() {
        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
            return;
        }
        audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(), false);
    }

    protected Command buildCommand() {
        // The trim bounds are divided by 1000 for atrim, so 2000 and 6500 become atrim=2.0:6.5.
        float startSec = audioPreview.getStartSeek() / 1000.0f;
        float endSec = audioPreview.getEndSeek() / 1000.0f;
        // The percent becomes a ratio: progress 25 is 75 % and gives atempo=0.75.
        String filter = "atempo=" + progressToSpeed(seekBar.getProgress()) / 100.0f;
        Command.CommandBuilder ffmpegBuilder = new Command.CommandBuilder();
        ffmpegBuilder.addDefaults();
        ffmpegBuilder.addOption("-i", audioPath);
        ffmpegBuilder.addFlag("-vn");
        // The trim runs before atempo, so only the chosen range is sped up or slowed down.
        ffmpegBuilder.addOption("-filter:a", "atrim=" + startSec + ":" + endSec + "," + filter);
        ffmpegBuilder.addOutput(testFile.getAbsolutePath(), true);
        return ffmpegBuilder.build();
    }

    @Override
    protected void initViews() {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        seekBar = findViewById(ViewIds.speed_seek);
        valueText = findViewById(ViewIds.speed_value);
        TextView title = findViewById(ViewIds.speed_title);
        title.setText(getString(StringRes.audeffect_effect_screen_speed, "50% - 200%"));

        // Max and start are set before the listener is attached, so these calls build no preview
        // and the label has to be filled by hand.
        seekBar.setMax(speedToProgress(200));
        seekBar.setProgress(speedToProgress(100));
        showSpeed();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showSpeed();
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
        // The switch is set before its listener exists, so restoring it starts no preview.
        enableSwitch.setChecked(data.getBooleanExtra("ARG_SPEED_ENABLED", true));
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

        // A speed outside 50..200 (0 from an empty bundle) keeps the 100 set in initViews.
        int speed = data.getIntExtra("ARG_SPEED", 100);
        if (speed >= 50 && speed <= 200) {
            // Goes through the seek listener, which updates the label and the preview.
            seekBar.setProgress(speedToProgress(speed));
        }
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data string is the preset name PresetsActivity returns; a name with no stored speed
        // preset leaves the bar as it is.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String name = data.getDataString();
            JSONObject json = PresetManager.getInstance(this).findPreset(name, "speed");
            if (json == null) {
                return;
            }
            AppLog.info("onLoadPreset", name + "," + json);
            try {
                // The seek bar clamps a stored speed outside 50..200: 300 gives progress 250,
                // which is held at 150 and shown as 200 %.
                seekBar.setProgress(speedToProgress(json.getJSONObject("data").getInt("speed")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_speed_effect);
        setTitle(StringRes.audeffect_effect_speed_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioPreview.cancelAndRelease();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses while the screen is hidden, and onResume resumes it.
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
    protected boolean isValidPresetName(String name) {
        // TextUtils.isEmpty treats null as empty, so both are refused.
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected void resetEffect() {
        // Back to 100 %, with the label and preview refreshed by the listener.
        seekBar.setProgress(speedToProgress(100));
    }

    @Override
    protected boolean savePreset(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("speed_unit", "percent");
            // Saved as a whole percent, the same number onActivityResult reads with getInt.
            json.put("speed", progressToSpeed(seekBar.getProgress()));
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
        // The speed is sent in percent, not as the atempo ratio the preview uses.
        Intent result = new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
                .putExtra("EXTRA_SPEED_UNIT", "percent")
                .putExtra("EXTRA_SPEED", progressToSpeed(seekBar.getProgress()));
        setResult(RESULT_OK, result);
        finish();
    }
}
