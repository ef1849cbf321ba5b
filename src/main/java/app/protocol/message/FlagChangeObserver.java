/*
 * Content observer that sets the shared GservicesFlags.invalidateCache flag to true on each
 * reported change.
 */
package app.protocol.message;

import android.database.ContentObserver;
import android.os.Handler;

final class FlagChangeObserver extends ContentObserver
{
    FlagChangeObserver(Handler handler)
    {
        super(null);
    }

    @Override
    public final void onChange(boolean flag)
    {
        GservicesFlags.invalidateCache.set(true);
    }
}
