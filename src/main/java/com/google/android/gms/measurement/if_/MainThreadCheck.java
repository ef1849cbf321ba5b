/*
 * Reports whether the calling thread is the main thread by comparing its Looper with the main
 * Looper.
 */
package com.google.android.gms.measurement.if_;

import android.content.Context;
import android.os.Looper;

public final class MainThreadCheck
{

    MainThreadCheck(Context context)
    {
    }

    public static boolean isMainThread()
    {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
