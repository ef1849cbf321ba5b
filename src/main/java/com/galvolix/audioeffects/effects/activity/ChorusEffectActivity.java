/*
 * Edits the four chorus parameters (delay, decay factor, depth and rate) with paired seek bars and
 * text fields, and previews the result by running an ffmpeg command on the selected range of the
 * audio. Each seek bar is the single source of truth: text input moves the bar, bar moves rewrite
 * the text, and every progress change calls refreshPreview, which rebuilds the command from the
 * bars' current positions. initViews must run before the lifecycle, preset and argument methods,
 * since they all use the views it looks up. Values can be saved and reloaded as JSON presets
 * through PresetManager under the "chorus" key, and returnResult hands the final values back to
 * the caller.
 */
package com.galvolix.audioeffects.effects.activity;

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

import app.ffmpeg.command.Command;
import app.view.ids.LayoutRes;
import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.AppLog;
import package_.if_.if_.else_.presets.PresetManager;

/**
 * Uses audioPath, totalDuration and testFile, which are not declared here and come from
 * BaseEffectActivity; testFile is both the ffmpeg output path and the file handed to the preview.
 */
public class ChorusEffectActivity extends BaseEffectActivity {

    private AudioPreview audioPreview;
    private SwitchCompat enableToggle;

    private AppCompatSeekBar delaySeek;
    private AppCompatEditText delayValue;
    private AppCompatSeekBar rateSeek;
    private AppCompatEditText rateValue;
    private AppCompatSeekBar depthSeek;
    private AppCompatEditText depthValue;

    /**
     * The "loud" pair holds the chorus decay factor, from 0.01 to 1.00 in steps of 0.01.
     */
    private AppCompatSeekBar loudSeek;
    private AppCompatEditText loudValue;

    /**
     * Argument order is delay, decay factor, depth, rate. The four effect values and the enabled
     * flag are read back in loadArguments.
     */
    public static Intent createIntent(Context context, String audioPath, long totalDuration
            , float delay, float decayFactor, float depth, float rate
            , boolean chorusEnable) {
        return new Intent(context, ChorusEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_DELAY", delay)
                .putExtra("ARG_DEPTH", depth)
                .putExtra("ARG_RATE", rate)
                .putExtra("ARG_DECAY_FACTOR", decayFactor)
                .putExtra("ARG_CHORUS_ENABLED", chorusEnable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_chorus_effect);
        setTitle(StringRes.audeffect_effect_chorus_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // audioPreview is only assigned in initViews, so this and the pause and resume calls
        // assume it has run.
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
    protected void initViews() {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableToggle = findViewById(ViewIds.sw_toggle_enable_effect);
        // Checked here with no listener attached yet; loadArguments replaces this with the
        // caller's flag.
        enableToggle.setChecked(true);


        depthSeek = findViewById(ViewIds.depth_seek);
        depthValue = findViewById(ViewIds.depth_value);
        // depthToProgress(10.0f) is round(1000 - 1) = 999, so the bar spans 0..999, which is 0.01
        // to 10.00.
        depthSeek.setMax(depthToProgress(10.0f));
        // 4.26f * 100 comes out a hair under 426, and rounding still gives 425, which maps back to
        // 4.26.
        depthSeek.setProgress(depthToProgress(4.26f));
        depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
        depthSeek.setOnSeekBarChangeListener(depthChangeListener);

        delaySeek = findViewById(ViewIds.delay_seek);
        delayValue = findViewById(ViewIds.delay_value);
        // Max progress 9999, so 0.01 to 100.00. The default 80.4 lands on 8039.
        delaySeek.setMax(delayToProgress(100.0f));
        delaySeek.setProgress(delayToProgress(80.4f));
        delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
        delaySeek.setOnSeekBarChangeListener(delayChangeListener);

        rateSeek = findViewById(ViewIds.rate_seek);
        rateValue = findViewById(ViewIds.rate_value);
        // Max progress 1999, so 0.01 to 20.00. The default 6.4 lands on 639.
        rateSeek.setMax(rateToProgress(20.0f));
        rateSeek.setProgress(rateToProgress(6.4f));
        rateValue.setText(String.format(Locale.US, "%.2f", progressToRate(rateSeek.getProgress())));
        rateSeek.setOnSeekBarChangeListener(rateChangeListener);

        loudSeek = findViewById(ViewIds.loud_seek);
        loudValue = findViewById(ViewIds.loud_value);
        // Max progress 99, so 0.01 to 1.00. The default 0.5 lands on 49.
        loudSeek.setMax(loudToProgress(1.0f));
        loudSeek.setProgress(loudToProgress(0.5f));
        loudValue.setText(String.format(Locale.US, "%.2f", progressToLoud(loudSeek.getProgress())));
        loudSeek.setOnSeekBarChangeListener(loudChangeListener);

        // Text listeners are attached after the initial setText calls, so the starting values
        // never pass through afterTextChanged.
        bindDelayInput();
        bindRateInput();
        bindDepthInput();
        bindLoudInput();
    }

    /**
     * Progress p maps to (p + 1) / 100, so progress 0 gives 0.01 and no bar can produce zero. The
     * rate, depth and decay pairs below use the same mapping.
     */
    private float progressToDelay(int progress) {
        return (progress + 1) / 100f;
    }

    /**
     * Inverse of progressToDelay. It rounds to the nearest step, so a float just below a step
     * such as 1.17 still lands on it. Values at or below 0.01 give progress 0 or a negative
     * number, which the seek bar pins to 0.
     */
    private int delayToProgress(float delay) {
        return Math.round(delay * 100 - 1);
    }

    private float progressToRate(int progress) {
        return (progress + 1) / 100f;
    }

    private int rateToProgress(float rate) {
        return Math.round(rate * 100 - 1);
    }

    private float progressToDepth(int progress) {
        return (progress + 1) / 100f;
    }

    private int depthToProgress(float depth) {
        return Math.round(depth * 100 - 1);
    }

    private float progressToLoud(int progress) {
        return (progress + 1) / 100f;
    }

    private int loudToProgress(float loud) {
        return Math.round(loud * 100 - 1);
    }

    private void bindDelayInput() {
        delayValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On leaving the field, the text is rebuilt from the bar, so "1.5" becomes "1.50"
                // and an out-of-range "150" becomes "100.00" once the bar has pinned it to its
                // max.
                if (!hasFocus) {
                    delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                }
            }
        });

        delayValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Not Used
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Not Used
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Without this guard, setText calls made while the field isn't focused, from the
                // seek listener or the focus handler, would feed back into the bar.
                if (!delayValue.hasFocus()) {
                    return;
                }

                // An empty field, or a lone decimal point that starts a value, moves the seek bar
                // to the minimum but leaves the text as it is so the user can keep typing. The
                // formatted value comes back on focus loss or on Done.
                if (TextUtils.isEmpty(editable.toString().trim()) || ".".equals(editable.toString().trim())) {
                    delaySeek.setProgress(delayToProgress(0.01f));
                    return;
                }

                try {
                    // For example, "1.5" parses to 1.5, giving progress round(149) = 149. The
                    // setProgress call fires the bar listener with fromUser false, so the typed
                    // text stays as it is.
                    float delay = Float.parseFloat(editable.toString().trim());
                    delaySeek.setProgress(delayToProgress(delay));
                } catch (NumberFormatException e) {
                    // Text such as "1.2.3" or a lone "-" resets to the minimum. The setText below
                    // re-enters this watcher while the field is focused, but "0.01" parses
                    // cleanly, so there is no second reset.
                    delaySeek.setProgress(delayToProgress(0.01f));
                    delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                }
            }
        });

        delayValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done formats the field the same way focus loss does.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                }
                // Returning false leaves the action unconsumed, so the keyboard's own handling of
                // Done still runs.
                return false;
            }
        });
    }

    //On Progress Change Listeners.

    private SeekBar.OnSeekBarChangeListener delayChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs on every change, including ones made by setProgress from code. The fromUser
            // check keeps a programmatic move from overwriting what the user is typing in the text
            // field.
            refreshPreview();
            if (fromUser) {
                //From User interaction
                delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(progress)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //Not Used
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //Not Used
        }
    };

    private void bindRateInput() {
        rateValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    rateValue.setText(String.format(Locale.US, "%.2f", progressToRate(rateSeek.getProgress())));
                }
            }
        });

        rateValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Not Used
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Not Used
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!rateValue.hasFocus()) {
                    return;
                }

                // Same handling as the delay field: an empty field or a lone "." moves the bar to
                // 0.01 and leaves the text untouched.
                if (TextUtils.isEmpty(editable.toString().trim()) || ".".equals(editable.toString().trim())) {
                    rateSeek.setProgress(rateToProgress(0.01f));
                    return;
                }

                try {
                    float rate = Float.parseFloat(editable.toString().trim());
                    rateSeek.setProgress(rateToProgress(rate));
                } catch (NumberFormatException e) {
                    rateSeek.setProgress(rateToProgress(0.01f));
                    rateValue.setText(String.format(Locale.US, "%.2f", progressToRate(rateSeek.getProgress())));
                }
            }
        });

        rateValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    rateValue.setText(String.format(Locale.US, "%.2f", progressToRate(rateSeek.getProgress())));
                }
                return false;
            }
        });
    }

    private SeekBar.OnSeekBarChangeListener rateChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            refreshPreview();
            if (fromUser) {
                //From User interaction
                rateValue.setText(String.format(Locale.US, "%.2f", progressToRate(progress)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //Not Used
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //Not Used
        }
    };

    private void bindDepthInput() {
        depthValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
                }
            }
        });

        depthValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Not Used
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Not Used
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!depthValue.hasFocus()) {
                    return;
                }

                if (TextUtils.isEmpty(editable.toString().trim()) || ".".equals(editable.toString().trim())) {
                    depthSeek.setProgress(depthToProgress(0.01f));
                    return;
                }

                try {
                    float depth = Float.parseFloat(editable.toString().trim());
                    depthSeek.setProgress(depthToProgress(depth));
                } catch (NumberFormatException e) {
                    depthSeek.setProgress(depthToProgress(0.01f));
                    depthValue.setText(String.format(Locale.US, "%.2f"
                            , progressToDepth(depthSeek.getProgress())));
                }
            }
        });

        depthValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
                }
                return false;
            }
        });
    }

    private SeekBar.OnSeekBarChangeListener depthChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            refreshPreview();
            if (fromUser) {
                //From User interaction
                depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(progress)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //Not Used
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //Not Used
        }
    };

    private void bindLoudInput() {
        loudValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    loudValue.setText(String.format(Locale.US, "%.2f", progressToLoud(loudSeek.getProgress())));
                }
            }
        });

        loudValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Not Used
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Not Used
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!loudValue.hasFocus()) {
                    return;
                }

                if (TextUtils.isEmpty(editable.toString().trim()) || ".".equals(editable.toString().trim())) {
                    loudSeek.setProgress(loudToProgress(0.01f));
                    return;
                }

                try {
                    // The decay factor typed here goes to the loud bar, whose value becomes the
                    // decay term of the chorus filter.
                    float decay = Float.parseFloat(editable.toString().trim());
                    loudSeek.setProgress(loudToProgress(decay));
                } catch (NumberFormatException e) {
                    loudSeek.setProgress(loudToProgress(0.01f));
                    loudValue.setText(String.format(Locale.US, "%.2f", progressToLoud(loudSeek.getProgress())));
                }
            }
        });

        loudValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loudValue.setText(String.format(Locale.US, "%.2f", progressToLoud(loudSeek.getProgress())));
                }
                return false;
            }
        });
    }

    private SeekBar.OnSeekBarChangeListener loudChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            refreshPreview();
            if (fromUser) {
                //From User interaction
                loudValue.setText(String.format(Locale.US, "%.2f", progressToLoud(progress)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //Not Used
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //Not Used
        }
    };

    /**
     * With the effect off, the preview is reset rather than given the chorus command. Otherwise
     * the whole command is rebuilt from the current bar positions.
     */
    private void refreshPreview() {
        if (!enableToggle.isChecked()) {
            audioPreview.reset();
        } else {
            audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(), false);
        }
    }

    protected Command buildCommand() {
        // Scaled by 1/1000, so 1500 becomes 1.5, giving the seconds that atrim expects.
        float startTime = audioPreview.getStartSeek() / 1000f;
        float endTime = audioPreview.getEndSeek() / 1000f;

        float delay = progressToDelay(delaySeek.getProgress());
        float decay = progressToLoud(loudSeek.getProgress());
        float depth = progressToDepth(depthSeek.getProgress());
        float rate = progressToRate(rateSeek.getProgress());

        // ffmpeg chorus takes in_gain:out_gain:delays:decays:speeds:depths, so the defaults give
        // "chorus=1.0:1.0:80.4:0.5:6.4:4.26". Rate fills the speeds slot and depth comes last.
        String chorus = "chorus=" + "1.0:1.0:" + delay + ":" + decay + ":" + rate + ":" + depth;

        Command.CommandBuilder builder = new Command.CommandBuilder();

        builder.addDefaults();
        builder.addOption("-i", audioPath);
        // -vn drops any video stream, so only the audio is processed.
        builder.addFlag("-vn");
        // atrim runs before chorus, so only the range chosen in the preview is processed and
        // written to testFile.
        builder.addOption("-filter:a", "atrim=" + startTime + ":" + endTime + "," + chorus);
        //Output
        builder.addOutput(testFile.getAbsolutePath(), true);
        return builder.build();
    }

    @Override
    protected boolean isValidPresetName(String name) {
        // TextUtils.isEmpty treats null as empty, so a null name is rejected, while a name of only
        // spaces passes.
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected String getEffectName() {
        // Same key that savePreset and onActivityResult pass to PresetManager.
        return "chorus";
    }

    @Override
    protected boolean savePreset(String presetName) {
        // The float values widen to double in JSONObject.put. For example, 80.4f is stored as
        // about 80.4000015; casting back to float on load gives 80.4f again.
        JSONObject output = new JSONObject();

        try {
            output.put("delay_unit", "ms");
            output.put("rate_unit", "hz");
            output.put("delay", progressToDelay(delaySeek.getProgress()));
            output.put("rate", progressToRate(rateSeek.getProgress()));
            output.put("depth", progressToDepth(depthSeek.getProgress()));
            output.put("decay_factor", progressToLoud(loudSeek.getProgress()));
        } catch (JSONException e) {
            // A put failure aborts the save and reports false, so no partial preset reaches
            // PresetManager.
            return false;
        }

        return PresetManager.getInstance(this)
                .savePreset("chorus", presetName, output);
    }

    @Override
    protected void loadArguments(Intent args) {
        // The flag is applied before the listener is attached, so setting it here does not trigger
        // a preview refresh.
        enableToggle.setChecked(args.getBooleanExtra("ARG_CHORUS_ENABLED", true));
        enableToggle.setOnCheckedChangeListener(enableChangeListener);

        // Moving the preview's range changes the atrim bounds, so the command is rebuilt.
        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.RangeSeekChangeListener() {
            @Override
            public void onRangeSeek(float leftTime, float rightTime) {
                refreshPreview();
            }
        });

        // The first preview is built once the player is ready, whether or not it started
        // successfully.
        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.MediaPlayerInitiatedListener() {
            @Override
            public void onPlayerInitiated(boolean success) {
                refreshPreview();
            }
        });

        // Missing extras come back as -1, which fails the checks below and leaves the defaults
        // from initViews in place.
        float delay = args.getFloatExtra("ARG_DELAY", -1);
        float decay = args.getFloatExtra("ARG_DECAY_FACTOR", -1);
        float depth = args.getFloatExtra("ARG_DEPTH", -1);
        float rate = args.getFloatExtra("ARG_RATE", -1);

        // Accepts values in (0, max]; for delay the max is progressToDelay(9999) = 100.0. A value
        // such as 0.004 rounds to progress -1, which the bar pins to 0, giving 0.01.
        if (delay != -1 && delay > 0 && delay <= progressToDelay(delaySeek.getMax())) {
            delaySeek.setProgress(delayToProgress(delay));
            delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
        }

        if (decay != -1 && decay > 0 && decay <= progressToLoud(loudSeek.getMax())) {
            loudSeek.setProgress(loudToProgress(decay));
            loudValue.setText(String.format(Locale.US, "%.2f", progressToLoud(loudSeek.getProgress())));
        }

        if (depth != -1 && depth > 0 && depth <= progressToDepth(depthSeek.getMax())) {
            depthSeek.setProgress(depthToProgress(depth));
            depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
        }

        if (rate != -1 && rate > 0 && rate <= progressToRate(rateSeek.getMax())) {
            rateSeek.setProgress(rateToProgress(rate));
            // A width of 1 has no effect here, because the formatted text is always at least four
            // characters, so the result matches "%.2f".
            rateValue.setText(String.format(Locale.US, "%1.2f", progressToRate(rateSeek.getProgress())));
        }

        // The long duration is cast to int for the preview.
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 with a successful result and a data intent carries a preset
        // choice.
        if (requestCode != 100 || resultCode != RESULT_OK || data == null) {
            return;
        }

        // The chosen preset's name travels as the intent's data string.
        String presetName = data.getDataString();
        JSONObject preset = PresetManager.getInstance(this)
                .findPreset(presetName, "chorus");
        // An unknown name leaves the current settings untouched.
        if (preset == null) {
            return;
        }

        AppLog.info("onLoadPreset", presetName + "," + preset.toString());

        try {
            // Reads the same keys that savePreset writes. All four reads finish before any bar
            // moves, so a missing key throws before anything changes, and no preset is
            // half-applied.
            JSONObject presetData = preset.getJSONObject("data");
            float delay = (float) presetData.getDouble("delay");
            float rate = (float) presetData.getDouble("rate");
            float depth = (float) presetData.getDouble("depth");
            float decay = (float) presetData.getDouble("decay_factor");

            // There is no range check here, unlike loadArguments, so an out-of-range stored value
            // is pinned by the seek bar to its min or max.
            depthSeek.setProgress(depthToProgress(depth));
            depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
            delaySeek.setProgress(delayToProgress(delay));
            delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
            rateSeek.setProgress(rateToProgress(rate));
            rateValue.setText(String.format(Locale.US, "%.2f", progressToRate(rateSeek.getProgress())));
            loudSeek.setProgress(loudToProgress(decay));
            loudValue.setText(String.format(Locale.US, "%.2f", progressToLoud(loudSeek.getProgress())));

            // setProgress fires the listener only when the value actually changes. This call makes
            // sure the preview is rebuilt even when the preset matches the current settings.
            refreshPreview();
        } catch (JSONException e) {
            return;
        }
    }

    /**
     * Attached in loadArguments, so toggling before then rebuilds nothing.
     */
    private CompoundButton.OnCheckedChangeListener enableChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            refreshPreview();
        }
    };

    @Override
    public void onToggleEnableEffect(View view) {
        // toggle() fires enableChangeListener, which switches the preview between the reset state
        // and the chorus command.
        enableToggle.toggle();
    }

    @Override
    protected void resetEffect() {
        // These are the same defaults as initViews: progress 425, 8039, 639 and 49.
        depthSeek.setProgress(depthToProgress(4.26f));
        depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));

        delaySeek.setProgress(delayToProgress(80.4f));
        delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));

        rateSeek.setProgress(rateToProgress(6.4f));
        rateValue.setText(String.format(Locale.US, "%.2f", progressToRate(rateSeek.getProgress())));

        loudSeek.setProgress(loudToProgress(0.5f));
        loudValue.setText(String.format(Locale.US, "%.2f", progressToLoud(loudSeek.getProgress())));

        // Covers a reset where every bar was already at its default, so no listener fired.
        refreshPreview();
    }

    @Override
    protected void returnResult() {

        // Values are read from the bars, not from the text fields, so unfinished typing such as
        // "1." is returned as the bar's value.
        setResult(RESULT_OK, new Intent().putExtra("EXTRA_ENABLED", enableToggle.isChecked())
                .putExtra("EXTRA_CHORUS_DELAY_UNIT", "ms")
                .putExtra("EXTRA_CHORUS_RATE_UNIT", "Hz")
                .putExtra("EXTRA_DELAY", progressToDelay(delaySeek.getProgress()))
                .putExtra("EXTRA_DECAY_FACTOR", progressToLoud(loudSeek.getProgress()))
                .putExtra("EXTRA_DEPTH", progressToDepth(depthSeek.getProgress()))
                .putExtra("EXTRA_RATE", progressToRate(rateSeek.getProgress())));
        // The activity finishes right after its result is set.
        finish();
    }
}
