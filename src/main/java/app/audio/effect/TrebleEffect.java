/*
 * Holds the treble settings (gain, cutoff frequency and width mode), parsed from
 * "treble_"-prefixed JSON keys plus "width_type". They are returned without unit conversion.
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 高音
 */
public class TrebleEffect extends AudioEffect {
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
        return "Treble";
    }

    @Override
    public String getDisplayName(Context context) {
        if(context == null) return getName();
        return context.getString(R.string.audeffect_treble);
    }

    @Override
    protected void parseParams(JSONObject config) {
        // Both unit strings are required though neither is kept. A missing key among the five
        // leaves gain and frequency at 0 and widthType null.
        try {
            String frequencyUnit = config.getString("treble_frequency_unit");
            String gainUnit = config.getString("treble_gain_unit");
            String widthType = config.getString("width_type");
            // getInt truncates fractional input, e.g. 3000.9 becomes 3000.
            int frequency = config.getInt("treble_frequency");
            int gain = config.getInt("treble_gain");
            this.frequency = frequency;
            this.gain = gain;
            this.widthType = widthType;
        } catch (JSONException ignored) {
        }
    }

    /**
     * 增益
     */
    public int getGain() {
        return this.gain;
    }

    /**
     * 频率
     */
    public int getFrequency() {
        return this.frequency;
    }

    /**
     * 宽度模式
     */
    public String getWidthType() {
        return this.widthType;
    }
}
