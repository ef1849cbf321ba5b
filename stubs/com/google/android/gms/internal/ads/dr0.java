// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a request being built.
package com.google.android.gms.internal.ads;

public class dr0 {
    public Object transient_;
    public Options float_ = new Options();

    public static class Options {
        public Settings do_ = new Settings();
    }

    public static class Settings {
        public Object package__2;
    }
}
