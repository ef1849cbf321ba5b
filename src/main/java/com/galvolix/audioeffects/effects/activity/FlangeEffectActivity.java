/*
 * Hosts the editor for a flanger effect: six parameters, each shown as a seek bar paired with an
 * editable number, plus an on/off switch and an audio preview. The seek bars hold the real state
 * as integer progress, and pairs of conversion methods turn each progress value into its displayed
 * or exported number and back. Any progress change, switch toggle or preview range change rebuilds
 * an FFmpeg command that trims the chosen span and applies the flanger, and hands it to the
 * preview. loadArguments uses views that initViews looks up, so initViews must run first. The same
 * bar values feed saved presets, the result Intent, and the bars set again from a chosen preset.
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
 * Reads audioPath, totalDuration and testFile without assigning them anywhere here, and overrides
 * the hooks that drive setup, preview, presets and the final result.
 */
public class FlangeEffectActivity extends BaseEffectActivity {

    /**
     * When this is unchecked, updateEffectPreview resets the preview instead of building a
     * command.
     */
    private SwitchCompat enableSwitch;
    /**
     * Plays the source audio, holds the selected start and end span, and runs the command built by
     * buildCommand.
     */
    private AudioPreview audioPreview;

    /**
     * Progress 0..1000 maps to a depth of 0.00..10.00 in steps of 0.01.
     */
    private AppCompatSeekBar depthSeek;
    private AppCompatEditText depthValue;

    /**
     * Progress 0..100 is the mix value itself.
     */
    private AppCompatSeekBar mixSeek;
    private AppCompatEditText mixValue;

    /**
     * Progress 0..3000 maps to a delay of 0.00..30.00 in steps of 0.01.
     */
    private AppCompatSeekBar delaySeek;
    private AppCompatEditText delayValue;

    /**
     * Progress 0..99 maps to a rate of 0.1..10.0 in steps of 0.1.
     */
    private AppCompatSeekBar rateSeek;
    private AppCompatEditText rateValue;

    /**
     * Progress 0..100 is the phase value itself.
     */
    private AppCompatSeekBar phaseSeek;
    private AppCompatEditText phaseValue;

    /**
     * Its maximum of 190 is set in initViews, so the displayed value runs from -95 to 95.
     */
    private AppCompatSeekBar feedbackSeek;
    private AppCompatEditText feedbackValue;

    /**
     * Keeps the delay field in step with the bar and rebuilds the preview on every change. The
     * other five bar listeners follow the same pattern with their own conversion and format.
     */
    private SeekBar.OnSeekBarChangeListener delayListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int seekProgress, boolean fromUser) {

            // Runs before the fromUser check, so a setProgress call from code (typing, a loaded
            // preset, a reset) also refreshes the preview.
            updateEffectPreview();
            // Changes made from code are followed by their own setText. They also come from the
            // text watcher while the user types, so rewriting the field here would overwrite what
            // is being typed.
            if (!fromUser) {
                return;
            }

            // A drag to progress 123 shows "1.23". Locale.US keeps the decimal point a dot, which
            // Float.parseFloat in the text watcher needs to read the text back.
            delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(seekProgress)));

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Same pattern as delayListener; progress 235 shows "2.35".
     */
    private SeekBar.OnSeekBarChangeListener depthListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int seekProgress, boolean fromUser) {

            updateEffectPreview();
            if (!fromUser) {
                return;
            }

            depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(seekProgress)));

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private SeekBar.OnSeekBarChangeListener mixListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int seekProgress, boolean fromUser) {

            updateEffectPreview();
            if (!fromUser) {
                return;
            }

            // Mix is whole numbers, so the field uses "%d" with no decimals.
            mixValue.setText(String.format(Locale.US, "%d", progressToMix(seekProgress)));

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private SeekBar.OnSeekBarChangeListener rateListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int seekProgress, boolean fromUser) {

            updateEffectPreview();
            if (!fromUser) {
                return;
            }

            // Rate shows one decimal; progress 4 shows "0.5".
            rateValue.setText(String.format(Locale.US, "%.1f", progressToRate(seekProgress)));

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private SeekBar.OnSeekBarChangeListener phaseListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int seekProgress, boolean fromUser) {

            updateEffectPreview();
            if (!fromUser) {
                return;
            }

            phaseValue.setText(String.format(Locale.US, "%d", progressToPhase(seekProgress)));

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Shows the offset value; progress 0 shows "-95" and progress 95 shows "0".
     */
    private SeekBar.OnSeekBarChangeListener feedbackListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int seekProgress, boolean fromUser) {

            updateEffectPreview();
            if (!fromUser) {
                return;
            }

            feedbackValue.setText(String.format(Locale.US, "%d", progressToFeedback(seekProgress)));

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


    /**
     * Any flip of the switch, from a tap or from onToggleEnableEffect, rebuilds or resets the
     * preview through updateEffectPreview.
     */
    private CompoundButton.OnCheckedChangeListener enableListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            updateEffectPreview();

        }
    };

    /**
     * Packs the source path, duration, the six parameter values and the enabled flag under the
     * keys that loadArguments reads back. Values outside each parameter's range are ignored there.
     */
    public static Intent createIntent(Context context,
                                      String path,
                                      long totalDuration,
                                      float delay,
                                      float depth,
                                      int feedback,
                                      int mix,
                                      float rate,
                                      int phase,
                                      boolean isEnabled) {
        return new Intent(context, FlangeEffectActivity.class)
                .putExtra("ARG_PATH", path)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_DELAY", delay)
                .putExtra("ARG_DEPTH", depth)
                .putExtra("ARG_FEEDBACK", feedback)
                .putExtra("ARG_MIX", mix)
                .putExtra("ARG_RATE", rate)
                .putExtra("ARG_PHASE", phase)
                .putExtra("ARG_FLANGER_ENABLED", isEnabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the view lookups in initViews can find anything.
        setContentView(LayoutRes.activity_flange_effect);
        setTitle(StringRes.audeffect_effect_flanger_title);
    }

    /**
     * Looks up every view, sets each bar's range and default, writes the matching text, then
     * attaches the listeners.
     */
    @Override
    protected void initViews() {

        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);

        delaySeek = findViewById(ViewIds.delay_seek);
        delayValue = findViewById(ViewIds.delay_value);

        // setMax comes before setProgress because SeekBar clamps progress to the current maximum.
        // With the default maximum of 100, a progress such as depth 2.0 (200) would be cut to 100.
        delaySeek.setMax(delayToProgress(30.0f));
        delaySeek.setProgress(delayToProgress(0.0f));
        delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
        // The listener is attached only after the initial value is set, so setting up the defaults
        // does not rebuild the preview.
        delaySeek.setOnSeekBarChangeListener(delayListener);

        depthSeek = findViewById(ViewIds.depth_seek);
        depthValue = findViewById(ViewIds.depth_value);

        depthSeek.setMax(depthToProgress(10.0f));
        depthSeek.setProgress(depthToProgress(2.0f));
        depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
        depthSeek.setOnSeekBarChangeListener(depthListener);

        mixSeek = findViewById(ViewIds.mix_seek);
        mixValue = findViewById(ViewIds.mix_value);

        // Defaults match resetEffect: delay 0.00, depth 2.00, mix 71, rate 0.5, phase 25, feedback
        // 0.
        mixSeek.setMax(100);
        mixSeek.setProgress(mixToProgress(71));
        mixValue.setText(String.format(Locale.US, "%d", progressToMix(mixSeek.getProgress())));
        mixSeek.setOnSeekBarChangeListener(mixListener);

        rateSeek = findViewById(ViewIds.rate_seek);
        rateValue = findViewById(ViewIds.rate_value);

        // rateToProgress(10.0f) is round(100 - 1) = 99, and rateToProgress(0.5f) is 4.
        rateSeek.setMax(rateToProgress(10.0f));
        rateSeek.setProgress(rateToProgress(0.5f));
        rateValue.setText(String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));
        rateSeek.setOnSeekBarChangeListener(rateListener);

        phaseSeek = findViewById(ViewIds.phase_seek);
        phaseValue = findViewById(ViewIds.phase_value);

        phaseSeek.setMax(100);
        phaseSeek.setProgress(phaseToProgress(25));
        phaseValue.setText(String.format(Locale.US, "%d", progressToPhase(phaseSeek.getProgress())));
        phaseSeek.setOnSeekBarChangeListener(phaseListener);

        feedbackSeek = findViewById(ViewIds.feedback_seek);
        feedbackValue = findViewById(ViewIds.feedback_value);

        // 190 steps give the -95..95 range through feedbackToProgress.
        feedbackSeek.setMax(190);
        feedbackSeek.setProgress(feedbackToProgress(0));
        feedbackValue.setText(String.format(Locale.US, "%d", progressToFeedback(feedbackSeek.getProgress())));
        feedbackSeek.setOnSeekBarChangeListener(feedbackListener);

        // The edit fields are wired last, once each field holds formatted text, so the text set
        // above does not go through their watchers.
        bindDelayInputs();
        bindDepthInputs();
        bindMixInputs();
        bindRateInputs();
        bindPhaseInputs();
        bindFeedbackInputs();
    }

    /**
     * Wires the delay field so typed text moves the bar, and so the text is rewritten from the bar
     * when focus leaves or Done is pressed.
     */
    private void bindDelayInputs() {

        // On losing focus the text is normalised to what the bar actually holds; "1.5" becomes
        // "1.50", and an out-of-range "45" becomes "30.00".
        delayValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                }
            }
        });

        delayValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only typing by the user counts. setText calls made while the field is not
                // focused, from the bar listener or from loading values, skip this block, so the
                // two listeners do not feed each other.
                if (delayValue.hasFocus()) {

                    // An empty field, or a lone decimal point that starts a value, moves the bar to
                    // delay 0 but leaves the text as it is, so the user can keep typing.
                    if (TextUtils.isEmpty(editable.toString().trim()) || ".".equals(editable.toString().trim())) {
                        delaySeek.setProgress(delayToProgress(0.0f));
                        return;
                    }

                    // Parsed values past the range are clamped by the bar; "45" gives progress
                    // 4500, which becomes 3000. The text keeps "45" until focus leaves.
                    try {
                        float delay = Float.parseFloat(editable.toString().trim());
                        delaySeek.setProgress(delayToProgress(delay));

                    } catch (NumberFormatException e) {
                        // Text such as "1.2.3" cannot be parsed, so the bar drops to 0 and the
                        // field is rewritten to "0.00". With focus still held, that rewrite runs
                        // this watcher again and parses cleanly.
                        delaySeek.setProgress(delayToProgress(0.0f));
                        delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                    }
                }
            }
        });

        delayValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action_id, KeyEvent keyEvent) {
                // Done gets the same rewrite as a focus loss, so the field shows the value the bar
                // took.
                if (action_id == EditorInfo.IME_ACTION_DONE) {
                    delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // for Done still runs.
                return false;
            }
        });

    }

    /**
     * Same scheme as bindDelayInputs, using the depth conversions and two decimals.
     */
    private void bindDepthInputs() {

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

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (depthValue.hasFocus()) {

                    // An empty field or a lone "." sets depth 0 and keeps the text so typing can
                    // continue.
                    if (TextUtils.isEmpty(editable.toString().trim()) || ".".equals(editable.toString().trim())) {
                        depthSeek.setProgress(depthToProgress(0.0f));
                        return;
                    }

                    try {
                        float depth = Float.parseFloat(editable.toString().trim());
                        depthSeek.setProgress(depthToProgress(depth));
                    } catch (NumberFormatException e) {
                        depthSeek.setProgress(depthToProgress(0.0f));
                        depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
                    }
                }
            }
        });

        depthValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action_id, KeyEvent keyEvent) {
                if (action_id == EditorInfo.IME_ACTION_DONE) {
                    depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
                }
                return false;
            }
        });
    }

    /**
     * Same scheme as bindDelayInputs for whole-number feedback, with the bottom of the range as
     * the fallback.
     */
    private void bindFeedbackInputs() {

        feedbackValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    feedbackValue.setText(String.format(Locale.US, "%d", progressToFeedback(feedbackSeek.getProgress())));
                }
            }
        });

        feedbackValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (feedbackValue.hasFocus()) {

                    // An empty or unparsable feedback field falls back to -95, the bottom of the
                    // range (progress 0). It does not fall back to the default of 0. An empty field
                    // or a lone minus sign that starts a negative value keeps its text.
                    if (TextUtils.isEmpty(editable.toString().trim()) || "-".equals(editable.toString().trim())) {
                        feedbackSeek.setProgress(feedbackToProgress(-95));
                        return;
                    }

                    try {
                        // A typed 150 gives progress 245, which the bar clamps to 190, showing 95
                        // once focus leaves.
                        int feedback = Integer.parseInt(editable.toString().trim());
                        feedbackSeek.setProgress(feedbackToProgress(feedback));

                    } catch (NumberFormatException e) {

                        feedbackSeek.setProgress(feedbackToProgress(-95));
                        feedbackValue.setText(String.format(Locale.US, "%d", progressToFeedback(feedbackSeek.getProgress())));

                    }
                }
            }

        });

        feedbackValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action_id, KeyEvent keyEvent) {
                if (action_id == EditorInfo.IME_ACTION_DONE) {
                    feedbackValue.setText(String.format(Locale.US, "%d", progressToFeedback(feedbackSeek.getProgress())));
                }
                return false;
            }
        });

    }

    /**
     * Same scheme as bindDelayInputs for the rate, with 0.1, the lowest rate, as the fallback.
     */
    private void bindRateInputs() {

        rateValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    rateValue.setText(String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));
                }
            }
        });

        rateValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (rateValue.hasFocus()) {

                    // rateToProgress(0.1f) is round(1 - 1) = 0, the start of the bar.
                    if (TextUtils.isEmpty(editable.toString().trim()) || ".".equals(editable.toString().trim())) {
                        rateSeek.setProgress(rateToProgress(0.1f));
                        return;
                    }

                    try {
                        float rate = Float.parseFloat(editable.toString().trim());
                        // Typed rates are rounded to the nearest step by rateToProgress. A rate
                        // below 0.05 gives negative progress, which the bar clamps to 0.
                        rateSeek.setProgress(rateToProgress(rate));

                    } catch (NumberFormatException e) {

                        // A bad entry resets the bar to progress 0 and writes "0.1" back into the
                        // field.
                        rateSeek.setProgress(rateToProgress(0.1f));
                        rateValue.setText(String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));

                    }
                }
            }

        });

        rateValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action_id, KeyEvent keyEvent) {
                if (action_id == EditorInfo.IME_ACTION_DONE) {
                    rateValue.setText(String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));
                }
                return false;
            }
        });

    }


    /**
     * Same scheme as bindDelayInputs for whole-number mix values.
     */
    private void bindMixInputs() {

        mixValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    mixValue.setText(String.format(Locale.US, "%d", progressToMix(mixSeek.getProgress())));
                }
            }
        });

        mixValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mixValue.hasFocus()) {

                    // Only an empty field is let through here. A lone "-" fails Integer.parseInt,
                    // so the catch resets the field to "0".
                    if (TextUtils.isEmpty(editable.toString().trim())) {
                        mixSeek.setProgress(mixToProgress(0));
                        return;
                    }

                    try {
                        int mix = Integer.parseInt(editable.toString().trim());
                        mixSeek.setProgress(mixToProgress(mix));

                    } catch (NumberFormatException e) {
                        // The fallback mix is 0, progress 0.
                        mixSeek.setProgress(mixToProgress(0));
                        mixValue.setText(String.format(Locale.US, "%d", progressToMix(mixSeek.getProgress())));
                    }
                }
            }
        });

        mixValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action_id, KeyEvent keyEvent) {

                if (action_id == EditorInfo.IME_ACTION_DONE) {
                    mixValue.setText(String.format(Locale.US, "%d", progressToMix(mixSeek.getProgress())));
                }
                return false;
            }
        });
    }

    /**
     * Same scheme as bindMixInputs for the phase, with 0 as the fallback.
     */
    private void bindPhaseInputs() {

        phaseValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    phaseValue.setText(String.format(Locale.US, "%d", progressToPhase(phaseSeek.getProgress())));
                }
            }
        });

        phaseValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (phaseValue.hasFocus()) {

                    if (TextUtils.isEmpty(editable.toString().trim())) {
                        phaseSeek.setProgress(phaseToProgress(0));
                        return;
                    }

                    try {
                        int phase = Integer.parseInt(editable.toString().trim());
                        // A phase above 100 is clamped by the bar to 100. A negative one is
                        // clamped to 0.
                        phaseSeek.setProgress(phaseToProgress(phase));

                    } catch (NumberFormatException e) {
                        phaseSeek.setProgress(phaseToProgress(0));
                        phaseValue.setText(String.format(Locale.US, "%d", progressToPhase(phaseSeek.getProgress())));
                    }
                }
            }
        });

        phaseValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action_id, KeyEvent keyEvent) {
                if (action_id == EditorInfo.IME_ACTION_DONE) {
                    phaseValue.setText(String.format(Locale.US, "%d", progressToPhase(phaseSeek.getProgress())));
                }
                return false;
            }
        });
    }

    private int depthToProgress(float depth) {
        // Rounds to the nearest step. For example, 2.345 becomes 235.
        return Math.round(depth * 100);
    }

    /**
     * Inverse of depthToProgress; progress 235 gives 2.35.
     */
    private float progressToDepth(int seek_progress) {
        return seek_progress / 100F;
    }

    /**
     * Same hundredths scale as depth; 30.0 gives 3000, the bar's maximum.
     */
    private int delayToProgress(float delay) {
        return Math.round(delay * 100);
    }

    /**
     * Progress 3000 gives 30.0.
     */
    private float progressToDelay(int seek_progress) {
        return seek_progress / 100F;
    }

    /**
     * Mix and progress share one scale, so both conversions return their input.
     */
    private int mixToProgress(int mix) {
        return mix;
    }

    private int progressToMix(int seek_progress) {
        return seek_progress;
    }

    /**
     * A typed 2.34 gives round(23.4 - 1) = 22, which progressToRate shows as 2.3.
     */
    private int rateToProgress(float rate) {
        // rate 0.1..10 in steps of 0.1, progress starts at 0
        return Math.round(rate * 10 - 1);
    }

    /**
     * Inverse of rateToProgress; progress 0 gives 0.1 and progress 99 gives 10.0.
     */
    private float progressToRate(int seek_progress) {
        return (seek_progress + 1) / 10F;
    }

    /**
     * Phase and progress share one scale, like mix.
     */
    private int phaseToProgress(int phase) {
        return phase;
    }

    private int progressToPhase(int seek_progress) {
        return seek_progress;
    }

    private int feedbackToProgress(int feedback) {
        // feedback -95..95 is shown on a 0..190 seek bar
        return feedback + 95;
    }

    /**
     * Progress 0 gives -95, 95 gives 0, and 190 gives 95.
     */
    private int progressToFeedback(int seek_progress) {
        return seek_progress - 95;
    }

    /**
     * Applies the launch Intent: the enabled flag, the preview listeners, any valid parameter
     * values, and finally the audio source.
     */
    @Override
    protected void loadArguments(Intent arguments) {

        // The switch is set before its listener is attached, so restoring the flag does not
        // trigger a preview update.
        enableSwitch.setChecked(arguments.getBooleanExtra("ARG_FLANGER_ENABLED", true));
        enableSwitch.setOnCheckedChangeListener(enableListener);

        // Moving the preview's start or end handles changes the atrim span, so the command is
        // rebuilt.
        audioPreview.setOnRangeSeekChangeListner(new AudioPreview.RangeSeekChangeListener() {
            @Override
            public void onRangeSeek(float start_percent, float end_percent) {
                updateEffectPreview();
            }
        });

        // Once the player reports it is ready, with or without success, a preview is attempted
        // with the current values.
        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.MediaPlayerInitiatedListener() {
            @Override
            public void onPlayerInitiated(boolean success) {
                updateEffectPreview();
            }
        });

        // -1 is the default returned when an extra is absent, so a missing value skips its block
        // below and the initViews default stays.
        float param_delay = arguments.getFloatExtra("ARG_DELAY", -1);
        float param_depth = arguments.getFloatExtra("ARG_DEPTH", -1);
        int param_mix = arguments.getIntExtra("ARG_MIX", -1);
        float param_rate = arguments.getFloatExtra("ARG_RATE", -1);
        int param_phase = arguments.getIntExtra("ARG_PHASE", -1);
        int param_feedback = arguments.getIntExtra("ARG_FEEDBACK", -1);

        // Only in-range values are applied. Each setProgress fires the delay listener, which
        // rebuilds the preview; the explicit setText writes the text the listener skips for
        // changes made from code.
        if (param_delay != -1 && param_delay >= 0.0f && param_delay <= 30.0f) {
            delaySeek.setProgress(delayToProgress(param_delay));
            delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));

        }

        if (param_depth != -1 && param_depth >= 0.0f && param_depth <= 10.0f) {
            depthSeek.setProgress(depthToProgress(param_depth));
            depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));
        }

        if (param_mix != -1 && param_mix >= 0 && param_mix <= 100) {
            mixSeek.setProgress(mixToProgress(param_mix));
            mixValue.setText(String.format(Locale.US, "%d", progressToMix(mixSeek.getProgress())));
        }

        // The rate test is strictly above 0, unlike the others; a rate of 0 leaves the default
        // 0.5.
        if (param_rate != -1 && param_rate > 0.0f && param_rate <= 10.0f) {

            rateSeek.setProgress(rateToProgress(param_rate));
            rateValue.setText(String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));
        }

        if (param_phase != -1 && param_phase >= 0 && param_phase <= 100) {

            phaseSeek.setProgress(phaseToProgress(param_phase));
            phaseValue.setText(String.format(Locale.US, "%d", progressToPhase(phaseSeek.getProgress())));

        }

        // Feedback accepts the whole -95..95 range, matching the bar.
        if (param_feedback != -1 && param_feedback >= -95 && param_feedback <= 95) {

            feedbackSeek.setProgress(feedbackToProgress(param_feedback));
            feedbackValue.setText(String.format(Locale.US, "%d", progressToFeedback(feedbackSeek.getProgress())));

        }

        // totalDuration is a long narrowed to int for the preview.
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops while the screen is not in the foreground.
        audioPreview.pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes through the preview's own resumePlayback when the screen returns.
        audioPreview.resumePlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the preview's player and any pending work when the screen is destroyed.
        audioPreview.cancelAndRelease();
    }

    @Override
    public void onToggleEnableEffect(View view) {
        // toggle() changes the checked state, which fires enableListener and updates the preview.
        enableSwitch.toggle();
    }

    /**
     * The single entry point for refreshing the preview; every listener in this class calls it.
     */
    private void updateEffectPreview() {

        // A disabled effect clears the preview and builds no command.
        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
            return;
        }

        Command command = buildCommand();

        // The command writes to testFile, which is also the path given to the preview here.
        audioPreview.setOutputFile(command, testFile.getAbsolutePath(), false);
    }

    @Override
    protected String getEffectName() {
        // The same "flanger" name is used as the preset type in savePreset and onActivityResult.
        return "flanger";
    }

    /**
     * Builds the FFmpeg command from the current bar values and the preview's selected span.
     */
    protected Command buildCommand() {

        // The preview span values are divided by 1000, so 2500 becomes 2.5, the seconds that atrim
        // reads.
        float startSeek = audioPreview.getStartSeek() / 1000.0F;
        float endSeek = audioPreview.getEndSeek() / 1000.0F;

        // Values are read back from the bars, not from the edit fields, so text still being typed
        // never reaches the command.
        float delay = progressToDelay(delaySeek.getProgress());
        float depth = progressToDepth(depthSeek.getProgress());
        int feedback = progressToFeedback(feedbackSeek.getProgress());
        int mix = progressToMix(mixSeek.getProgress());
        float rate = progressToRate(rateSeek.getProgress());
        int phase = progressToPhase(phaseSeek.getProgress());
        // Interpolation and sweep shape are fixed here and in returnResult.
        String interp = "linear";
        String shape = "sinusoidal";

        // positional flanger arguments: delay:depth:regen:width:speed:shape:phase:interp
        String filter = "flanger=" + delay + ":" + depth + ":" + feedback + ":" + mix + ":" + rate + ":" + shape + ":" + phase + ":" + interp;

        // With the defaults the filter reads flanger=0.0:2.0:0:71:0.5:sinusoidal:25:linear. Float
        // and int concatenation is not locale-sensitive, so decimals stay dots.
        Command.CommandBuilder commandBuilder = new Command.CommandBuilder();
        commandBuilder.addDefaults();
        commandBuilder.addOption("-i", audioPath);
        // -vn drops any video stream from the input.
        commandBuilder.addFlag("-vn");
        // The comma chains the filters, so the audio is trimmed to the selected span before the
        // flanger runs.
        commandBuilder.addOption("-filter:a", "atrim=" + startSeek + ":" + endSeek + "," + filter);
        commandBuilder.addOutput(testFile.getAbsolutePath(), true);
        return commandBuilder.build();
    }

    /**
     * Restores the defaults used in initViews, writing each field's text after its bar.
     */
    @Override
    protected void resetEffect() {

        delaySeek.setProgress(delayToProgress(0.0f));
        delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));

        depthSeek.setProgress(depthToProgress(2.0f));
        depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));

        mixSeek.setProgress(mixToProgress(71));
        mixValue.setText(String.format(Locale.US, "%d", progressToMix(mixSeek.getProgress())));

        rateSeek.setProgress(rateToProgress(0.5f));
        rateValue.setText(String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));

        phaseSeek.setProgress(phaseToProgress(25));
        phaseValue.setText(String.format(Locale.US, "%d", progressToPhase(phaseSeek.getProgress())));

        feedbackSeek.setProgress(feedbackToProgress(0));
        feedbackValue.setText(String.format(Locale.US, "%d", progressToFeedback(feedbackSeek.getProgress())));

        // Needed even after the setProgress calls, because SeekBar does not notify its listener
        // when the progress is already at the requested value.
        updateEffectPreview();
    }

    @Override
    protected boolean isValidPresetName(String preset_name) {
        // TextUtils.isEmpty rejects null and "", while a name of only spaces passes.
        return !TextUtils.isEmpty(preset_name);
    }

    /**
     * Stores the current bar values as JSON under the "flanger" type. Returns false if building
     * the JSON fails, otherwise whatever PresetManager reports.
     */
    @Override
    protected boolean savePreset(String presetName) {

        JSONObject preset_data = new JSONObject();
        try {
            // Unit labels are stored next to the values; only the numeric keys are read back in
            // onActivityResult.
            preset_data.put("delay_unit", "ms");
            preset_data.put("rate_unit", "hz");
            preset_data.put("feedback_unit", "%");

            // These key names (delay, depth, mix_level, rate, sweep_phase, feedback) must match
            // the ones read in onActivityResult.
            preset_data.put("delay", progressToDelay(delaySeek.getProgress()));
            preset_data.put("depth", progressToDepth(depthSeek.getProgress()));
            preset_data.put("mix_level", progressToMix(mixSeek.getProgress()));
            preset_data.put("rate", progressToRate(rateSeek.getProgress()));
            preset_data.put("sweep_phase", progressToPhase(phaseSeek.getProgress()));
            preset_data.put("feedback", progressToFeedback(feedbackSeek.getProgress()));

        } catch (JSONException e) {
            return false;
        }

        return PresetManager.getInstance(this).savePreset("flanger", presetName, preset_data);
    }

    @Override
    protected void returnResult() {

        // Sends the enabled flag, each value converted from its bar, the units, and the fixed
        // shape and interpolation back to the caller.
        setResult(RESULT_OK, new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
                .putExtra("EXTRA_FLANGER_DELAY_UNIT", "ms")
                .putExtra("EXTRA_DELAY", progressToDelay(delaySeek.getProgress()))
                .putExtra("EXTRA_DEPTH", progressToDepth(depthSeek.getProgress()))
                .putExtra("EXTRA_FLANGER_FEEDBACK_UNIT", "%")
                .putExtra("EXTRA_FEEDBACK", progressToFeedback(feedbackSeek.getProgress()))
                .putExtra("EXTRA_MIX", progressToMix(mixSeek.getProgress()))
                .putExtra("EXTRA_FLANGER_RATE_UNIT", "Hz")
                .putExtra("EXTRA_RATE", progressToRate(rateSeek.getProgress()))
                .putExtra("EXTRA_PHASE", progressToPhase(phaseSeek.getProgress()))
                .putExtra("EXTRA_INTERP", "linear")
                .putExtra("EXTRA_SHAPE", "sinusoidal")
        );
        // The screen closes right after the result is set.
        finish();
    }

    /**
     * Applies a preset chosen on another screen and returned for request code 100.
     */
    @Override
    protected void onActivityResult(int request_code, int result_code, Intent data) {
        super.onActivityResult(request_code, result_code, data);

        if (request_code == 100 && result_code == RESULT_OK && data != null) {
            // The preset name arrives as the returned Intent's data string.
            String presetName = data.getDataString();
            JSONObject preset_info = PresetManager.getInstance(this).findPreset(presetName, "flanger");

            // An unknown name leaves every control as it is.
            if (preset_info == null) return;

            AppLog.info("onLoadPreset", presetName + "," + preset_info.toString());

            try {

                // All six values are read before any bar changes, so a missing key throws before
                // anything is applied and the controls stay unchanged.
                JSONObject params = preset_info.getJSONObject("data");

                float delay = (float) params.getDouble("delay");
                float depth = (float) params.getDouble("depth");
                int mix = params.getInt("mix_level");
                float rate = (float) params.getDouble("rate");
                int phase = params.getInt("sweep_phase");
                int feedback = params.getInt("feedback");

                // Preset values are not range-checked here; the bars clamp them, so a stored
                // feedback of 120 gives progress 215, shown as 95.
                delaySeek.setProgress(delayToProgress(delay));
                delayValue.setText(String.format(Locale.US, "%.2f", progressToDelay(delaySeek.getProgress())));

                depthSeek.setProgress(depthToProgress(depth));
                depthValue.setText(String.format(Locale.US, "%.2f", progressToDepth(depthSeek.getProgress())));

                mixSeek.setProgress(mixToProgress(mix));
                mixValue.setText(String.format(Locale.US, "%d", progressToMix(mixSeek.getProgress())));

                rateSeek.setProgress(rateToProgress(rate));
                rateValue.setText(String.format(Locale.US, "%.1f", progressToRate(rateSeek.getProgress())));

                phaseSeek.setProgress(phaseToProgress(phase));
                phaseValue.setText(String.format(Locale.US, "%d", progressToPhase(phaseSeek.getProgress())));

                feedbackSeek.setProgress(feedbackToProgress(feedback));
                feedbackValue.setText(String.format(Locale.US, "%d", progressToFeedback(feedbackSeek.getProgress())));

                // Ensures a refresh even when every value already matched its bar, in which case
                // no listener fires.
                updateEffectPreview();

            } catch (JSONException e) {
                // A malformed preset is ignored; nothing has been applied at this point.
                return;
            }

        }
    }

}
