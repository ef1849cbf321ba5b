/*
 * Holds per-channel delay times parsed from JSON. It serves one channel's delay in milliseconds or
 * all channels' delays in seconds. channelCount sizes the delays array and bounds every lookup.
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DelayEffect extends AudioEffect{

    /**
     * 延迟时间
     */
    private float []delays;

    /**
     * 延迟时间的单位
     */
    private String delayUnit;

    /**
     * 声道数
     */
    private int channelCount;

    @Override
    public String getName() {
        return "Delay";
    }

    @Override
    public String getDisplayName(Context context) {
        if(context == null) return getName();
        return context.getString(R.string.audeffect_delay);
    }

    @Override
    protected void parseParams(JSONObject config) {
        try {
           int channels =  config.getInt("channels_count");
           String unit = config.getString("delay_unit");
           // The array is sized by channels_count, not by the JSON array. Extra entries are
           // dropped and missing ones stay 0, e.g. 2 channels with [10] gives [10, 0].
           float []delays = new float[channels];
            JSONArray array = config.getJSONArray("delays");
            for (int i=0;i<array.length();i++) {
                if(i < channels)
                    delays[i] = (float) array.getDouble(i);
            }
            this.channelCount = channels;
            this.delayUnit = unit;
            this.delays = delays;
        } catch (JSONException ignored) {
        }
    }

    /**
     * 获取延迟时间，单位毫秒
     */
    public float getDelay(int channels) {
        // Out-of-range indices return 0 instead of throwing. This includes any index before a
        // successful parse, while channelCount is still 0.
        if(channels >=channelCount || channels < 0) return 0;
        if("seconds".equalsIgnoreCase(delayUnit)) {
            return delays[channels]*1000;
        } else {
            return delays[channels];
        }
    }

    /**
     * 获取延迟 （秒）
     */
    public float[] getDelays() {
        // Null before a successful parse or when channelCount is not positive. Otherwise it
        // returns a fresh array in seconds, with millisecond values divided by 1000, e.g. 250
        // becomes 0.25.
        if(channelCount <=0) return null;
        float []delays = new float[channelCount];
        int i = 0;
        for (float e:this.delays) {
            if("seconds".equalsIgnoreCase(delayUnit)) {
                delays[i++] = e;
            } else {
                delays[i++] = e/1000;
            }
        }
        return delays;
    }

    public int getChannelCount() {
        return channelCount;
    }
}
