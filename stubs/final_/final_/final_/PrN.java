package final_.final_.final_;

import android.os.IInterface;

/**
 * Stand-in for the obfuscated custom-tabs callback interface (androidx.browser's
 * ICustomTabsCallback role) that ICustomTabsService takes; only its binder is used.
 */
public interface PrN extends IInterface {
}
