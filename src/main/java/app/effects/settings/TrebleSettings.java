/*
 * Carries a treble level and an enabled flag from a Bundle to the treble effect screen, going
 * through Builder keys, fromBundle and createIntent.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvolix.audioeffects.effects.activity.TrebleEffectActivity;

public class TrebleSettings extends EffectSettings {
	
	/**
	 * -1 remains only when loadFromBundle gets a null bundle or is never called.
	 */
	private int trebleLevel = -1;
	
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
		
		public Builder setTrebleLevel(int trebleLevel) {
			bundle.putInt("ARG_TREBLE", trebleLevel);
			
			return this;
		}
		
		public Builder setEnabled(boolean enabled) {
			bundle.putBoolean("ARG_TREBLE_ENABLED", enabled);

			return this;
		}
	}
	
	public static TrebleSettings fromBundle(Bundle bundle) {
		TrebleSettings trebleSettings = new TrebleSettings();
		trebleSettings.loadFromBundle(bundle);
		return trebleSettings;
	}
	
	@Override
	public Intent createIntent(Context context, String inputPath, long duration) {
		return TrebleEffectActivity.createIntent(context, inputPath, duration, trebleLevel, getEnabled());
	}

	public void loadFromBundle(Bundle bundle) {
		if (bundle == null)
			return;
		
		// getInt without a default gives 0, so a non-null bundle lacking ARG_TREBLE sets the level
		// to 0, not -1.
		trebleLevel = bundle.getInt("ARG_TREBLE");
		setEnabled(bundle.getBoolean("ARG_TREBLE_ENABLED", true));
	}
}
