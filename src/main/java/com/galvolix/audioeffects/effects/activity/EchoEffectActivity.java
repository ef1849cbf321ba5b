/*
 * Lets the user tune an echo on an audio clip and hear it through an AudioPreview. There are two
 * slider-and-text pairs, one for the delay in seconds and one for the decay factor. Each slider
 * change, switch toggle, range change or player start calls updatePreview. That either resets the
 * preview or builds an ffmpeg command that trims the chosen range and applies an aecho filter. The
 * sliders hold the values; the text fields only mirror or feed them, and returning a result,
 * saving a preset and loading one all go through the sliders.
 */
package com.galvolix.audioeffects.effects.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import com.galvolix.audioeffects.audiopreview.AudioPreview;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.view.ids.LayoutRes;
import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.AppLog;
import package_.if_.if_.else_.presets.PresetManager;
import app.ffmpeg.command.Command;

/**
 * Every value is quantised to 0.01 steps by the slider progress, so what is previewed, returned or
 * saved is the slider value, never the raw typed text.
 */
public class EchoEffectActivity extends BaseEffectActivity {

    /**
     * The delay is expected in seconds and the loudness is stored under the decay-factor key;
     * loadArguments ignores either value unless it lies in the range its slider can show.
     */
    public static Intent createIntent(Context context, String audioPath, long totalDuration,
                                      float delay, float loudness, boolean enable) {
        return new Intent(context, EchoEffectActivity.class)
            .putExtra("ARG_PATH", audioPath)
            .putExtra("ARG_TOTAL_DURATION", totalDuration)
            .putExtra("ARG_DELAY", delay)
            .putExtra("ARG_DECAY_FACTOR", loudness)
            .putExtra("ARG_ECHO_ENABLED", enable);
    }

    private AudioPreview audioPreview;
    private SwitchCompat enableSwitch;

    private AppCompatSeekBar delaySeekBar;
    private AppCompatEditText delayValueEditText;

    private AppCompatSeekBar loudSeekBar;
    private AppCompatEditText loudValueEditText;

    /**
     * Runs on both user drags and programmatic setProgress calls, so any slider move refreshes the
     * preview; the text is rewritten only for user drags, because other callers set the text
     * themselves or are driven by the text being typed.
     */
    private SeekBar.OnSeekBarChangeListener delaySeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updatePreview();
            if (fromUser) {
                delayValueEditText.setText(String.format(Locale.US, "%.2f", progressToDelay(progress)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private SeekBar.OnSeekBarChangeListener loudSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updatePreview();
            if (fromUser) {
                loudValueEditText.setText(String.format(Locale.US, "%.2f", progressToLoud(progress)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private CompoundButton.OnCheckedChangeListener enableChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updatePreview();
        }
    };

    @Override
    protected void initViews() {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);

        delaySeekBar = findViewById(ViewIds.delay_seek);
        delayValueEditText = findViewById(ViewIds.delay_value);
        // The max is set before the progress so that the starting value is not clamped to the old
        // max: max 499 shows 5.00 s, and progress 39 shows 0.40 s.
        delaySeekBar.setMax(delayToProgress(5.f));
        delaySeekBar.setProgress(delayToProgress(0.4f));
        delayValueEditText.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeekBar.getProgress())));
        // Attached after the initial setProgress, so start-up does not build a preview.
        delaySeekBar.setOnSeekBarChangeListener(delaySeekListener);
        setupDelayListeners();

        loudSeekBar = findViewById(ViewIds.loud_seek);
        loudValueEditText = findViewById(ViewIds.loud_value);
        loudSeekBar.setMax(loudToProgress(1.f));
        // Max 99 shows 1.00, and progress 29 shows the default 0.30.
        loudSeekBar.setProgress(loudToProgress(0.3f));
        loudValueEditText.setText(String.format(Locale.US, "%.2f", progressToLoud(loudSeekBar.getProgress())));
        loudSeekBar.setOnSeekBarChangeListener(loudSeekListener);
        setupLoudListeners();
    }

    /**
     * The slider starts at 0.01, so progress is value×100−1, rounded: 0.4 gives 39, 5.0 gives 499,
     * and 0.456 gives round(44.6) = 45, which reads back as 0.46.
     */
    private int delayToProgress(float paramValue) {
        // -> seek progress
        return Math.round(paramValue * 100 - 1.f);
    }

    /**
     * Inverse of delayToProgress: progress 0 gives the smallest delay, 0.01 s, and progress 39
     * gives 0.40 s.
     */
    private float progressToDelay(int progress) {
        // -> param value
        return (progress + 1) / 100.f;
    }

    private int loudToProgress(float paramValue) {
        // -> seek progress
        return Math.round(paramValue * 100 - 1.f);
    }

    private float progressToLoud(int progress) {
        return (progress + 1) / 100.f;
    }

    /**
     * Divides the preview's start and end seek values by 1000 for atrim, and scales the delay from
     * seconds to the milliseconds aecho expects.
     */
    protected Command buildCommand() {
        final float startTime = audioPreview.getStartSeek() / 1000.f;
        final float endTime = audioPreview.getEndSeek() / 1000.f;

        final float delay = progressToDelay(delaySeekBar.getProgress()) * 1000.f;
        final float loudness = progressToLoud(loudSeekBar.getProgress());

        // With the defaults this becomes "aecho=1.0:1.0:400.0:0.3", which is input gain, output
        // gain, delay in ms and decay.
        String effectFilter = "aecho=1.0:1.0" + ":" + delay + ":" + loudness;

        Command.CommandBuilder builder = new Command.CommandBuilder();
        builder.addDefaults();
        builder.addOption("-i", audioPath);
        builder.addFlag("-vn");
        // The trim runs before the echo in the same filter chain, so only the selected range is
        // processed and echoed.
        builder.addOption("-filter:a", "atrim=" + startTime + ":" + endTime + "," + effectFilter);
        builder.addOutput(testFile.getAbsolutePath(), true);

        return builder.build();
    }

    /**
     * With the switch off the preview is reset instead of rendered; with it on, a fresh command
     * replaces whatever the preview last had.
     */
    private void updatePreview() {
        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
        } else {
            final Command cmd = buildCommand();
            audioPreview.setOutputFile(cmd, testFile.getAbsolutePath(), false);
        }
    }

    @Override
    protected void resetEffect() {
        // setProgress notifies the listener only when the progress actually changes, so
        // updatePreview is also called explicitly at the end to refresh even when the values were
        // already the defaults.
        delaySeekBar.setProgress(delayToProgress(0.4f));
        delayValueEditText.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeekBar.getProgress())));

        loudSeekBar.setProgress(loudToProgress(0.3f));
        loudValueEditText.setText(String.format(Locale.US, "%.2f", progressToLoud(loudSeekBar.getProgress())));

        updatePreview();
    }

    @Override
    protected String getEffectName() {
        return "echo";
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(LayoutRes.activity_echo_effect);
        setTitle(StringRes.audeffect_effect_echo_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        audioPreview.resumePlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        audioPreview.pausePlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        audioPreview.cancelAndRelease();
    }

    @Override
    protected void loadArguments(Intent intent) {
        // The switch is set before its listener is attached, so restoring the stored state does
        // not itself trigger a preview.
        enableSwitch.setChecked(intent.getBooleanExtra("ARG_ECHO_ENABLED", true));
        enableSwitch.setOnCheckedChangeListener(enableChangeListener);
        // A change in the selected range reruns the command so the trim bounds stay current.
        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.RangeSeekChangeListener() {
            @Override
            public void onRangeSeek(float startSeek, float endSeek) {
                updatePreview();
            }
        });
        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.MediaPlayerInitiatedListener() {
            @Override
            public void onPlayerInitiated(boolean multiPlayerLoaded) {
                updatePreview();
            }
        });

        final float delay = intent.getFloatExtra("ARG_DELAY", -1.0f);
        final float loud = intent.getFloatExtra("ARG_DECAY_FACTOR", -1.0f);
        // -1 marks a missing extra; a value is applied only if it is above zero and no more than
        // the slider's max (5.00 s), otherwise the default stays.
        if (delay != -1.0f && delay > 0.f && delay <= progressToDelay(delaySeekBar.getMax())) {
            delaySeekBar.setProgress(delayToProgress(delay));
            delayValueEditText.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeekBar.getProgress())));
        }

        // Same rule for the decay factor, whose max is 1.00.
        if (loud != -1.0f && loud > 0.f && loud <= progressToLoud(loudSeekBar.getMax())) {
            loudSeekBar.setProgress(loudToProgress(loud));
            loudValueEditText.setText(String.format(Locale.US, "%.2f", progressToLoud(loudSeekBar.getProgress())));
        }

        // totalDuration is narrowed to int for the preview.
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    @Override
    public void onToggleEnableEffect(View view) {
        // Toggling goes through the switch, so its change listener refreshes the preview.
        enableSwitch.toggle();
    }

    @Override
    protected void returnResult() {
        // The delay is returned in seconds, with its unit spelled out alongside, and both values
        // are the quantised slider readings.
        Intent result = new Intent()
            .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
            .putExtra("EXTRA_ECHO_DELAY_UNIT", "seconds")
            .putExtra("EXTRA_DELAY", progressToDelay(delaySeekBar.getProgress()))
            .putExtra("EXTRA_DECAY_FACTOR", progressToLoud(loudSeekBar.getProgress()));

        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    protected boolean isValidPresetName(String text) {
        // Rejects only null or empty names; a name of spaces passes.
        return !TextUtils.isEmpty(text);
    }

    @Override
    protected boolean savePreset(String text) {
        // The preset stores the same seconds-based delay and decay factor as returnResult, under
        // the "echo" type.
        JSONObject data = new JSONObject();

        try {
            data.put("delay_unit", "seconds");
            data.put("delay", progressToDelay(delaySeekBar.getProgress()));
            data.put("decay_factor", progressToLoud(loudSeekBar.getProgress()));
        } catch (JSONException e) {
            return false;
        }

        return PresetManager.getInstance(this).savePreset("echo", text, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request code 100 with an OK result; the preset name comes from the result's
        // data string, and an unknown name is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            final String presetName = data.getDataString();

            PresetManager pManager = PresetManager.getInstance(this);
            JSONObject preset = pManager.findPreset(presetName, "echo");

            if (preset == null) return;

            AppLog.info("onLoadPreset", presetName + "," + preset.toString());

            // Both numbers are read before any slider moves, so a missing key throws first and
            // leaves the current settings untouched.
            try {
                JSONObject pData = preset.getJSONObject("data");
                float delay = (float) pData.getDouble("delay");
                float decayFactor = (float) pData.getDouble("decay_factor");

                // setProgress clamps out-of-range values: a stored delay of 7.0 maps to 699, is
                // clamped to 499, and the text then shows 5.00.
                delaySeekBar.setProgress(delayToProgress(delay));
                delayValueEditText.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeekBar.getProgress())));

                loudSeekBar.setProgress(loudToProgress(decayFactor));
                loudValueEditText.setText(String.format(Locale.US, "%.2f", progressToLoud(loudSeekBar.getProgress())));

                updatePreview();
            } catch (JSONException e) {
                /** not used **/
            }
        }
    }

    private void setupDelayListeners() {
        delayValueEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the text snaps to the slider's formatted value, so partial or
                // out-of-range input such as "." or "9" becomes "0.01" or "5.00".
                if (!hasFocus) {
                    delayValueEditText.setText(String.format(Locale.US, "%.2f",
                        progressToDelay(delaySeekBar.getProgress())));
                }
            }
        });

        delayValueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {/** not used **/}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {/** not used **/}

            @Override
            public void afterTextChanged(Editable editable) {
                // Programmatic setText calls, made while the field is unfocused, are skipped here
                // so they do not loop back into the slider.
                if (!delayValueEditText.hasFocus()) {
                    return;
                }

                // An empty field, or a lone decimal point that starts a value, moves the slider to
                // its lowest value, 0.01, but leaves the text as it is so the user can keep typing.
                if (TextUtils.isEmpty(editable.toString().trim()) || ".".equals(editable.toString().trim())) {
                    delaySeekBar.setProgress(delayToProgress(0.01f));
                    return;
                }

                try {
                    // Out-of-range numbers move the slider to its clamped end but leave the typed
                    // text until focus leaves or Done is pressed: "-1" maps to progress -101,
                    // clamped to 0 (0.01), and "9" maps to 899, clamped to 499.
                    float val = Float.parseFloat(editable.toString().trim());
                    delaySeekBar.setProgress(delayToProgress(val));
                } catch (NumberFormatException e) {
                    // Text that is not a number resets to 0.01 and rewrites the field; the rewrite
                    // re-enters this watcher with "0.01", which parses and sets the same progress,
                    // so it stops there.
                    delaySeekBar.setProgress(delayToProgress(0.01f));
                    delayValueEditText.setText(String.format(Locale.US, "%.2f",
                        progressToDelay(delaySeekBar.getProgress())));
                }
            }
        });

        delayValueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    delayValueEditText.setText(String.format(Locale.US, "%.2f",
                        progressToDelay(delaySeekBar.getProgress())));
                }
                // Returning false leaves the Done event unconsumed, so the keyboard's default
                // handling still runs after the text is reformatted.
                return false;
            }
        });
    }

    /**
     * Same focus, typing and Done handling as setupDelayListeners, but for the decay factor, whose
     * range is 0.01 to 1.00.
     */
    private void setupLoudListeners() {
        loudValueEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    loudValueEditText.setText(String.format(Locale.US, "%.2f",
                        progressToLoud(loudSeekBar.getProgress())));
                }
            }
        });

        loudValueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {/** not used **/}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {/** not used **/}

            @Override
            public void afterTextChanged(Editable editable) {
                // Skips changes made while the field is unfocused, such as the text written after
                // a slider drag.
                if (!loudValueEditText.hasFocus()) {
                    return;
                }

                // An empty field or a lone decimal point moves the slider to 0.01 and leaves the text as it is.
                if (TextUtils.isEmpty(editable.toString().trim()) || ".".equals(editable.toString().trim())) {
                    loudSeekBar.setProgress(loudToProgress(0.01f));
                    return;
                }

                try {
                    float val = Float.parseFloat(editable.toString().trim());
                    // Typed values above 1.00 clamp the slider to 99 while the text keeps what was
                    // typed until it is reformatted.
                    loudSeekBar.setProgress(loudToProgress(val));
                } catch (NumberFormatException e) {
                    loudSeekBar.setProgress(loudToProgress(0.01f));
                    loudValueEditText.setText(String.format(Locale.US, "%.2f",
                        progressToLoud(loudSeekBar.getProgress())));
                }
            }
        });

        loudValueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loudValueEditText.setText(String.format(Locale.US, "%.2f",
                        progressToLoud(loudSeekBar.getProgress())));
                }
                return false;
            }
        });
    }
}
