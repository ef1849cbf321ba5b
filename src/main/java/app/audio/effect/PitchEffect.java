/*
 * Holds a pitch value and a main frequency parsed from JSON, both returned exactly as parsed.
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  音调
 */
public class PitchEffect extends AudioEffect {

    /**
     * 音调
     */
    private float pitch;
    /**
     * 主频
     */
    private float mainFrequency;

    @Override
    public String getName() {
        return "Pitch";
    }

    @Override
    public String getDisplayName(Context context) {
        if(context == null) return getName();
        return context.getString(R.string.audeffect_pitch);
    }

    @Override
    protected void parseParams(JSONObject config) {
        try {
            // pitch_frequency_unit is required although it is not stored, so a config lacking it
            // leaves pitch and mainFrequency at 0.
            float pitch= (float) config.getDouble("pitch");
            float mainFrequency = (float) config.getDouble("pitch_main_frequency");
            String frequencyUnit = config.getString("pitch_frequency_unit");
            this.pitch = pitch;
            this.mainFrequency = mainFrequency;
        } catch (JSONException ignored) {
        }
    }

    public float getPitch() {
        return this.pitch;
    }
    /**
     * No unit conversion is applied, so the frequency is in whatever unit the config used.
     */
    public float getMainFrequency() {
        return mainFrequency;
    }
}
