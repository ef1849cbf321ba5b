/*
 * Builds one process-wide set of ads service objects when the class is first initialized, and
 * hands each of them out through a static getter. The no-argument constructor creates a default
 * object for each slot, picking the rh implementation from the running Android API level. It then
 * passes them all to a private constructor that stores them in final fields. Each getter reads a
 * field of the single static instance, so every caller in the process receives the same object for
 * a given getter, and no setup call is needed before using them.
 */
package com.google.android.gms.ads.internal;

import android.os.Build;

import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.overlay.zzu;
import com.google.android.gms.internal.ads.ai;
import com.google.android.gms.internal.ads.b0;
import com.google.android.gms.internal.ads.bi;
import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.e8;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.g7;
import com.google.android.gms.internal.ads.ga;
import com.google.android.gms.internal.ads.gp0;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.jj;
import com.google.android.gms.internal.ads.jo0;
import com.google.android.gms.internal.ads.kj;
import com.google.android.gms.internal.ads.ko0;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.mi;
import com.google.android.gms.internal.ads.mn0;
import com.google.android.gms.internal.ads.n2;
import com.google.android.gms.internal.ads.r3;
import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.ads.sl;
import com.google.android.gms.internal.ads.so;
import com.google.android.gms.internal.ads.tj;
import com.google.android.gms.internal.ads.u0;
import com.google.android.gms.internal.ads.wf;
import com.google.android.gms.internal.ads.wh;
import com.google.android.gms.internal.ads.wp;
import com.google.android.gms.internal.ads.xh;
import com.google.android.gms.internal.ads.yh;
import com.google.android.gms.internal.ads.zc;
import com.google.android.gms.internal.ads.zh;
import com.google.android.gms.internal.ads.zl;

/**
 * Singleton holder for the shared ads service instances, exposed through static getters.
 */
@fa
public final class zzbv {
    /**
     * The JVM runs this initializer once, during class initialization, before any static getter
     * can read it. The first call to any getter therefore constructs every held object at once,
     * not only the one requested.
     */
    private static zzbv instance = new zzbv();

    /**
     * All of these fields are final and are set only in the private constructor. Each getter
     * therefore returns the same object for as long as this instance lives.
     */
    private final com.google.android.gms.ads.internal.overlay.zza final__2;
    private final ga if__2;
    private final zzl package__2;
    private final e8 transient_;
    private final jh throw_;
    private final wp do_;
    private final rh native_;
    private final mn0 continue_;
    private final lg else_;
    private final di protected_;
    private final ko0 instanceof_;
    /**
     * The clock is the shared one returned by DefaultClock.getInstance(), not a new object made
     * for this holder.
     */
    private final com.google.android.gms.common.util.Clock clock;
    private final zzad const_;
    private final com.google.android.gms.internal.ads.lPt4 implements_;
    private final mi private_;
    private final zc super_;
    private final u0 double_;
    private final sl char_;
    private final b0 catch_;
    private final n2 default_;
    private final jj try_;
    private final zzu switch_;
    private final com.google.android.gms.ads.internal.overlay.zzv finally_;
    private final r3 volatile_;
    private final kj synchronized_;
    private final g7 case_;
    private final gp0 boolean_;
    private final wf interface_;
    private final tj this_;
    private final so extends_;
    private final zl short_;

    /**
     * Worked cases for the rh choice: API 23 gives bi, API 20 gives ai because it fails the 21
     * test but passes 19, API 17 gives xh, and API 15 falls through every test to wh. The
     * arguments are positional and several share a package, so reordering them here must match the
     * parameter order of the private constructor.
     */
    protected zzbv() {
        // The rh implementation is chosen by the running API level.
        this(new com.google.android.gms.ads.internal.overlay.zza(), new ga(), new zzl(),
                new e8(), new jh(), new wp(),
                (Build.VERSION.SDK_INT >= 21)
                    ? new bi()
                    : (Build.VERSION.SDK_INT >= 19)
                        ? new ai()
                        : (Build.VERSION.SDK_INT >= 18)
                            ? new yh()
                            : Build.VERSION.SDK_INT >= 17
                                ? new xh()
                                : (Build.VERSION.SDK_INT >= 16)
                                    ? new zh()
                                    : new wh(),
                new mn0(), new lg(), new di(), new jo0(),
                new ko0(), com.google.android.gms.common.util.DefaultClock.getInstance(), new zzad(),
                new com.google.android.gms.internal.ads.lPt4(),
                new mi(), new zc(), new u0(), new sl(),
                new n2(), new jj(), new zzu(), new com.google.android.gms.ads.internal.overlay.zzv(), new r3(),
                new kj(), new g7(), new gp0(),
                new wf(), new tj(), new so(), new zl());
    }

    /**
     * Copies its arguments into the field of the same name, with catch_ as the one field built in
     * the body instead. Being private, it can be reached only through the no-argument constructor.
     */
    private zzbv(com.google.android.gms.ads.internal.overlay.zza final__2,
                 ga if__2,
                 zzl package__2,
                 e8 transient_,
                 jh throw_,
                 wp do_,
                 rh native_,
                 mn0 continue_,
                 lg else_,
                 di protected_,
                 jo0 jo,
                 ko0 instanceof_,
                 com.google.android.gms.common.util.Clock clock,
                 zzad const_,
                 com.google.android.gms.internal.ads.lPt4 implements_,
                 mi private_,
                 zc super_,
                 u0 double_,
                 sl char_,
                 n2 default_,
                 jj try_,
                 zzu switch_,
                 com.google.android.gms.ads.internal.overlay.zzv finally_,
                 r3 volatile_,
                 kj synchronized_,
                 g7 case_,
                 gp0 boolean_,
                 wf interface_,
                 tj this_,
                 so extends_,
                 zl short_) {

        this.final__2 = final__2;
        this.if__2 = if__2;
        this.package__2 = package__2;
        this.transient_ = transient_;
        this.throw_ = throw_;
        this.do_ = do_;
        this.native_ = native_;
        this.continue_ = continue_;
        this.else_ = else_;
        this.protected_ = protected_;
        this.instanceof_ = instanceof_;
        this.clock = clock;
        this.const_ = const_;
        this.implements_ = implements_;
        this.private_ = private_;
        this.super_ = super_;
        this.double_ = double_;
        this.char_ = char_;

        // Always created here rather than passed in.
        this.catch_ = new b0();

        this.default_ = default_;
        this.try_ = try_;
        this.switch_ = switch_;
        this.finally_ = finally_;
        this.volatile_ = volatile_;
        this.synchronized_ = synchronized_;
        this.case_ = case_;
        this.boolean_ = boolean_;
        this.interface_ = interface_;
        this.this_ = this_;
        this.extends_ = extends_;
        this.short_ = short_;
    }

    /**
     * Getter names do not follow field declaration order; for example zzlb returns if__2 while
     * zzlc returns final__2. Check the body of each getter rather than assuming a pattern. None of
     * the getters creates an object or checks for null; each simply reads the shared instance.
     */
    public static ga zzlb() {
        return instance.if__2;
    }

    public static com.google.android.gms.ads.internal.overlay.zza zzlc() {
        return instance.final__2;
    }

    public static zzl zzld() {
        return instance.package__2;
    }

    public static e8 zzle() {
        return instance.transient_;
    }

    public static jh zzlf() {
        return instance.throw_;
    }

    public static wp zzlg() {
        return instance.do_;
    }

    /**
     * Callers see only the rh type. The concrete class behind it was fixed by the API-level checks
     * when the instance was built.
     */
    public static rh zzlh() {
        return instance.native_;
    }

    public static mn0 zzli() {
        return instance.continue_;
    }

    public static lg zzlj() {
        return instance.else_;
    }

    public static di zzlk() { return instance.protected_; }

    public static ko0 zzll() { return instance.instanceof_; }

    /**
     * Time readings for the shared services come from this one clock.
     */
    public static com.google.android.gms.common.util.Clock zzlm() {
        return instance.clock;
    }

    public static zzad zzln() {
        return instance.const_;
    }

    public static com.google.android.gms.internal.ads.lPt4 zzlo() {
        return instance.implements_;
    }

    public static mi zzlp() {
        return instance.private_;
    }

    public static zc zzlq() {
        return instance.super_;
    }

    public static u0 zzlr() {
        return instance.double_;
    }

    public static sl zzls() {
        return instance.char_;
    }

    /**
     * Returns the b0 built inside the private constructor, so it cannot be supplied from outside
     * through the constructor arguments.
     */
    public static b0 zzlt() {
        return instance.catch_;
    }

    public static n2 zzlu() {
        return instance.default_;
    }

    public static jj zzlv() {
        return instance.try_;
    }

    public static g7 zzlw() {
        return instance.case_;
    }

    /**
     * The overlay getters zzlx and zzly return zzu and zzv objects that were built alongside zza
     * and zzl in the default constructor.
     */
    public static zzu zzlx() { return instance.switch_; }

    public static com.google.android.gms.ads.internal.overlay.zzv zzly() { return instance.finally_; }

    public static r3 zzlz() { return instance.volatile_; }

    public static kj zzma() { return instance.synchronized_; }

    /**
     * Like every other getter, this returns the object that was stored once at construction time.
     */
    public static gp0 zzmb() { return instance.boolean_; }

    public static tj zzmc() { return instance.this_; }

    public static so zzmd() { return instance.extends_; }

    public static zl zzme() { return instance.short_; }

    /**
     * zzmf returns interface_ and comes after zzme even though that field is declared before
     * this_, extends_ and short_. Match each getter to its field by reading its body.
     */
    public static wf zzmf() { return instance.interface_; }
}
