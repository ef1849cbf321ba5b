/*
 * Holds a gain factor for the amplify effect. The factor is read from the "amplify" key when
 * AudioEffect.create calls parseParams. A missing or non-numeric value is swallowed, which leaves
 * the factor at 0.
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 放大
 */
public class AmplifyEffect extends AudioEffect {

    /**
     * 放大倍数
     */
    private float amplify;

    @Override
    public String getName() {
        return "Amplify";
    }

    @Override
    public String getDisplayName(Context context) {
        if(context == null) return getName();
        return context.getString(R.string.audeffect_amplifier);
    }

    @Override
    protected void parseParams(JSONObject config) {
        try {
            // getDouble throws when the key is absent, so the field is assigned only after this
            // read succeeds.
            float amplify = (float) config.getDouble("amplify");
            // amplify_unit is optional and ignored, so the factor is stored exactly as given.
            String amplifyUnit = config.optString("amplify_unit");
            this.amplify = amplify;
        } catch (JSONException ignored) {
        }
    }

    /**
     * 放大倍数
     */
    public float getAmplify() {
        return this.amplify;
    }
}
