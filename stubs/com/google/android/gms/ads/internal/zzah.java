// Stand-in: class of the ads SDK (play-services-ads, not rebuilt); the native ad loader. Ads are not rebuilt: it keeps what it is given and loads nothing.
package com.google.android.gms.ads.internal;

import android.content.Context;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.Com2;
import com.google.android.gms.internal.ads.Com3;
import com.google.android.gms.internal.ads.Com5;
import com.google.android.gms.internal.ads.LPt1;
import com.google.android.gms.internal.ads.LpT8;
import com.google.android.gms.internal.ads.Lpt9;
import com.google.android.gms.internal.ads.cOm8;
import com.google.android.gms.internal.ads.lpt4;
import com.google.android.gms.internal.ads.lpt7;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.pt0;
import com.google.android.gms.internal.ads.qr0;
import com.google.android.gms.internal.ads.qs0;
import com.google.android.gms.internal.ads.ts0;
import com.google.android.gms.internal.ads.ur0;
import com.google.android.gms.internal.ads.z3;
import java.util.Map;

public class zzah implements ts0 {
    final Object lock = new Object();
    final Context context;
    final String adUnitId;
    final z3 requestParams;
    final nk sessionParams;
    final qs0 contentAdListener;
    final Com2 adViewListener;
    final Com3 adLoadListener;
    final cOm8 nativeOptions;
    final Lpt9 nativeCallbacks;
    final Map<String, lpt4> nativeTemplateListeners;
    final Map<String, LpT8> templateClickListeners;
    final LPt1 videoAdListener;
    final lpt7 appInstallListener;
    final pt0 publisherListener;
    final zzv adEventListener;
    final Com5 adListener;
    final ur0 adClickListener;
    final PublisherAdViewOptions publisherAdViewOptions;

    zzah(Context context, String adUnitId, z3 requestParams, nk sessionParams, qs0 contentAdListener, Com2 adViewListener,
         Com3 adLoadListener, cOm8 nativeOptions, Lpt9 nativeCallbacks, Map<String, lpt4> nativeTemplateListeners,
         Map<String, LpT8> templateClickListeners, LPt1 videoAdListener, lpt7 appInstallListener, pt0 publisherListener,
         zzv adEventListener, Com5 adListener, ur0 adClickListener, PublisherAdViewOptions publisherAdViewOptions) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestParams = requestParams;
        this.sessionParams = sessionParams;
        this.contentAdListener = contentAdListener;
        this.adViewListener = adViewListener;
        this.adLoadListener = adLoadListener;
        this.nativeOptions = nativeOptions;
        this.nativeCallbacks = nativeCallbacks;
        this.nativeTemplateListeners = nativeTemplateListeners;
        this.templateClickListeners = templateClickListeners;
        this.videoAdListener = videoAdListener;
        this.appInstallListener = appInstallListener;
        this.publisherListener = publisherListener;
        this.adEventListener = adEventListener;
        this.adListener = adListener;
        this.adClickListener = adClickListener;
        this.publisherAdViewOptions = publisherAdViewOptions;
    }

    void final__3(qr0 request, int count) {
    }
}
