/*
 * Carries chorus settings from a Bundle to ChorusEffectActivity. ChorusArgsBuilder stores delay,
 * decay factor, depth, rate and an enabled flag under ARG_CHORUS_* keys, fromBundle parses them,
 * and createIntent forwards them with the input path and duration.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.ChorusEffectActivity;

public class ChorusArgs extends EffectSettings {


    /**
     * Each value stays -1 when its key is absent, because this initializer and readArguments both
     * use -1 as the default.
     */
    private float delay = -1, decayFactor = -1, depth = -1, rate = -1;

    /**
     * Constructs a new arguments
     *
     * @param args the bundle to use
     * @return the args instance
     */
    public static ChorusArgs fromBundle(Bundle args) {
        ChorusArgs chArgs = new ChorusArgs();
        chArgs.readArguments(args);
        return chArgs;
    }

    @Override
    public Intent createIntent(Context context, String inputPath, long duration) {
        // The argument order must match the activity's parameter list: delay, decayFactor, depth,
        // rate. Swapping two of these floats still compiles but mixes up the settings.
        return ChorusEffectActivity.createIntent(context, inputPath, duration, delay, decayFactor, depth, rate, getEnabled());
    }

    public void readArguments(Bundle incomingArgs) {
        if (incomingArgs == null) {
            return;
        }

        delay = incomingArgs.getFloat("ARG_CHORUS_DELAY", -1);
        decayFactor = incomingArgs.getFloat("ARG_CHORUS_DECAY_FACTOR", -1);
        depth = incomingArgs.getFloat("ARG_CHORUS_DEPTH", -1);
        rate = incomingArgs.getFloat("ARG_CHORUS_RATE", -1);
        // A bundle without ARG_CHORUS_ENABLED turns the effect on, while a null bundle changes
        // nothing.
        setEnabled(incomingArgs.getBoolean("ARG_CHORUS_ENABLED", true));
    }

    /**
     * Builder keys must match the strings readArguments reads. A typo in a key makes that setting
     * fall back to -1.
     */
    public static class ChorusArgsBuilder {

        private Bundle args;

        private ChorusArgsBuilder() {
            this.args = new Bundle();
        }

        public static ChorusArgsBuilder create() {
            return new ChorusArgsBuilder();
        }

        public Bundle getBundle() {
            return args;
        }

        public ChorusArgsBuilder setDecayFactor(float value) {
            args.putFloat("ARG_CHORUS_DECAY_FACTOR", value);
            return this;
        }

        public ChorusArgsBuilder setChorusEnabled(boolean value) {
            args.putBoolean("ARG_CHORUS_ENABLED", value);
            return this;
        }

        public ChorusArgsBuilder setDelay(float value) {
            args.putFloat("ARG_CHORUS_DELAY", value);
            return this;
        }

        public ChorusArgsBuilder setDepth(float value) {
            args.putFloat("ARG_CHORUS_DEPTH", value);
            return this;
        }

        public ChorusArgsBuilder setRate(float value) {
            args.putFloat("ARG_CHORUS_RATE", value);
            return this;
        }
    }
}
