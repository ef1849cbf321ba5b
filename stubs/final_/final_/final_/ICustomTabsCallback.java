// Stand-in: the custom-tabs callback interface of androidx.browser (ICustomTabsCallback) that
// ICustomTabsService takes; only its binder is used.
package final_.final_.final_;

import android.os.IInterface;

/**
 * Declares none of androidx.browser's callback methods; only asBinder remains.
 */
public interface ICustomTabsCallback extends IInterface {
}
