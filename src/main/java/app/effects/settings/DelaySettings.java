/*
 * Carries a channel count, per-channel default values and an enabled flag from a Bundle to the
 * delay effect screen. Builder stores them under fixed keys, fromBundle reads the same keys back
 * into a new instance, and createIntent forwards them with the input path and duration.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.DelayEffectActivity;

public class DelaySettings extends EffectSettings {

	private int channels;
	
	private float[] defaults;
	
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
		
		/**
		 * The varargs become the stored array, so setChannels(2, 0.5f, 0.3f) stores 2 and {0.5f,
		 * 0.3f}; the count is not checked against the array length.
		 */
		public Builder setChannels(int channels, float ... values) {
			bundle.putInt("ARG_NUM_CHANNELS", channels);
			bundle.putFloatArray("ARG_DEFAULTS", values);
			
			return this;
		}
		
		public Builder setEnabled(boolean enabled) {
			bundle.putBoolean("ARG_DELAY_ENABLED", enabled);

			return this;
		}
	}
	
	public static DelaySettings fromBundle(Bundle bundle) {
		DelaySettings delaySettings = new DelaySettings();
		delaySettings.loadFromBundle(bundle);
		return delaySettings;
	}
	
	@Override
	public Intent createIntent(Context context, String inputPath, long duration) {
		if (context == null) {
			return null;
		}
		
		return DelayEffectActivity.createIntent(context, inputPath, duration, 
				channels, defaults, getEnabled());
	}

	public void loadFromBundle(Bundle bundle) {
		if (bundle == null)
			return;
		
		// Absent keys give 0 channels and a null defaults array.
		channels = bundle.getInt("ARG_NUM_CHANNELS");
		defaults = bundle.getFloatArray("ARG_DEFAULTS");
		setEnabled(bundle.getBoolean("ARG_DELAY_ENABLED", true));

	}
}
