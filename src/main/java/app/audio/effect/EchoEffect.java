/*
 * Holds echo delay and decay parsed from JSON. The delay is converted to seconds or milliseconds
 * on demand, depending on whether delay_unit reads "seconds".
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回声
 */
public class EchoEffect extends AudioEffect {
    /**
     * 延迟
     */
    private float delay;

    /**
     * 延迟单位
     */
    private String delayUnit;

    /**
     * 衰减
     */
    private float decay;

    @Override
    public String getName() {
        return "Echo";
    }

    @Override
    public String getDisplayName(Context context) {
        if(context == null) return getName();
        return context.getString(R.string.audeffect_echo);
    }

    @Override
    protected void parseParams(JSONObject config) {
        // delay, decay and delay_unit are all required, and a missing one leaves every field
        // unset.
        try {
            float delay = (float) config.getDouble("delay");
            float decay = (float) config.getDouble("decay");
            String delayUnit = config.getString("delay_unit");
            this.delay = delay;
            this.decay = decay;
            this.delayUnit = delayUnit;
        } catch (JSONException ignored) {
        }
    }

    /**
     * 获取延迟，单位 秒
     */
    public float getDelayInSeconds() {
        // Seconds pass through, and anything else counts as milliseconds, e.g. 250 gives 0.25.
        if("seconds".equalsIgnoreCase(delayUnit)) {
            return delay;
        }else {
            return delay/1000;
        }
    }

    /**
     * 获取延迟时间 单位 毫秒
     */
    public float getDelayMs() {
        // Mirrors getDelayInSeconds: 0.5 seconds gives 500, while a millisecond value is returned
        // unchanged.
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
}
