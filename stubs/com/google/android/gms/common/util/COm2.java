// Stand-in for Play services' ProcessUtils (outside library, obfuscated, not in the tree): the
// name of the current process, read from /proc/self/cmdline.
package com.google.android.gms.common.util;

import java.io.FileInputStream;
import java.io.IOException;

public final class COm2 {
    private COm2() {
    }

    public static String final__3() {
        byte[] buffer = new byte[256];
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end, "UTF-8") : null;
        } catch (IOException e) {
            return null;
        }
    }
}
