/*
 * Carries a main frequency, a target frequency and an enabled flag from a Bundle to the pitch
 * effect screen. Builder writes them under fixed keys, fromBundle reads them into a new instance,
 * and createIntent forwards them with the input path.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.PitchEffectActivity;

public class PitchSettings extends EffectSettings {

	/**
	 * -1f marks a frequency that was never set; it stays when the bundle is null or lacks the key.
	 */
	private float mainFrequency = -1f;
	
	private float frequency = -1f;
	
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
		
		public Builder setMainFrequency(float mainFrequency) {
			bundle.putFloat("ARG_PITCH_MAIN_FREQUENCY", mainFrequency);
			
			return this;
		}
		
		public Builder setEnabled(boolean enabled) {
			bundle.putBoolean("ARG_PITCH_ENABLED", enabled);

			return this;
		}
		
		public Builder setFrequency(float frequency) {
			bundle.putFloat("ARG_PITCH_FREQUENCY", frequency);

			return this;
		}
	}
	
	public static PitchSettings fromBundle(Bundle bundle) {
		PitchSettings pitchSettings = new PitchSettings();
		pitchSettings.loadFromBundle(bundle);
		return pitchSettings;
	}
	
	@Override
	public Intent createIntent(Context context, String inputPath, long duration) {
		// duration is accepted but not forwarded, because PitchEffectActivity.createIntent takes
		// no duration.
		return PitchEffectActivity.createIntent(context, inputPath, 
				mainFrequency, frequency, getEnabled());
	}

	public void loadFromBundle(Bundle bundle) {
		if (bundle == null)
			return;
		
		// Defaults of -1f keep the unset mark, so a bundle holding only ARG_PITCH_FREQUENCY 440
		// gives mainFrequency -1 and frequency 440.
		mainFrequency = bundle.getFloat("ARG_PITCH_MAIN_FREQUENCY", -1f);
		frequency = bundle.getFloat("ARG_PITCH_FREQUENCY", -1f);
		setEnabled(bundle.getBoolean("ARG_PITCH_ENABLED", true));
	}
}
