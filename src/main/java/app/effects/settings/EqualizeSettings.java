/*
 * Carries an equalizer setup (maximum frequency, preset name, band gains and preamp) plus an
 * enabled flag from a Bundle to the equalize effect screen. Builder writes each value under a
 * fixed key, fromBundle reads them into a new instance, and createIntent forwards them with the
 * input path and duration.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.EqualizeEffectActivity;

public class EqualizeSettings extends EffectSettings {

	private float maxFrequency;
	
	private String presetName;
	
	private float[] bands;
	
	private float preamp;
	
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
		
		public Builder setMaxFrequency(float maxFrequency) {
			bundle.putFloat("ARG_MAX_FREQUENCY", maxFrequency);
			
			return this;
		}
		
		/**
		 * Preset, bands and preamp are written together, so a bundle filled only through this
		 * Builder holds all three or none of them.
		 */
		public Builder setEqualizer(String presetName, float preamp, float[] bands) {
			bundle.putString("ARG_EQUALIZE_PRESET", presetName);
			bundle.putFloatArray("ARG_EQUALIZE_BANDS", bands);
			bundle.putFloat("ARG_EQUALIZE_PREAMP", preamp);
			
			return this;
		}
		
		public Builder setEnabled(boolean enabled) {
			bundle.putBoolean("ARG_EQUALIZE_ENABLED", enabled);

			return this;
		}
	}
	
	public static EqualizeSettings fromBundle(Bundle bundle) {
		EqualizeSettings equalizeSettings = new EqualizeSettings();
		equalizeSettings.loadFromBundle(bundle);
		return equalizeSettings;
	}
	
	@Override
	public Intent createIntent(Context context, String inputPath, long duration) {
		if (context == null) {
			return null;
		}
		
		return EqualizeEffectActivity.createIntent(context, inputPath, duration, 
				maxFrequency, presetName, bands, preamp, getEnabled());
	}

	public void loadFromBundle(Bundle bundle) {
		if (bundle == null)
			return;
		
		// Absent keys give 0 for maxFrequency and preamp and null for presetName and bands;
		// enabled stays true unless its key holds false.
		maxFrequency = bundle.getFloat("ARG_MAX_FREQUENCY");
		presetName = bundle.getString("ARG_EQUALIZE_PRESET");
		bands = bundle.getFloatArray("ARG_EQUALIZE_BANDS");
		preamp = bundle.getFloat("ARG_EQUALIZE_PREAMP");
		setEnabled(bundle.getBoolean("ARG_EQUALIZE_ENABLED", true));
	}
}
