// Stand-in: options class of the ads SDK (play-services-ads, not served, not rebuilt).
package com.google.android.gms.ads.formats;

public class PublisherAdViewOptions {
}
