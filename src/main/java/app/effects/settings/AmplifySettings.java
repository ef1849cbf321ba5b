/*
 * Carries an amplify level and an enabled flag from a Bundle to the amplify effect screen. Builder
 * writes the values under fixed keys, fromBundle reads them back into a new instance through
 * loadFromBundle, and createIntent passes them on with the input path and duration.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.AmplifyEffectActivity;

public class AmplifySettings extends EffectSettings {

	private float amplifyValue;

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
		
		public Builder setAmplifyValue(float value) {
			bundle.putFloat("ARG_AMPLIFY_VALUE", value);
			
			return this;
		}
		
		public Builder setEnabled(boolean enabled) {
			bundle.putBoolean("ARG_AMPLIFY_ENABLED", enabled);

			return this;
		}
	}
	
	public static AmplifySettings fromBundle(Bundle bundle) {
		AmplifySettings amplifySettings = new AmplifySettings();
		amplifySettings.loadFromBundle(bundle);
		return amplifySettings;
	}
	
	@Override
	public Intent createIntent(Context context, String inputPath, long duration) {
		if (context == null) {
			return null;
		}
		
		return AmplifyEffectActivity.createIntent(context, inputPath, duration, amplifyValue, getEnabled());
	}

	public void loadFromBundle(Bundle bundle) {
		// An empty bundle leaves amplifyValue at 0 and enabled at true, the same result that
		// absent keys would give.
		if (bundle == null || bundle.isEmpty())
			return;
		
		amplifyValue = bundle.getFloat("ARG_AMPLIFY_VALUE", 0);
		setEnabled(bundle.getBoolean("ARG_AMPLIFY_ENABLED", true));
	}
}
