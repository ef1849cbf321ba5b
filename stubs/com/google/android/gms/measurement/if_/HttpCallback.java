// Stand-in for the analytics client's network-response callback (obfuscated, not in the tree):
// receives an upload's URL, status, error, body and headers.
package com.google.android.gms.measurement.if_;

import java.util.List;
import java.util.Map;

interface HttpCallback {
    void final__2(String url, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
