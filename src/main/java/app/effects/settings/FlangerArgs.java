/*
 * Flanger settings move through a Bundle. FlangeArgsBuilder stores three float and three int
 * parameters plus an enabled flag, fromBundle parses them through readArguments, and createIntent
 * forwards them to FlangeEffectActivity with the input path and duration.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.FlangeEffectActivity;

public class FlangerArgs extends EffectSettings {


    /**
     * Delay, depth and rate are floats, while feedback, mix and phase are ints. The builder's
     * setters write the same types, which readArguments needs, because a Bundle getter returns its
     * default when the stored type differs.
     */
    private float delay = -1, depth = -1, rate = -1;
    private int feedback = -1, mix = -1, phase = -1;

    /**
     * Constructs a new arguments
     *
     * @param args the bundle to use
     * @return the args instance
     */
    public static FlangerArgs fromBundle(Bundle args) {
        FlangerArgs flangerArgs = new FlangerArgs();
        flangerArgs.readArguments(args);
        return flangerArgs;
    }

    @Override
    public Intent createIntent(Context context, String inputPath, long duration) {
        // Parameters go in the order delay, depth, feedback, mix, rate, phase. This interleaves
        // the float and int fields instead of following their declaration order.
        return FlangeEffectActivity.createIntent(context, inputPath, duration, delay, depth, feedback, mix, rate, phase, getEnabled());
    }

    public void readArguments(Bundle incomingArgs) {
        if (incomingArgs == null) {
            return;
        }

        // These keys carry no flanger prefix, unlike ARG_FLANGER_ENABLED. Each missing key leaves
        // its value at -1.
        delay = incomingArgs.getFloat("ARG_DELAY", -1);
        depth = incomingArgs.getFloat("ARG_DEPTH", -1);
        feedback = incomingArgs.getInt("ARG_FEEDBACK", -1);
        mix = incomingArgs.getInt("ARG_MIX", -1);
        rate = incomingArgs.getFloat("ARG_RATE", -1);
        phase = incomingArgs.getInt("ARG_PHASE", -1);
        // A missing flag means enabled.
        setEnabled(incomingArgs.getBoolean("ARG_FLANGER_ENABLED", true));
    }

    public static class FlangeArgsBuilder {

        private Bundle args;

        private FlangeArgsBuilder() {
            this.args = new Bundle();
        }

        public static FlangeArgsBuilder create() {
            return new FlangeArgsBuilder();
        }

        public Bundle getBundle() {
            return args;
        }

        public FlangeArgsBuilder setDelay(float value) {
            args.putFloat("ARG_DELAY", value);
            return this;
        }

        public FlangeArgsBuilder setFeedback(int value) {
            args.putInt("ARG_FEEDBACK", value);
            return this;
        }

        public FlangeArgsBuilder setFlangerEnabled(boolean value) {
            args.putBoolean("ARG_FLANGER_ENABLED", value);
            return this;
        }

        public FlangeArgsBuilder setDepth(float value) {
            args.putFloat("ARG_DEPTH", value);
            return this;
        }

        public FlangeArgsBuilder setMix(int value) {
            args.putInt("ARG_MIX", value);
            return this;
        }

        public FlangeArgsBuilder setRate(float value) {
            args.putFloat("ARG_RATE", value);
            return this;
        }

        public FlangeArgsBuilder setPhase(int value) {
            args.putInt("ARG_PHASE", value);
            return this;
        }
    }
}
