// Stand-in: obfuscated custom-tabs callback interface (the ICustomTabsCallback role of androidx.browser)
// that ICustomTabsService takes; only its binder is used.
package final_.final_.final_;

import android.os.IInterface;

public interface PrN extends IInterface {
}
