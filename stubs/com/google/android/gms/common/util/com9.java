// Stand-in: obfuscated clock interface of play-services-basement (Clock).
package com.google.android.gms.common.util;

public interface com9 {
    long final__2();

    long if__2();
}
