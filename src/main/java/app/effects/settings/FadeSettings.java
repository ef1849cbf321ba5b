/*
 * Carries fade-in and fade-out switches with their durations, plus an enabled flag, from a Bundle
 * to the fade screen. Builder writes them under fixed keys, fromBundle reads them back into a new
 * instance, and createIntent forwards them with the input path and the whole duration.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.FadeActivity;

public class FadeSettings extends EffectSettings {

	private boolean fadeIn;
	
	private boolean fadeOut;
	
	private int fadeInDuration;
	
	private int fadeOutDuration;

	
	public static class Builder {
		
		private Bundle bundle = new Bundle();

		public static Builder create() {
			return new Builder();
		}
		
		private Builder() {
			
		}
		
		public Bundle getBundle() {
			return bundle;
		}
		
		public Builder setEnabled(boolean enabled) {
			bundle.putBoolean("ARG_FADE_ENABLED", enabled);

			return this;
		}
		
		/**
		 * Each switch is stored with its duration, so setFadeIn(true, 3000) writes true and 3000
		 * together; the duration is not checked against the whole duration.
		 */
		public Builder setFadeIn(boolean fadeIn, int duration) {
			bundle.putBoolean("ARG_FADE_IN", fadeIn);
			bundle.putInt("ARG_FADE_IN_DURATION", duration);

			return this;
		}
		
		public Builder setFadeOut(boolean fadeOut, int duration) {
			bundle.putBoolean("ARG_FADE_OUT", fadeOut);
			bundle.putInt("ARG_FADE_OUT_DURATION", duration);

			return this;
		}
	}
	
	public static FadeSettings fromBundle(Bundle bundle) {
		FadeSettings fadeSettings = new FadeSettings();
		fadeSettings.loadFromBundle(bundle);
		return fadeSettings;
	}

	@Override
	public Intent createIntent(Context context, String inputPath, long duration) {
		// A null context yields a null Intent instead of a call into FadeActivity.
		if (context == null) {
			return null;
		}
		
		return FadeActivity.createIntent(context, inputPath, 
				duration, fadeIn, fadeInDuration, fadeOut, fadeOutDuration, getEnabled());
	}

	public void loadFromBundle(Bundle bundle) {
		if (bundle == null)
			return;
		
		// Absent keys leave both fades off with 0 durations.
		fadeIn = bundle.getBoolean("ARG_FADE_IN");
		fadeOut = bundle.getBoolean("ARG_FADE_OUT");
		fadeInDuration = bundle.getInt("ARG_FADE_IN_DURATION");
		fadeOutDuration = bundle.getInt("ARG_FADE_OUT_DURATION");
		setEnabled(bundle.getBoolean("ARG_FADE_ENABLED", true));
	}
}
