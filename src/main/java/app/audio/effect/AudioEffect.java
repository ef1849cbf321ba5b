/*
 * Defines the common base for the audio effects and the factory that builds one from a name tag
 * plus a JSON config. create maps the tag to an EffectType through parseType and instantiates the
 * matching subclass. It then sets enabled, then type, and finally the subclass's own parameters
 * via parseParams. Subclasses supply a fixed internal name and a localized display name, while
 * type and enabled are the state every effect shares.
 */
package app.audio.effect;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 基类——音效接口
 */
public abstract class AudioEffect {
    /**
     * Every constant except UNKNOWN has both a tag in parseType and a subclass in create, so a new
     * type needs an entry in both switches.
     */
    public enum EffectType {
        UNKNOWN, // 未知
        TRIM, // 裁剪
        FADE, // 淡入淡出
        DELAY, // 延迟
        SPEED, // 速度
        AMPLIFY, // 扩大
        EQUALIZE, // 平衡
        ECHO, // 回声
        CHORUS, // 合声
        FLANGER, // 拗音
        BASS, // 低音
        PITCH, // 音调
        TREBLE, // 高音
        EARWAX, // 耳壁
    }

    // 音效类型
    private EffectType type = EffectType.UNKNOWN;
    // 是否使用该音效
    private boolean enabled = true;

    // 获取名字
    public abstract String getName();
    // 获取展示名字
    public abstract String getDisplayName(Context context);

    // 解析其他参数
    protected abstract void parseParams(JSONObject config);

    /**
     * Matching ignores case and surrounding whitespace, so " Echo " gives ECHO. Null, empty or
     * unrecognized tags give UNKNOWN.
     */
    public static EffectType parseType(String nameTag) {
        if (TextUtils.isEmpty(nameTag)) return EffectType.UNKNOWN;
        EffectType type =EffectType.UNKNOWN;
        switch (nameTag.toLowerCase().trim()) {
            case "trim":
                type =EffectType.TRIM;
                break;
            case "fade":
                type =EffectType.FADE;
            break;
            case "delay":
                type =EffectType.DELAY;
                break;
            case "speed":
                type =EffectType.SPEED;
                break;
            case "amplify":
                type =EffectType.AMPLIFY;
                break;
            case "equalize":
                type =EffectType.EQUALIZE;
                break;
            case "echo":
                type =EffectType.ECHO;
                break;
            case "chorus":
                type =EffectType.CHORUS;
                break;
            case "flanger":
                type =EffectType.FLANGER;
                break;
            case "bass":
                type =EffectType.BASS;
                break;
            case "treble":
                type =EffectType.TREBLE;
                break;
            case "earwax":
                type =EffectType.EARWAX;
                break;
            case "pitch":
                type =EffectType.PITCH;
                break;
        }

        return type;
    }

    /**
     * Returns null when config is null or the tag maps to UNKNOWN, so callers must check the
     * result.
     */
    public static AudioEffect create(String nameTag, JSONObject config) {
        if (config == null) return null;
        AudioEffect effect = null;
        EffectType nameType = parseType(nameTag);
        switch (nameType) {
            case TRIM:
                effect = new TrimEffect();
                break;
            case FADE:
                effect = new FadeEffect();
                break;
            case DELAY:
                effect = new DelayEffect();
                break;
            case SPEED:
                effect = new SpeedEffect();
                break;
            case AMPLIFY:
                effect = new AmplifyEffect();
                break;
            case ECHO:
                effect = new EchoEffect();
                break;
            case CHORUS:
                effect = new ChorusEffect();
                break;
            case FLANGER:
                effect = new FlangerEffect();
                break;
            case EQUALIZE:
                effect = new EqualizerEffect();
                break;
            case BASS:
                effect = new BassEffect();
                break;
            case TREBLE:
                effect = new TrebleEffect();
                break;
            case EARWAX:
                effect = new EarwaxEffect();
                break;
            case PITCH:
                effect = new PitchEffect();
                break;
        }
        // parseParams runs last. Effects whose parsers catch JSONException still come back
        // non-null from a bad config, just with default parameters.
        if (effect != null) {
            // optBoolean yields false when "enabled" is absent, so the field's default of true
            // holds only for effects built without create.
            effect.setEnabled(config.optBoolean("enabled"));
            effect.setType(nameType);
            effect.parseParams(config);
        }
        return effect;
    }

    /**
     * create sets this after construction, and an effect built directly keeps UNKNOWN.
     */
    public void setType(EffectType type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // 获取音效类型
    public EffectType getType() {
        return type;
    }

    // 是否使用当前音效
    public boolean isEnabled() {
        return enabled;
    }

}
