/*
 * Holds the bass effect settings. BassArgsBuilder writes ARG_BASS and an enabled flag into a
 * Bundle, fromBundle reads them back into an instance, and createIntent hands them to
 * BassEffectActivity along with the input path and duration.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.BassEffectActivity;

public class BassArgs extends EffectSettings {


    /**
     * Stays -1 only when readArguments gets a null bundle. A non-null bundle without ARG_BASS
     * yields 0, because getInt is called there without a default.
     */
    private int bass = -1;

    /**
     * Constructs a new arguments
     *
     * @param args the bundle to use
     * @return the args instance
     */
    public static BassArgs fromBundle(Bundle args) {
        BassArgs bArgs = new BassArgs();
        bArgs.readArguments(args);
        return bArgs;
    }

    @Override
    public Intent createIntent(Context context, String inputPath, long duration) {
        return BassEffectActivity.createIntent(context, inputPath, duration, bass, getEnabled());
    }

    public void readArguments(Bundle incomingArgs) {
        if (incomingArgs == null) {
            return;
        }

        bass = incomingArgs.getInt("ARG_BASS");
        // A bundle that lacks ARG_BASS_ENABLED counts as enabled.
        setEnabled(incomingArgs.getBoolean("ARG_BASS_ENABLED", true));
    }

    public static class BassArgsBuilder {

        private Bundle args;

        private BassArgsBuilder() {
            this.args = new Bundle();
        }

        public static BassArgsBuilder create() {
            return new BassArgsBuilder();
        }

        public Bundle getBundle() {
            return args;
        }

        public BassArgsBuilder setBass(int value) {
            args.putInt("ARG_BASS", value);
            return this;
        }

        public BassArgsBuilder setBassEnabled(boolean isEnabled) {
            args.putBoolean("ARG_BASS_ENABLED", isEnabled);
            return this;
        }
    }
}
