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
import package_.if_.if_.else_.presets.PresetManager;

/**
 * Editor of the fade in and fade out, each on or off with a length of 1 to 10 whole seconds.
 */
public class FadeActivity extends BaseEffectActivity {

    private static final int MAX_SECONDS = 10;
    private static final int DEFAULT_SECONDS = 3;

    private SwitchCompat enableSwitch;
    private AudioPreview audioPreview;
    private CheckBox fadeInCheck, fadeOutCheck;
    private SeekBar fadeInSeek, fadeOutSeek;
    private TextView fadeInTime, fadeOutTime;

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

    private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updatePreview();
        }
    };

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            showTimes();
            updatePreview();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    private static int seconds(SeekBar seekBar) {
        return seekBar.getProgress() + 1;
    }

    private static void setSeconds(SeekBar seekBar, int seconds) {
        seekBar.setProgress((seconds < 1 || seconds > MAX_SECONDS ? DEFAULT_SECONDS : seconds) - 1);
    }

    private void showTimes() {
        fadeInTime.setText(getString(StringRes.audeffect_fade_duration_format, seconds(fadeInSeek)));
        fadeOutTime.setText(getString(StringRes.audeffect_fade_duration_format, seconds(fadeOutSeek)));
    }

    private void updatePreview() {
        if (!enableSwitch.isChecked() || !(fadeInCheck.isChecked() || fadeOutCheck.isChecked())) {
            audioPreview.reset();
            return;
        }
        audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(), false);
    }

    /**
     * The fades sit at the ends of the preview range: with a range of 10 to 30 s and 3 s fades,
     * afade=t=in:st=10.0:d=3,afade=t=out:st=27.0:d=3.
     */
    protected Command buildCommand() {
        float startSec = audioPreview.getStartSeek() / 1000.0f;
        float endSec = audioPreview.getEndSeek() / 1000.0f;
        String filter = "atrim=" + startSec + ":" + endSec;
        if (fadeInCheck.isChecked()) {
            filter += ",afade=t=in:st=" + startSec + ":d=" + seconds(fadeInSeek);
        }
        if (fadeOutCheck.isChecked()) {
            filter += ",afade=t=out:st=" + (endSec - seconds(fadeOutSeek)) + ":d=" + seconds(fadeOutSeek);
        }
        Command.CommandBuilder builder = new Command.CommandBuilder();
        builder.addDefaults();
        builder.addOption("-i", audioPath);
        builder.addFlag("-vn");
        builder.addOption("-filter:a", filter);
        builder.addOutput(testFile.getAbsolutePath(), true);
        return builder.build();
    }

    @Override
    protected void initViews() {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        fadeInCheck = findViewById(ViewIds.chk_fadein);
        fadeOutCheck = findViewById(ViewIds.chk_fadeout);
        fadeInSeek = findViewById(ViewIds.seek_fadein);
        fadeOutSeek = findViewById(ViewIds.seek_fadeout);
        fadeInTime = findViewById(ViewIds.fadein_time_txt);
        fadeOutTime = findViewById(ViewIds.fadeout_time_txt);

        findViewById(ViewIds.fadein_chk_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fadeInCheck.toggle();
            }
        });
        findViewById(ViewIds.fadeout_chk_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fadeOutCheck.toggle();
            }
        });
        fadeInSeek.setMax(MAX_SECONDS - 1);
        fadeOutSeek.setMax(MAX_SECONDS - 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_fade_effect);
        setTitle(StringRes.audeffect_effect_fade_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            JSONObject preset = PresetManager.getInstance(this).findPreset(data.getDataString(), "fade");
            if (preset == null) {
                return;
            }
            try {
                JSONObject values = preset.getJSONObject("data");
                fadeInCheck.setChecked(values.getBoolean("fade_in"));
                fadeOutCheck.setChecked(values.getBoolean("fade_out"));
                setSeconds(fadeInSeek, values.getInt("fadein_duration"));
                setSeconds(fadeOutSeek, values.getInt("fadeout_duration"));
            } catch (JSONException e) {
                // A preset missing a value is applied only up to it.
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
        enableSwitch.setChecked(data.getBooleanExtra("ARG_FADE_ENABLED", true));
        fadeInCheck.setChecked(data.getBooleanExtra("ARG_FADE_IN", false));
        fadeOutCheck.setChecked(data.getBooleanExtra("ARG_FADE_OUT", false));
        setSeconds(fadeInSeek, data.getIntExtra("ARG_FADE_IN_DURATION", 0));
        setSeconds(fadeOutSeek, data.getIntExtra("ARG_FADE_OUT_DURATION", 0));
        showTimes();

        enableSwitch.setOnCheckedChangeListener(checkListener);
        fadeInCheck.setOnCheckedChangeListener(checkListener);
        fadeOutCheck.setOnCheckedChangeListener(checkListener);
        fadeInSeek.setOnSeekBarChangeListener(seekListener);
        fadeOutSeek.setOnSeekBarChangeListener(seekListener);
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
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected void resetEffect() {
        fadeInCheck.setChecked(false);
        fadeOutCheck.setChecked(false);
        setSeconds(fadeInSeek, DEFAULT_SECONDS);
        setSeconds(fadeOutSeek, DEFAULT_SECONDS);
    }

    @Override
    protected boolean savePreset(String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("duration_unit", "seconds");
            json.put("fade_in", fadeInCheck.isChecked());
            json.put("fade_out", fadeOutCheck.isChecked());
            json.put("fadein_duration", seconds(fadeInSeek));
            json.put("fadeout_duration", seconds(fadeOutSeek));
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
        Intent result = new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
                .putExtra("EXTRA_FADE_IN", fadeInCheck.isChecked())
                .putExtra("EXTRA_FADE_OUT", fadeOutCheck.isChecked())
                .putExtra("EXTRA_FADE_IN_DURATION", seconds(fadeInSeek))
                .putExtra("EXTRA_FADE_OUT_DURATION", seconds(fadeOutSeek))
                .putExtra("EXTRA_FADE_DURATION_UNIT", "seconds");
        setResult(RESULT_OK, result);
        finish();
    }
}
