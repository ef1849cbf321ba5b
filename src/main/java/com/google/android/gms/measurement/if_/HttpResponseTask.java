package com.google.android.gms.measurement.if_;

import com.google.android.gms.common.internal.Preconditions;
import java.util.List;
import java.util.Map;

/**
 * Holds one response's data so the callback runs wherever this Runnable is executed.
 */
final class HttpResponseTask
    implements Runnable
{
    private final byte throw_[];
    private final Throwable transient_;
    private final HttpCallback if__2;
    private final Map<String, List<String>> native_;
    private final int package__2;
    private final String do_;

    /**
     * Only the callback goes through a Preconditions check. Status, throwable, body and headers are stored
     * as given, and the body array is not copied.
     */
    HttpResponseTask(String url, HttpCallback httpcallback, int statusCode, Throwable throwable, byte body[], Map<String, List<String>> headers)
    {
        Preconditions.checkNotNull(httpcallback);
        if__2 = httpcallback;
        package__2 = statusCode;
        transient_ = throwable;
        throw_ = body;
        do_ = url;
        native_ = headers;
    }

    @Override
    public final void run()
    {
        // Passes the url first, so this argument order differs from the constructor's.
        if__2.final__2(do_, package__2, transient_, throw_, native_);
    }
}
