// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); an ad response state: its request and response parts.
package com.google.android.gms.internal.ads;

public class hg {
    public Request final__2;
    public Response if__2;

    public static class Request {
        public Object finally_;
    }

    public static class Response {
        public Object interface_;
    }
}
