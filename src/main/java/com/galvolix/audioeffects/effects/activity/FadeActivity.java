/*
 * Edits a fade in and fade out and previews them live. Each check box enables its duration seek
 * bar. Any change to a box, a bar, the enable switch, the preview range or the player state
 * rebuilds an ffmpeg command that trims the preview range and chains the afade filters. A seek bar
 * progress of p stands for p + 1 seconds, and secondsOf and setSeconds are the only conversions.
 * applyFade is the single place that writes both boxes and bars; it serves the intent values,
 * loaded presets and reset.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galvolix.audioeffects.audiopreview.AudioPreview;

import org.json.JSONException;
import org.json.JSONObject;

import app.ffmpeg.command.Command;
import app.view.ids.LayoutRes;
import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.AppLog;
import package_.if_.if_.else_.presets.PresetManager;

/**
 * Fade editor: a fade in and a fade out, each switched by its check box, with a duration in whole
 * seconds from 1 to the track's length (10 when the length is unknown). The fade in starts at the
 * preview range's start and the fade out ends at its end.
 */
public class FadeActivity extends BaseEffectActivity {

    private SwitchCompat enableSwitch;
    private CheckBox fadeInCheck;
    private CheckBox fadeOutCheck;
    private SeekBar fadeInSeek;
    private SeekBar fadeOutSeek;
    private TextView fadeInText;
    private TextView fadeOutText;
    private AudioPreview audioPreview;

    /**
     * Durations are whole seconds.
     */
    public static Intent createIntent(Context context, String audioPath, long totalDuration, boolean fadeIn,
                                      int fadeInDuration, boolean fadeOut, int fadeOutDuration, boolean enabled) {
        return new Intent(context, FadeActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_FADE_IN", fadeIn)
                .putExtra("ARG_FADE_IN_DURATION", fadeInDuration)
                .putExtra("ARG_FADE_OUT", fadeOut)
                .putExtra("ARG_FADE_OUT_DURATION", fadeOutDuration)
                .putExtra("ARG_FADE_ENABLED", enabled);
    }

    private int secondsOf(SeekBar seekBar) {
        // Progress 0 means 1 s, so progress 4 reads as 5 s.
        return seekBar.getProgress() + 1;
    }

    private void setSeconds(SeekBar seekBar, int seconds) {
        seekBar.setProgress(seconds - 1);
    }

    private void updatePreview() {
        String filter = buildFilter();
        // With neither fade checked, the filter is empty and the command would end its chain with
        // a bare comma, so the preview is reset instead.
        if (!enableSwitch.isChecked() || filter.isEmpty()) {
            audioPreview.reset();
            return;
        }
        audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(), false);
    }

    /**
     * The fade out starts its duration before the range end: a range of 2000 to 12000 ms with a 3
     * s fade out gives st=9.0:d=3, which ends at 12.0.
     */
    private String buildFilter() {
        float startSec = audioPreview.getStartSeek() / 1000.0f;
        float endSec = audioPreview.getEndSeek() / 1000.0f;
        String filter = "";
        if (fadeInCheck.isChecked()) {
            filter = "afade=t=in:st=" + startSec + ":d=" + secondsOf(fadeInSeek);
        }
        if (fadeOutCheck.isChecked()) {
            int duration = secondsOf(fadeOutSeek);
            // The comma is added only when a fade in is already in the chain.
            filter += (filter.isEmpty() ? "" : ",") + "afade=t=out:st=" + (endSec - duration) + ":d=" + duration;
        }
        return filter;
    }

    protected Command buildCommand() {
        float startSec = audioPreview.getStartSeek() / 1000.0f;
        float endSec = audioPreview.getEndSeek() / 1000.0f;
        Command.CommandBuilder ffmpegBuilder = new Command.CommandBuilder();
        ffmpegBuilder.addDefaults();
        ffmpegBuilder.addOption("-i", audioPath);
        ffmpegBuilder.addFlag("-vn");
        // buildFilter runs again here and reads the same views as the check in updatePreview.
        ffmpegBuilder.addOption("-filter:a", "atrim=" + startSec + ":" + endSec + "," + buildFilter());
        ffmpegBuilder.addOutput(testFile.getAbsolutePath(), true);
        return ffmpegBuilder.build();
    }

    private void bindFade(final CheckBox check, int toggleId, final SeekBar seekBar, final TextView timeText) {
        // The row view flips the box, so tapping anywhere on the row works like tapping the box.
        findViewById(toggleId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                check.toggle();
            }
        });
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // A disabled box also locks its duration bar.
                seekBar.setEnabled(checked);
                updatePreview();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                timeText.setText(getString(StringRes.audeffect_fade_duration_format, secondsOf(bar)));
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {}

            @Override
            public void onStopTrackingTouch(SeekBar bar) {}
        });
    }

    @Override
    protected void initViews() {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        fadeInCheck = findViewById(ViewIds.chk_fadein);
        fadeOutCheck = findViewById(ViewIds.chk_fadeout);
        fadeInSeek = findViewById(ViewIds.seek_fadein);
        fadeOutSeek = findViewById(ViewIds.seek_fadeout);
        fadeInText = findViewById(ViewIds.fadein_time_txt);
        fadeOutText = findViewById(ViewIds.fadeout_time_txt);
    }

    @Override
    protected void loadArguments(Intent data) {
        enableSwitch.setChecked(data.getBooleanExtra("ARG_FADE_ENABLED", true));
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

        // The length is truncated to whole seconds with a minimum of 1: 7500 ms gives 7, so the
        // bars span 1 to 7 s; an unknown length (0) gives 10.
        int maxSeconds = totalDuration > 0 ? Math.max(1, (int) (totalDuration / 1000)) : 10;
        fadeInSeek.setMax(maxSeconds - 1);
        fadeOutSeek.setMax(maxSeconds - 1);
        // The listeners are attached before applyFade, so its changes update the preview.
        bindFade(fadeInCheck, ViewIds.fadein_chk_toggle, fadeInSeek, fadeInText);
        bindFade(fadeOutCheck, ViewIds.fadeout_chk_toggle, fadeOutSeek, fadeOutText);
        // With the extras missing, both fades are off and both durations start at 1 s.
        applyFade(data.getBooleanExtra("ARG_FADE_IN", false), data.getIntExtra("ARG_FADE_IN_DURATION", 0),
                data.getBooleanExtra("ARG_FADE_OUT", false), data.getIntExtra("ARG_FADE_OUT_DURATION", 0));
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    /**
     * Durations below 1 s start at 1 s; the seek bars clamp those past the track's length.
     */
    private void applyFade(boolean fadeIn, int fadeInDuration, boolean fadeOut, int fadeOutDuration) {
        // setChecked calls the box listener only on a change, so the bars are also enabled
        // explicitly here.
        fadeInCheck.setChecked(fadeIn);
        fadeOutCheck.setChecked(fadeOut);
        fadeInSeek.setEnabled(fadeIn);
        fadeOutSeek.setEnabled(fadeOut);
        // Values above the track's length are clamped by the bar's maximum, so a 30 s duration on
        // a 7 s track shows as 7 s.
        setSeconds(fadeInSeek, Math.max(1, fadeInDuration));
        setSeconds(fadeOutSeek, Math.max(1, fadeOutDuration));
        // The labels are written directly because setProgress with an unchanged value does not
        // notify the listener.
        fadeInText.setText(getString(StringRes.audeffect_fade_duration_format, secondsOf(fadeInSeek)));
        fadeOutText.setText(getString(StringRes.audeffect_fade_duration_format, secondsOf(fadeOutSeek)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String name = data.getDataString();
            JSONObject json = PresetManager.getInstance(this).findPreset(name, "fade");
            if (json == null) {
                return;
            }
            AppLog.info("onLoadPreset", name + "," + json);
            try {
                JSONObject body = json.getJSONObject("data");
                // All four keys are required; if one is missing, a JSONException is thrown and
                // nothing is applied.
                applyFade(body.getBoolean("fade_in"), body.getInt("fadein_duration"),
                        body.getBoolean("fade_out"), body.getInt("fadeout_duration"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call runs initViews and loadArguments after super.onCreate has read audioPath and
        // totalDuration.
        setContentView(LayoutRes.activity_fade_effect);
        setTitle(StringRes.audeffect_effect_fade_title);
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
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected void resetEffect() {
        // Reset turns both fades off and sets both durations to 1 s.
        applyFade(false, 1, false, 1);
    }

    @Override
    protected boolean savePreset(String name) {
        JSONObject json = new JSONObject();
        try {
            // duration_unit is written but onActivityResult does not read it back.
            json.put("duration_unit", "seconds");
            json.put("fade_in", fadeInCheck.isChecked());
            json.put("fade_out", fadeOutCheck.isChecked());
            json.put("fadein_duration", secondsOf(fadeInSeek));
            json.put("fadeout_duration", secondsOf(fadeOutSeek));
        } catch (JSONException e) {
            return false;
        }
        return PresetManager.getInstance(this).savePreset("fade", name, json);
    }

    @Override
    protected String getEffectName() {
        return "fade";
    }

    @Override
    protected void returnResult() {
        // Durations are returned as whole seconds, matching the unit extra.
        Intent result = new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
                .putExtra("EXTRA_FADE_DURATION_UNIT", "seconds")
                .putExtra("EXTRA_FADE_IN", fadeInCheck.isChecked())
                .putExtra("EXTRA_FADE_OUT", fadeOutCheck.isChecked())
                .putExtra("EXTRA_FADE_IN_DURATION", secondsOf(fadeInSeek))
                .putExtra("EXTRA_FADE_OUT_DURATION", secondsOf(fadeOutSeek));
        setResult(RESULT_OK, result);
        finish();
    }
}
