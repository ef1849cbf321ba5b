/*
 * Settings for the earwax effect, which carry only an enabled flag. EarwaxArgsBuilder stores it
 * under ARG_EARWAX_ENABLED, fromBundle reads it back, and createIntent passes it to
 * EarwaxEffectActivity with the input path and duration.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.EarwaxEffectActivity;

public class EarwaxArgs extends EffectSettings {


    /**
     * Constructs a new arguments
     *
     * @param args the bundle to use
     * @return the args instance
     */
    public static EarwaxArgs fromBundle(Bundle args) {
        EarwaxArgs earArgs = new EarwaxArgs();
        earArgs.readArguments(args);
        return earArgs;
    }

    @Override
    public Intent createIntent(Context context, String inputPath, long duration) {
        return EarwaxEffectActivity.createIntent(context, inputPath, duration, getEnabled());
    }

    public void readArguments(Bundle incomingArgs) {
        if (incomingArgs == null) {
            return;
        }
        // The flag defaults to true, so an empty bundle enables the effect. A null bundle returns
        // before the flag is touched.
        setEnabled(incomingArgs.getBoolean("ARG_EARWAX_ENABLED", true));
    }

    public static class EarwaxArgsBuilder {

        private Bundle args;

        private EarwaxArgsBuilder() {
            this.args = new Bundle();
        }

        public static EarwaxArgsBuilder create() {
            return new EarwaxArgsBuilder();
        }

        /**
         * Returns the live Bundle, so setters called afterwards still change it.
         */
        public Bundle getBundle() {
            return args;
        }

        public EarwaxArgsBuilder setEarwaxEnabled(boolean val) {
            args.putBoolean("ARG_EARWAX_ENABLED", val);
            return this;
        }
    }
}
