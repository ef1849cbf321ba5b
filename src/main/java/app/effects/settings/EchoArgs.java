/*
 * Echo settings travel through a Bundle. EchoArgsBuilder puts delay, decay factor and an enabled
 * flag under ARG_ECHO_* keys, fromBundle loads them into an instance, and createIntent passes them
 * to EchoEffectActivity with the input path and duration.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.EchoEffectActivity;

public class EchoArgs extends EffectSettings {


    /**
     * -1 marks an unset value. readArguments uses the same -1 default, so a missing key leaves the
     * value at -1.
     */
    private float delay = -1, decayFactor = -1;

    /**
     * Constructs a new arguments
     *
     * @param args the bundle to use
     * @return the args instance
     */
    public static EchoArgs fromBundle(Bundle args) {
        EchoArgs echoArgs = new EchoArgs();
        echoArgs.readArguments(args);
        return echoArgs;
    }

    @Override
    public Intent createIntent(Context context, String inputPath, long duration) {
        // delay comes before decayFactor, and both are floats, so the compiler will not catch them
        // being swapped.
        return EchoEffectActivity.createIntent(context, inputPath, duration, delay, decayFactor, getEnabled());
    }

    public void readArguments(Bundle incomingArgs) {
        if (incomingArgs == null) {
            return;
        }

        delay = incomingArgs.getFloat("ARG_ECHO_DELAY", -1);
        decayFactor = incomingArgs.getFloat("ARG_ECHO_DECAY_FACTOR", -1);
        // The effect is enabled unless the bundle explicitly stores false.
        setEnabled(incomingArgs.getBoolean("ARG_ECHO_ENABLED", true));
    }

    public static class EchoArgsBuilder {

        private Bundle args;

        private EchoArgsBuilder() {
            this.args = new Bundle();
        }

        public static EchoArgsBuilder create() {
            return new EchoArgsBuilder();
        }

        /**
         * The same Bundle instance is returned on every call, not a copy.
         */
        public Bundle getBundle() {
            return args;
        }

        public EchoArgsBuilder setDecayFactor(float value) {
            args.putFloat("ARG_ECHO_DECAY_FACTOR", value);
            return this;
        }

        public EchoArgsBuilder setEchoEnabled(boolean value) {
            args.putBoolean("ARG_ECHO_ENABLED", value);
            return this;
        }

        public EchoArgsBuilder setDelay(float value) {
            args.putFloat("ARG_ECHO_DELAY", value);
            return this;
        }
    }
}
