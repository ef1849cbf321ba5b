/*
 * Holds the bass settings (gain, cutoff frequency and width mode), parsed from "bass_"-prefixed
 * JSON keys plus "width_type". Values are returned as given, with no unit conversion.
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 低音
 */
public class BassEffect extends AudioEffect {
    /**
     * 增益
     */
    private int gain;
    /**
     * 截止频率
     */

    private int frequency;

    /**
     *  宽度模式
     */
    private String widthType;

    @Override
    public String getName() {
        return "Bass";
    }

    @Override
    public String getDisplayName(Context context) {
        if(context == null) return getName();
        return context.getString(R.string.audeffect_bass);
    }

    @Override
    protected void parseParams(JSONObject config) {
        // All five keys are required, including the two unit strings. A missing one throws before
        // any field is assigned, so gain and frequency stay 0 and widthType stays null.
        try {
            String gainUnit = config.getString("bass_gain_unit");
            String frequencyUnit = config.getString("bass_frequency_unit");
            String widthType = config.getString("width_type");
            // getInt truncates a fractional value, e.g. 120.7 becomes 120.
            int frequency = config.getInt("bass_frequency");
            int gain = config.getInt("bass_gain");
            this.frequency = frequency;
            this.gain = gain;
            this.widthType = widthType;
        } catch (JSONException ignored) {
        }
    }

    public int getGain() {
        return gain;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getWidthType() {
        return this.widthType;
    }
}
