/*
 * Holds chorus parameters (delay, rate, decay and depth) parsed from JSON. The delay is normalized
 * to milliseconds when read. Only the delay carries a unit, and the other values pass through as
 * parsed.
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合声
 */
public class ChorusEffect extends AudioEffect {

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
     * 衰减
     */
    private float decay;

    /**
     * 深度
     */
    private float depth;

    @Override
    public String getName() {
        return "Chorus";
    }

    @Override
    public String getDisplayName(Context context) {
        if(context == null) return getName();
        return context.getString(R.string.audeffect_chorus);
    }

    @Override
    protected void parseParams(JSONObject config) {
        // Any missing required key aborts before assignment, leaving every numeric field at 0 and
        // delayUnit null.
        try {
            float delay = (float) config.getDouble("delay");
            float rate = (float) config.getDouble("rate");
            float decay = (float) config.getDouble("decay");
            float depth = (float) config.getDouble("depth");
            // The delay unit is required; rateUnit is optional and not used.
            String delayUnit = config.getString("delay_unit");
            String rateUnit = config.optString("rate_unit");
            this.delay = delay;
            this.rate = rate;
            this.decay = decay;
            this.depth = depth;
            this.delayUnit = delayUnit;
        } catch (JSONException ignored) {
        }
    }

    /**
     * Returned as parsed, since no rate unit is applied.
     */
    public float getRate() {
        return this.rate;
    }

    /**
     * 获取延迟时间 单位 毫秒
     */
    public float getDelayMs() {
        // A "seconds" unit, in any case, multiplies by 1000, e.g. 0.02 gives 20. Any other unit,
        // including null, is taken as milliseconds already.
        if("seconds".equalsIgnoreCase(delayUnit)) {
            return delay * 1000;
        }
        return delay;
    }

    /**
     * 衰减
     */
    public float getDecay() {
        return this.decay;
    }

    /**
     * 深度
     */
    public float getDepth() {
        return this.depth;
    }
}
