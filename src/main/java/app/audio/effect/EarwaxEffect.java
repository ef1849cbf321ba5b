/*
 * Describes the parameterless Earwax audio effect by a fixed internal name and a display name
 * localized from string resources.
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import org.json.JSONObject;

/**
 * Earwax effect
 * Applies Earwax filter effect
 */
public class EarwaxEffect extends AudioEffect {
    
    @Override
    public String getName() {
        return "Earwax";
    }
    
    @Override
    public String getDisplayName(Context context) {
        // Without a Context no resource can be read, so the internal name is shown instead.
        if (context == null) return getName();
        return context.getString(R.string.audeffect_earwax);
    }
    
    @Override
    protected void parseParams(JSONObject paramsJson) {
        // No parameters needed for earwax
    }
}
