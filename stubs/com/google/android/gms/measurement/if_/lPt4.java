// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the task that would persist an error or warning log line; the persisted store is not rebuilt,
// so the line stays in the Android log that Logger already wrote.
package com.google.android.gms.measurement.if_;

final class lPt4 implements Runnable {
    lPt4(Logger logger, int level, String message, Object first, Object second, Object third) {
    }

    @Override
    public void run() {
    }
}
