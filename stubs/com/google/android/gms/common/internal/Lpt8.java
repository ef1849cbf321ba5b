// Stand-in: obfuscated client base of play-services-basement; only its connection-failed listener is used.
package com.google.android.gms.common.internal;

public class Lpt8 {
    public interface Lpt8_2 {
        void final__5(package_.package_.final_.final_.if_.Lpt8 result);
    }
}
