/*
 * Holds flanger settings parsed from JSON: delay, depth, rate, phase, feedback and mix. The parse
 * requires several unit and mode strings but keeps only the delay unit. getDelay uses that unit to
 * return milliseconds, and every other value is returned as parsed.
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拗音
 */

public class FlangerEffect extends AudioEffect {

    /**
     * 延迟
     */
    private float delay;

    /**
     * 延迟单位
     */
    private String delayUnit;

    /**
     * 速率
     */
    private float rate;


    /**
     * 深度
     */
    private float depth;

    /**
     * 相位
     */
    private int phase;


    /**
     * 反馈
     */
    private int feedback;

    /**
     * 混合
     */
    private int mix;

    @Override
    public String getName() {
        return "Flanger";
    }

    @Override
    public String getDisplayName(Context context) {
        if(context == null) return getName();
        return context.getString(R.string.audeffect_flanger);
    }

    @Override
    protected void parseParams(JSONObject config) {
        try {
            // delay_unit, rate_unit, feedback_unit, interp and shape are all required even though
            // only delay_unit is stored. A config without interp or shape therefore leaves every
            // field at its default.
            String delayUnit = config.getString("delay_unit");
            String rateUnit = config.getString("rate_unit");
            String feedbackUnit = config.getString("feedback_unit");
            String interp = config.getString("interp");
            String shape = config.getString("shape");
            float delay= (float) config.getDouble("delay");
            float depth= (float) config.getDouble("depth");
            // feedback, mix and phase go through getInt and lose any fraction, e.g. 0.7 becomes 0.
            int feedback= config.getInt("feedback");
            int mix= config.getInt("mix");
            float rate = (float) config.getDouble("rate");
            int phase = config.getInt("phase");

            this.delay = delay;
            this.depth = depth;
            this.feedback = feedback;
            this.mix = mix;
            this.rate = rate;
            this.phase = phase;

            this.delayUnit = delayUnit;


        } catch (JSONException ignored) {
        }
    }


    /**
     * 相位
     */
    public int getPhase() {
        return this.phase;
    }

    /**
     * 反馈
     */
    public int getFeedback() {
        return feedback;
    }


    /**
     * 混合
     */
    public int getMix() {
        return mix;
    }

    /**
     * 速率
     */
    public float getRate() {
        return this.rate;
    }

    public float getDepth() {
        return this.depth;
    }

    public float getDelay() {
        // A "seconds" delay, compared without case, is scaled by 1000, e.g. 0.002 gives 2. Any
        // other unit is returned as is.
        if("seconds".equalsIgnoreCase(this.delayUnit)) {
            return delay*1000;
        }else {
            return delay;
        }
    }
}
