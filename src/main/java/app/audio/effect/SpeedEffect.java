/*
 * Holds a single integer speed value parsed from JSON.
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调速
 */
public class SpeedEffect extends AudioEffect {
    private int speed;

    @Override
    public String getName() {
        return "Speed";
    }

    @Override
    public String getDisplayName(Context context) {
        if(context == null) return getName();
        return context.getString(R.string.audeffect_speed);
    }

    @Override
    protected void parseParams(JSONObject config) {
        try {
            // getInt truncates, so 1.5 becomes 1. speed_unit is required but not kept, and a
            // missing one leaves speed at 0.
            int speed = config.getInt("speed");
            String speedUnit = config.getString("speed_unit");
            this.speed = speed;
        } catch (JSONException ignored) {
        }
    }

    /**
     * 速度
     */
    public int getSpeed() {
        return this.speed;
    }
}
