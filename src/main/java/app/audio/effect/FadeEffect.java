/*
 * Holds fade-in and fade-out switches and durations parsed from JSON, and reports each duration in
 * seconds. Durations are stored as whole numbers in the configured unit and are converted only
 * when read.
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 淡入淡出
 */
public class FadeEffect extends AudioEffect {
    /**
     * 是否淡入
     */
    private boolean fadeIn;
    /**
     * 是否淡出
     */
    private boolean fadeOut;
    /**
     * 淡入的声音持续的时长
     */
    private int fadeInDuration;
    /**
     * 淡出的声音持续的时长
     */
    private int fadeOutDuration;
    /**
     * 时长单位
     */
    private String durationUnit;

    @Override
    public String getName() {
        return "Fade";
    }

    @Override
    public String getDisplayName(Context context) {
        if(context == null) return getName();
        return context.getString(R.string.audeffect_fade);
    }

    @Override
    protected void parseParams(JSONObject config) {
        // All five keys are required. If any is missing, both fades stay off with zero durations.
        try {
            boolean isFadeIn = config.getBoolean("fade_in");
            boolean isFadeOut = config.getBoolean("fade_out");
            // getInt truncates fractional input, so a duration of 1.5 given in seconds becomes 1.
            // Sub-second precision needs a millisecond unit.
            int fadeInDuration = config.getInt("fadein_duration");
            int fadeOutDuration = config.getInt("fadeout_duration");
            String durationUnit = config.getString("duration_unit");
            this.fadeIn = isFadeIn;
            this.fadeOut = isFadeOut;
            this.fadeInDuration = fadeInDuration;
            this.fadeOutDuration = fadeOutDuration;
            this.durationUnit = durationUnit;
        } catch (JSONException ignored) {
        }
    }

    /**
     * 是否使用淡入
     */
    public boolean isFadeIn() {
        return fadeIn;
    }

    /**
     * 是否使用淡出
     */
    public boolean isFadeOut() {
        return fadeOut;
    }

    public float getFadeInDuration() {
        // Only a "seconds" unit, in any case, passes through. Any other unit, including null, is
        // treated as milliseconds, e.g. 1500 gives 1.5.
        if("seconds".equalsIgnoreCase(durationUnit)) {
            return fadeInDuration;
        } else {
            // Dividing by 1000.0F keeps the fraction, whereas integer division would turn 1500
            // into 1.
            return fadeInDuration/1000.0F;
        }
    }

    public float getFadeOutDuration() {
        if("seconds".equalsIgnoreCase(durationUnit)) {
            return fadeOutDuration;
        }else {
            return fadeOutDuration / 1000.0F;
        }
    }
}
