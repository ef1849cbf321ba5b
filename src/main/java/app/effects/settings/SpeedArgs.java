/*
 * Speed settings pass from SpeedArgsBuilder's Bundle through fromBundle into an instance. Its
 * createIntent opens SpeedEffectActivity with the stored speed and enabled flag.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.SpeedEffectActivity;

public class SpeedArgs extends EffectSettings {
    /**
     * Stays 0 when the bundle is null or empty, but becomes 100 when a non-empty bundle lacks
     * ARG_SPEED. For example, a bundle holding only ARG_SPEED_ENABLED=false gives speed 100,
     * disabled.
     */
    private int speed;

    /**
     * Constructs a new arguments
     *
     * @param args the bundle to use
     * @return the args instance
     */
    public static SpeedArgs fromBundle(Bundle args) {
        SpeedArgs speedArgs = new SpeedArgs();
        speedArgs.readArguments(args);
        return speedArgs;
    }

    @Override
    public Intent createIntent(Context context, String inputPath, long duration) {
        // A null context yields a null Intent rather than an exception, so callers must check the
        // result.
        if (context == null) {
            return null;
        }

        return SpeedEffectActivity.createIntent(context, inputPath, duration, speed, getEnabled());
    }

    public void readArguments(Bundle incomingArgs) {
        // Empty bundles are skipped, so the enabled flag is not set to its true default either.
        if (incomingArgs == null || incomingArgs.isEmpty()) {
            return;
        }

        speed = incomingArgs.getInt("ARG_SPEED", 100);
        setEnabled(incomingArgs.getBoolean("ARG_SPEED_ENABLED", true));
    }

    public static class SpeedArgsBuilder {
        private Bundle args;

        private SpeedArgsBuilder() {
            this.args = new Bundle();
        }

        public static SpeedArgsBuilder create() {
            return new SpeedArgsBuilder();
        }

        public Bundle getBundle() {
            return args;
        }

        public SpeedArgsBuilder setSpeed(int value) {
            args.putInt("ARG_SPEED", value);
            return this;
        }

        public SpeedArgsBuilder setSpeedEnabled(boolean value) {
            args.putBoolean("ARG_SPEED_ENABLED", value);
            return this;
        }
    }
}
