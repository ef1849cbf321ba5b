/*
 * Collects ad listeners, option objects and per-template native listeners through its overridden
 * setters, then zzkd builds a zzah from whatever the fields hold at that moment. Context, ad unit
 * id, request and session params and adEventListener are fixed by the constructor; everything else
 * is set later. Each setter replaces the previous value, and any listener never set reaches zzah
 * as null. Template listeners are kept in two maps keyed by the same template ID.
 */
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.Com2;
import com.google.android.gms.internal.ads.Com3;
import com.google.android.gms.internal.ads.Com5;
import com.google.android.gms.internal.ads.LPt1;
import com.google.android.gms.internal.ads.LpT8;
import com.google.android.gms.internal.ads.Lpt9;
import com.google.android.gms.internal.ads.cOm8;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.lpt4;
import com.google.android.gms.internal.ads.lpt7;
import com.google.android.gms.internal.ads.nk;
import com.google.android.gms.internal.ads.pt0;
import com.google.android.gms.internal.ads.qs0;
import com.google.android.gms.internal.ads.ts0;
import com.google.android.gms.internal.ads.ur0;
import com.google.android.gms.internal.ads.xs0;
import com.google.android.gms.internal.ads.z3;

@fa
public final class zzak extends xs0 {
    /**
     * Passed unchanged into every zzah that zzkd builds.
     */
    private final zzv adEventListener;
    private final String adUnitId;
    private final Context context;
    /**
     * This field and the ones after it stay null until their setter is called; zzkd passes null
     * for any left unset.
     */
    private Com5 adListener;
    private Com2 adViewListener;
    private ur0 adClickListener;
    private Lpt9 nativeCallbacks;
    private Com3 adLoadListener;
    private cOm8 nativeOptions;
    private PublisherAdViewOptions publisherAdViewOptions;
    private lpt7 appInstallListener;
    private pt0 publisherListener;
    private qs0 contentAdListener;
    private LPt1 videoAdListener;
    /**
     * Shares its keys with nativeTemplateListeners, because the template setter writes both maps
     * together.
     */
    private androidx.collection.ArrayMap<String, LpT8> templateClickListeners;
    private androidx.collection.ArrayMap<String, lpt4> nativeTemplateListeners;
    private final nk sessionParams;
    private final z3 requestParams;


    public zzak(Context context, String adUnitId, z3 requestParams, nk sessionParams, zzv adEventListener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestParams = requestParams;
        this.sessionParams = sessionParams;
        // Created empty here, so zzkd passes maps rather than null even when no template is
        // registered.
        this.nativeTemplateListeners = new androidx.collection.ArrayMap<>();
        this.templateClickListeners = new androidx.collection.ArrayMap<>();
        this.adEventListener = adEventListener;
    }

    @Override
    public final void zza(PublisherAdViewOptions publisherAdViewOptions) {
        // A second call replaces the first value; only the last call before zzkd takes effect.
        this.publisherAdViewOptions = publisherAdViewOptions;
    }

    @Override
    public final void zza(Com2 adViewListener) {
        this.adViewListener = adViewListener;
    }

    @Override
    public final void zza(Com3 adLoadListener) {
        this.adLoadListener = adLoadListener;
    }

    @Override
    public final void zza(Com5 adListener, ur0 adClickListener) {
        // Both listeners are replaced together, so a call cannot update one without the other.
        this.adListener = adListener;
        this.adClickListener = adClickListener;
    }

    @Override
    public final void zza(LPt1 videoAdListener) {
        this.videoAdListener = videoAdListener;
    }

    @Override
    public final void zza(Lpt9 nativeCallbacks) {
        this.nativeCallbacks = nativeCallbacks;
    }

    @Override
    public final void zza(cOm8 nativeOptions) {
        this.nativeOptions = nativeOptions;
    }

    @Override
    public final void zza(lpt7 appInstallListener) {
        this.appInstallListener = appInstallListener;
    }

    @Override
    public final void zza(String templateId, lpt4 templateListener, LpT8 templateClickListener) {
        // TextUtils.isEmpty is true for both null and "", and the throw comes before either map is
        // touched, so the two maps stay in step.
        if (TextUtils.isEmpty(templateId)) {
            throw new IllegalArgumentException("Custom template ID for native custom template ad is empty. Please provide a valid template id.");
        }
        // A repeated template ID replaces the earlier entries in both maps.
        this.nativeTemplateListeners.put(templateId, templateListener);
        this.templateClickListeners.put(templateId, templateClickListener);
    }

    @Override
    public final void zzb(pt0 publisherListener) {
        this.publisherListener = publisherListener;
    }

    @Override
    public final void zzb(qs0 contentAdListener) {
        this.contentAdListener = contentAdListener;
    }

    @Override
    public final ts0 zzkd() {
        // Each call builds a new zzah from the current fields, so calling it twice gives two
        // objects holding the same listener instances.
        return new zzah(this.context, this.adUnitId, this.requestParams, this.sessionParams, this.contentAdListener, this.adViewListener, this.adLoadListener, this.nativeOptions, this.nativeCallbacks, this.nativeTemplateListeners, this.templateClickListeners, this.videoAdListener, this.appInstallListener, this.publisherListener, this.adEventListener, this.adListener, this.adClickListener, this.publisherAdViewOptions);
    }
}
