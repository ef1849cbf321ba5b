/*
 * Relays every content change to Notifier.notifyChange, whatever the selfChange flag is; the
 * constructor passes no handler to the superclass.
 */
package app.protocol.message;

import android.database.ContentObserver;
import android.os.Handler;

final class ContentChangeObserver extends ContentObserver {

    ContentChangeObserver(Owner owner, Handler handler) {
        super(null);

    }

    @Override
    public final void onChange(boolean selfChange) {
        Notifier.notifyChange();
    }

}
