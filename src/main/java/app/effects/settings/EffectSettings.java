/*
 * Base for effect settings: keeps an enabled flag, true from construction, and has each subclass
 * build its own Intent.
 */
package app.effects.settings;

import android.content.Context;
import android.content.Intent;

public abstract class EffectSettings {
	
	private boolean enabled = true;
	
	EffectSettings() {
		enabled = true;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public boolean getEnabled() {
		return enabled;
	}
	
	public abstract Intent createIntent(Context context, String inputPath, long duration);
}
