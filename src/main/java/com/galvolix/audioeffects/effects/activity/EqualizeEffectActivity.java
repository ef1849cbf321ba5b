package com.galvolix.audioeffects.effects.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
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
import package_.if_.if_.else_.presets.DecibelUtils;
import package_.if_.if_.else_.presets.PresetManager;

/**
 * Equalizer editor: a preamp and the ten DecibelUtils bands, each -20 to +20 dB in 0.1 dB steps.
 * A built-in preset sets all eleven levels (its first value is the preamp); user presets are
 * saved and loaded through the preset bar.
 */
public class EqualizeEffectActivity extends BaseEffectActivity {

    private SwitchCompat enableSwitch;
    private AudioPreview audioPreview;
    private Spinner presetSpinner;
    private SeekBar preampSeek;
    private TextView preampValue;
    private SeekBar[] bandSeeks;
    private TextView[] bandValues;
    private float maxFrequency;
    private String presetName;
    /** The built-in preset the spinner shows; selecting it again applies nothing. */
    private int shownPreset;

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

    private SeekBar.OnSeekBarChangeListener levelListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            showLevels();
            updatePreview();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    private static float level(SeekBar seekBar) {
        return DecibelUtils.indexToLevel(seekBar.getProgress());
    }

    private void showLevels() {
        preampValue.setText(String.format(Locale.US, "%.1f dB", level(preampSeek)));
        for (int i = 0; i < bandSeeks.length; i++) {
            bandValues[i].setText(String.format(Locale.US, "%.1f dB", level(bandSeeks[i])));
        }
    }

    private void setLevels(float preamp, float[] bands) {
        preampSeek.setProgress(DecibelUtils.levelToIndex(preamp));
        for (int i = 0; i < bandSeeks.length && i < bands.length; i++) {
            bandSeeks[i].setProgress(DecibelUtils.levelToIndex(bands[i]));
        }
        showLevels();
    }

    private void applyPreset(int index) {
        presetName = DecibelUtils.getPresetNames()[index];
        Float[] levels = DecibelUtils.getPresetLevels(presetName);
        float[] bands = new float[levels.length - 1];
        for (int i = 0; i < bands.length; i++) {
            bands[i] = levels[i + 1];
        }
        setLevels(levels[0], bands);
    }

    private void showPreset(int index) {
        shownPreset = index;
        presetSpinner.setSelection(index);
    }

    private void updatePreview() {
        if (!enableSwitch.isChecked()) {
            audioPreview.reset();
            return;
        }
        audioPreview.setOutputFile(buildCommand(), testFile.getAbsolutePath(), false);
    }

    /**
     * The preamp as a volume, then one equalizer per band below half the sample rate, as the
     * editor screen renders the effect.
     */
    protected Command buildCommand() {
        float startSec = audioPreview.getStartSeek() / 1000.0f;
        float endSec = audioPreview.getEndSeek() / 1000.0f;
        String filter = "atrim=" + startSec + ":" + endSec + ",volume=" + level(preampSeek) + "dB";
        Float[] frequencies = DecibelUtils.getBandFrequencies();
        for (int i = 0; i < bandSeeks.length; i++) {
            if (maxFrequency <= 0 || frequencies[i] < maxFrequency / 2.0f) {
                filter += ",equalizer=" + String.format(Locale.US, "%.1f", frequencies[i])
                        + ":width_type=o:width=1:g=" + level(bandSeeks[i]);
            }
        }
        Command.CommandBuilder builder = new Command.CommandBuilder();
        builder.addDefaults();
        builder.addOption("-i", audioPath);
        builder.addFlag("-vn");
        builder.addOption("-filter:a", filter);
        builder.addOutput(testFile.getAbsolutePath(), true);
        return builder.build();
    }

    private JSONObject toJson() throws JSONException {
        JSONObject bands = new JSONObject();
        Float[] frequencies = DecibelUtils.getBandFrequencies();
        for (int i = 0; i < bandSeeks.length; i++) {
            bands.put(String.valueOf(frequencies[i]), level(bandSeeks[i]));
        }
        return new JSONObject()
                .put("gain_unit", "dB")
                .put("band_unit", "Hz")
                .put("preset", presetName)
                .put("preamp", level(preampSeek))
                .put("bands", bands);
    }

    @Override
    protected void initViews() {
        audioPreview = findViewById(ViewIds.audio_preview);
        enableSwitch = findViewById(ViewIds.sw_toggle_enable_effect);
        presetSpinner = findViewById(ViewIds.spinner_equalizer_presets);
        preampSeek = findViewById(ViewIds.preamp_seek);
        preampValue = findViewById(ViewIds.preamp_value);
        preampSeek.setMax(400);

        ArrayAdapter<String> presets = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                DecibelUtils.getPresetNames());
        presets.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        presetSpinner.setAdapter(presets);

        ViewGroup bandsView = findViewById(ViewIds.equalizer_bands);
        LayoutInflater inflater = LayoutInflater.from(this);
        Float[] frequencies = DecibelUtils.getBandFrequencies();
        bandSeeks = new SeekBar[frequencies.length];
        bandValues = new TextView[frequencies.length];
        for (int i = 0; i < frequencies.length; i++) {
            View row = inflater.inflate(LayoutRes.equalizer_band_item, bandsView, false);
            float freq = frequencies[i];
            ((TextView) row.findViewById(ViewIds.equalizer_band)).setText(freq < 1000
                    ? String.format(Locale.US, "%d Hz", (int) freq) : String.format(Locale.US, "%d kHz", (int) freq / 1000));
            bandSeeks[i] = row.findViewById(ViewIds.equalizer_seek);
            bandValues[i] = row.findViewById(ViewIds.equalizer_value);
            bandSeeks[i].setMax(400);
            bandsView.addView(row);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_equalize_effect);
        setTitle(StringRes.audeffect_effect_equalizer_title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            JSONObject preset = PresetManager.getInstance(this).findPreset(data.getDataString(), "equalize");
            if (preset == null) {
                return;
            }
            try {
                JSONObject values = preset.getJSONObject("data");
                JSONObject bands = values.getJSONObject("bands");
                Float[] frequencies = DecibelUtils.getBandFrequencies();
                float[] levels = new float[frequencies.length];
                for (int i = 0; i < levels.length; i++) {
                    levels[i] = (float) bands.optDouble(String.valueOf(frequencies[i]), 0);
                }
                setLevels((float) values.getDouble("preamp"), levels);
                presetName = data.getDataString();
            } catch (JSONException e) {
                // A preset without levels leaves the current ones.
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
        enableSwitch.setChecked(data.getBooleanExtra("ARG_EQUALIZE_ENABLED", true));
        maxFrequency = data.getFloatExtra("ARG_MAX_FREQUENCY", 0);

        // Levels given by the caller are kept; without them the named (or first) preset applies.
        String name = data.getStringExtra("ARG_EQUALIZE_PRESET");
        int index = Math.max(0, Arrays.asList(DecibelUtils.getPresetNames()).indexOf(name));
        float[] bands = data.getFloatArrayExtra("ARG_EQUALIZE_BANDS");
        if (name != null && bands != null && bands.length > 0) {
            setLevels(data.getFloatExtra("ARG_EQUALIZE_PREAMP", 0), bands);
            presetName = name;
        } else {
            applyPreset(index);
        }
        showPreset(index);

        preampSeek.setOnSeekBarChangeListener(levelListener);
        for (SeekBar seekBar : bandSeeks) {
            seekBar.setOnSeekBarChangeListener(levelListener);
        }
        presetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != shownPreset) {
                    shownPreset = position;
                    applyPreset(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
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
        audioPreview.setMainUri(Uri.parse(audioPath), (int) totalDuration);
    }

    @Override
    protected boolean isValidPresetName(String name) {
        return !TextUtils.isEmpty(name);
    }

    @Override
    protected void resetEffect() {
        applyPreset(0);
        showPreset(0);
    }

    @Override
    protected boolean savePreset(String name) {
        try {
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
        Intent result = new Intent().putExtra("EXTRA_ENABLED", enableSwitch.isChecked());
        try {
            result.putExtra("EXTRA_DATA_JSON", toJson().toString());
        } catch (JSONException e) {
            // Without the levels AudioEffects answers with "enabled" only.
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
