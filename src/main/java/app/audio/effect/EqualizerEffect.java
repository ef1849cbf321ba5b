/*
 * Holds an equalizer setup parsed from JSON: a preset name, a preamp value and a map from band
 * frequency to gain. The band map is built from the keys of the "bands" object, each key parsed as
 * a float frequency.
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

/**
 * 均衡器
 */

public class EqualizerEffect extends AudioEffect {
    /*
     * 均衡器的根据频率的增益
     */
    private Map<Float,Float> bands;

    /**
     * 预放大
     */
    private float preamp;

    private String presetName;

    public String getPresetName() {
        return this.presetName;
    }

    @Override
    public String getName() {
        return "Equalize";
    }

    @Override
    public String getDisplayName(Context context) {
        if(context == null) return getName();
        return context.getString(R.string.audeffect_equalizer);
    }

    @Override
    protected void parseParams(JSONObject config) {
        try {
            // The two unit strings and the preset are all required, though only the preset is
            // kept.
            String gainUnit = config.getString("gain_unit");
            String bandUnit = config.getString("band_unit");
            String preset = config.getString("preset");
            float preamp = (float) config.getDouble("preamp");
            LogUtil.info("Preset::",preset);

            JSONObject bands = config.getJSONObject("bands");
            Iterator<String> it = bands.keys();
            // An empty bands object returns here, so preamp, bands and presetName all keep their
            // defaults even though they were read.
            if (!it.hasNext()) {
                return;
            }
            // HashMap keeps no frequency order, so callers needing ascending bands must sort. Keys
            // go through Float.parseFloat, so "1000" and "1000.0" land on the same entry and the
            // later one wins.
            Map<Float,Float> bs = new HashMap<>();
            while (it.hasNext()) { // 遍历JSONObject
                String key = it.next();
                bs.put(Float.parseFloat(key),(float)(bands.getDouble(key)));
            }
            this.preamp = preamp;
            this.bands = bs;
            this.presetName = preset;
        } catch (JSONException ignored) {
        }

    }

    public float getPreamp() {
        return this.preamp;
    }

    /**
     * 频率 《——》 增益
     */
    public Map<Float,Float> getBands() {
        return this.bands;
    }
}
