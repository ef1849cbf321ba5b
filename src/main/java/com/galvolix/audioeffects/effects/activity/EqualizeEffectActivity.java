/*
 * Edits an equalizer effect and previews it live. The intent's levels, or a flat set, are pushed
 * into the seek bars. Any change to a bar, the enable switch, the preview range or the player
 * state rebuilds an ffmpeg command that trims the range and applies a volume preamp plus one
 * equalizer filter per band. Seek bar progress and decibels are converted only through
 * DecibelUtils' index methods. setLevels is the single path that writes all bars and the preset
 * name; it serves the intent, built-in presets, loaded user presets and reset.
 */
package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galvolix.audioeffects.audiopreview.AudioPreview;

import java.util.Arrays;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.ffmpeg.command.Command;
import app.view.ids.LayoutRes;
import app.view.ids.StringRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.AppLog;
import package_.if_.if_.else_.presets.DecibelUtils;
import package_.if_.if_.else_.presets.PresetManager;

/**
 * Equalizer editor: a preamp and one seek bar per band of DecibelUtils, each -20..+20 dB in 0.1
 * dB steps (DecibelUtils' index). The spinner applies a built-in preset, whose first level is the
 * preamp and the rest the bands; user presets are saved and loaded through PresetManager. The
 * reply is one JSON string with the keys EqualizerEffect reads.
 */
public class EqualizeEffectActivity extends BaseEffectActivity {

    private SwitchCompat enableSwitch;
    private AudioPreview audioPreview;
    private Spinner presetSpinner;
    private TextView presetText;
    private SeekBar preampSeek;
    private SeekBar[] bandSeeks;

    /** The track's sample rate in Hz; bands from half of it up are left out of the preview. */
    private float maxFrequency;
    /**
     * The name shown and written to the JSON; only setLevels changes it.
     */
    private String presetName;
    /**
     * The spinner position last applied, so repeated reports of the same position are ignored.
     */
    private int selectedPreset;

    /**
     * The bands array must follow the order of DecibelUtils.getBandFrequencies; a length mismatch
     * makes loadArguments start flat.
     */
    public static Intent createIntent(Context context, String audioPath, long totalDuration, float maxFrequency,
                                      String presetName, float[] bands, float preamp, boolean enabled) {
        return new Intent(context, EqualizeEffectActivity.class)
                .putExtra("ARG_PATH", audioPath)
                .putExtra("ARG_TOTAL_DURATION", totalDuration)
                .putExtra("ARG_MAX_FREQUENCY", maxFrequency)
                .putExtra("ARG_EQUALIZE_PRESET", presetName)
                .putExtra("ARG_EQUALIZE_BANDS", bands)
                .putExtra("ARG_EQUALIZE_PREAMP", preamp)
                .putExtra("ARG_EQUALIZE_ENABLED", enabled);
    }

    private static String formatLevel(float level) {
        // Locale.US keeps a dot as the decimal mark, so 3.5f gives "3.5 dB" whatever the device
        // locale.
        return String.format(Locale.US, "%.1f dB", level);
    }

    private float preamp() {
        return DecibelUtils.indexToLevel(preampSeek.getProgress());
    }

    private float band(int i) {
        return DecibelUtils.indexToLevel(bandSeeks[i].getProgress());
    }

    private void updatePreview() {
        // When the effect is off, the preview is reset instead of rendered.
        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
            return;
        }
        audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(), false);
    }

    protected Command buildCommand() {
        float startSec = audioPreview.getStartSeek() / 1000.0f;
        float endSec = audioPreview.getEndSeek() / 1000.0f;
        // The preamp comes first in the chain, and each kept band is appended after a comma.
        StringBuilder filter = new StringBuilder("volume=" + preamp() + "dB");
        Float[] frequencies = DecibelUtils.getBandFrequencies();
        for (int i = 0; i < bandSeeks.length; i++) {
            // Bands at or above half the sample rate are skipped; with 44100 Hz, a 16000 Hz band
            // is kept because 16000 < 22050.
            if (frequencies[i] < maxFrequency / 2.0f) {
                // In ffmpeg's equalizer, width_type=o with width=1 gives a one-octave band, and g
                // is the gain in dB.
                filter.append(",equalizer=").append(String.format(Locale.US, "%.1f", frequencies[i]))
                        .append(":width_type=o:width=1:g=").append(band(i));
            }
        }
        Command.CommandBuilder ffmpegBuilder = new Command.CommandBuilder();
        ffmpegBuilder.addDefaults();
        ffmpegBuilder.addOption("-i", audioPath);
        ffmpegBuilder.addFlag("-vn");
        // The preview range is in ms and is converted to seconds; a range of 1500 to 4000 ms gives
        // atrim=1.5:4.0 ahead of the equalizer chain.
        ffmpegBuilder.addOption("-filter:a", "atrim=" + startSec + ":" + endSec + "," + filter);
        ffmpegBuilder.addOutput(testFile.getAbsolutePath(), true);
        return ffmpegBuilder.build();
    }

    private void bindLevel(SeekBar seekBar, final TextView valueText) {
        // The maximum is the index of +20 dB, so the bar ends at that level.
        seekBar.setMax(DecibelUtils.levelToIndex(20.0f));
        // The label is filled before the listener exists, so it is correct even if the progress
        // never changes.
        valueText.setText(formatLevel(DecibelUtils.indexToLevel(seekBar.getProgress())));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // This fires for programmatic changes too, so setLevels rebuilds the preview once
                // for each bar whose value changes.
                valueText.setText(formatLevel(DecibelUtils.indexToLevel(progress)));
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
        presetSpinner = findViewById(ViewIds.spinner_equalizer_presets);
        presetText = findViewById(ViewIds.preset);
        preampSeek = findViewById(ViewIds.preamp_seek);

        LinearLayout bandsContainer = findViewById(ViewIds.equalizer_bands);
        LayoutInflater inflater = LayoutInflater.from(this);
        Float[] frequencies = DecibelUtils.getBandFrequencies();
        bandSeeks = new SeekBar[DecibelUtils.getBandCount()];
        TextView[] bandValues = new TextView[bandSeeks.length];
        for (int i = 0; i < bandSeeks.length; i++) {
            // The row is inflated without attaching so that addView below adds it exactly once.
            View row = inflater.inflate(LayoutRes.equalizer_band_item, bandsContainer, false);
            // The label shows whole Hz below 1000 and otherwise truncated kHz: 62.5 gives "62 Hz",
            // and 2500 gives "2 kHz" because the cast comes before the integer division.
            float frequency = frequencies[i];
            ((TextView) row.findViewById(ViewIds.equalizer_band)).setText(frequency < 1000
                    ? String.format(Locale.US, "%d Hz", (int) frequency)
                    : String.format(Locale.US, "%d kHz", (int) frequency / 1000));
            bandSeeks[i] = row.findViewById(ViewIds.equalizer_seek);
            bandValues[i] = row.findViewById(ViewIds.equalizer_value);
            bandsContainer.addView(row);
        }
        // Bound once every bar exists, since each change previews all of them.
        bindLevel(preampSeek, findViewById(ViewIds.preamp_value));
        for (int i = 0; i < bandSeeks.length; i++) {
            bindLevel(bandSeeks[i], bandValues[i]);
        }

        // The spinner lists the built-in preset names; index 0 also serves as the fallback and the
        // reset name.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                DecibelUtils.getPresetNames());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        presetSpinner.setAdapter(adapter);
    }

    @Override
    protected void loadArguments(Intent data) {
        // The switch is set before its listener is attached, so this initial value does not
        // trigger a preview.
        enableSwitch.setChecked(data.getBooleanExtra("ARG_EQUALIZE_ENABLED", true));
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
        // Renders once the player reports in, whatever the ready flag is, since the trim bounds
        // come from the preview.
        audioPreview.setOnMediaPlayerInitiated(new AudioPreview.MediaPlayerInitiatedListener() {
            @Override
            public void onPlayerInitiated(boolean ready) {
                updatePreview();
            }
        });

        // A missing or non-positive rate becomes 44100, so bands below 22050 Hz are previewed.
        maxFrequency = data.getFloatExtra("ARG_MAX_FREQUENCY", 0);
        if (maxFrequency <= 0) {
            maxFrequency = 44100;
        }
        String name = data.getStringExtra("ARG_EQUALIZE_PRESET");
        float[] bands = data.getFloatArrayExtra("ARG_EQUALIZE_BANDS");
        // Without a full set of bands the editor starts flat: all bands and the preamp at 0 dB.
        if (bands == null || bands.length != bandSeeks.length) {
            bands = new float[bandSeeks.length];
        }
        // An empty or missing name falls back to the first built-in name; a missing preamp is 0
        // dB.
        setLevels(TextUtils.isEmpty(name) ? DecibelUtils.getPresetNames()[0] : name,
                data.getFloatExtra("ARG_EQUALIZE_PREAMP", 0), bands);

        // The spinner reports its first selection once laid out; that one, and any pick of the
        // preset already shown, applies nothing.
        selectedPreset = Math.max(0, Arrays.asList(DecibelUtils.getPresetNames()).indexOf(presetName));
        // A user preset name that is not among the built-ins gives indexOf -1, which is clamped to
        // 0; the spinner then shows the first entry while presetText keeps the user's name.
        presetSpinner.setSelection(selectedPreset, false);
        presetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == selectedPreset) {
                    return;
                }
                selectedPreset = position;
                applyBuiltInPreset(DecibelUtils.getPresetNames()[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // The duration is cast to int milliseconds for the preview.
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    private void applyBuiltInPreset(String name) {
        // The list holds the preamp at index 0 and the bands after it, so it needs at least band
        // count plus one entries.
        Float[] levels = DecibelUtils.getPresetLevels(name);
        float[] bands = new float[bandSeeks.length];
        for (int i = 0; i < bands.length; i++) {
            bands[i] = levels[i + 1];
        }
        setLevels(name, levels[0], bands);
    }

    private void setLevels(String name, float preamp, float[] bands) {
        // The name is set before the bars move, so previews and toJson triggered by the moves
        // already see it.
        presetName = name;
        presetText.setText(name);
        preampSeek.setProgress(DecibelUtils.levelToIndex(preamp));
        for (int i = 0; i < bandSeeks.length; i++) {
            bandSeeks[i].setProgress(DecibelUtils.levelToIndex(bands[i]));
        }
    }

    /**
     * The reply and the saved presets share one form: gain_unit, band_unit, preset, preamp and
     * bands, the last keyed by each band's frequency.
     */
    private JSONObject toJson() throws JSONException {
        JSONObject bands = new JSONObject();
        Float[] frequencies = DecibelUtils.getBandFrequencies();
        for (int i = 0; i < bandSeeks.length; i++) {
            // Keys come from String.valueOf(Float), so 1000 Hz is stored as "1000.0";
            // onActivityResult builds keys the same way, so lookups match.
            bands.put(String.valueOf(frequencies[i]), Float.valueOf(band(i)));
        }
        return new JSONObject()
                .put("gain_unit", "dB")
                .put("band_unit", "Hz")
                .put("preset", presetName)
                .put("preamp", Float.valueOf(preamp()))
                .put("bands", bands);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked preset's name arrives as the result's data string.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String name = data.getDataString();
            JSONObject json = PresetManager.getInstance(this).findPreset(name, "equalize");
            if (json == null) {
                return;
            }
            AppLog.info("onLoadPreset", name + "," + json);
            try {
                // Stored presets wrap the toJson form in a "data" object.
                JSONObject body = json.getJSONObject("data");
                JSONObject bandsJson = body.getJSONObject("bands");
                Float[] frequencies = DecibelUtils.getBandFrequencies();
                float[] bands = new float[bandSeeks.length];
                for (int i = 0; i < bands.length; i++) {
                    // A band key missing from the preset reads as 0 dB.
                    bands[i] = (float) bandsJson.optDouble(String.valueOf(frequencies[i]), 0);
                }
                // A missing preamp throws before setLevels, so nothing changes.
                setLevels(name, (float) body.getDouble("preamp"), bands);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call runs initViews and loadArguments, and loadArguments needs audioPath, which
        // super.onCreate has already read.
        setContentView(LayoutRes.activity_equalize_effect);
        setTitle(StringRes.audeffect_effect_equalizer_title);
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
        // Toggling fires the switch listener, which refreshes the preview.
        enableSwitch.toggle();
    }

    @Override
    protected boolean isValidPresetName(String name) {
        // Only null or empty names are refused; any other text is accepted.
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected void resetEffect() {
        // selectedPreset is set first so the spinner's report of position 0 is ignored; setLevels
        // then sets every level to 0 dB instead of using preset 0's levels.
        selectedPreset = 0;
        presetSpinner.setSelection(0);
        setLevels(DecibelUtils.getPresetNames()[0], 0, new float[bandSeeks.length]);
    }

    @Override
    protected boolean savePreset(String name) {
        try {
            // The saved form matches toJson; a JSONException returns false, so the failure toast
            // is shown.
            return PresetManager.getInstance(this).savePreset("equalize", name, toJson());
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    protected String getEffectName() {
        return "equalize";
    }

    @Override
    protected void returnResult() {
        JSONObject json;
        try {
            json = toJson();
        } catch (JSONException e) {
            // If the JSON cannot be built, Done does nothing and the editor stays open.
            return;
        }
        Intent result = new Intent()
                .putExtra("EXTRA_ENABLED", enableSwitch.isChecked())
                .putExtra("EXTRA_DATA_JSON", json.toString());
        setResult(RESULT_OK, result);
        finish();
    }
}
