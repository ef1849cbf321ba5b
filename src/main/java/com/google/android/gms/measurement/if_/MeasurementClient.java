/*
 * Builds and holds the single process-wide measurement client, which creates every measurement
 * component with itself as host and hands them out through checked getters. The constructor builds
 * one group of components at once, registers activity lifecycle callbacks and then posts a
 * StartupTask carrying the same params to the scheduler. final__5 runs on the worker thread,
 * builds the remaining components and sets volatile_, which static_() requires before
 * isMeasurementEnabled and return_ may run. Components are counted twice: registerComponent raises
 * extends_ and onComponentInitialized raises short_, and final__5 logs an error when the two
 * differ. do_ uses these pieces for startup bookkeeping, comparing the stored app identity with
 * the current one and checking whether uploading is possible.
 */
package com.google.android.gms.measurement.if_;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.permission.cache.PermissionCheckerHolder;
import app.core.common.support.protocol.message.MessageHelper;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.runtime.InitOptions;
import com.google.android.gms.measurement.runtime.InitParams;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements ComponentHost so that each component built with this host can reach its context,
 * clock, scheduler, logger and main-thread check.
 */
public class MeasurementClient implements ComponentHost {
    /**
     * Volatile because getInstance reads it outside the lock in double-checked locking; without it
     * a thread could see a reference to a client whose construction is not yet visible.
     */
    private static volatile MeasurementClient static_;
    private final Context context;
    private final MainThreadCheck mainThreadCheck;
    private final com.google.android.gms.common.util.Clock clock;
    private final String appId;
    private final Config config;
    private final PersistedState persistedState;
    private final Logger logger;
    private final nul const_;
    private final lpt6 implements_;
    private final PrN char_;
    private final lPT5 super_;
    private final LifecycleTracker lifecycleTracker;
    private final AppMeasurement appMeasurement;
    private final SessionTimer sessionTimer;
    private final Scheduler scheduler;
    private final boolean dataCollectionEnabled;
    private final String appInstanceId;
    private final String googleAppId;
    /**
     * Wall-clock time taken once in the constructor; do_ stores it as the first-open time when
     * none is stored, and extends_ compares it with the stored value.
     */
    private final long return_;
    /**
     * Comes from the "measurementEnabled" option and stays null unless that option is a real
     * Boolean.
     */
    private Boolean interface_;
    /**
     * Comes from the "measurementDeactivated" option; when true, isMeasurementEnabled returns
     * false on the flag-r path.
     */
    private Boolean this_;
    /**
     * Volatile because final__8 can replace it from any thread that calls getInstance after the
     * instance exists, while the worker thread reads it in isMeasurementEnabled.
     */
    private volatile Boolean boolean_;
    private Lpt8 try_;
    private AppIdentity appIdentity;
    private COm8 catch_;
    private ServiceClient serviceClient;
    private CoM5 finally_;
    /**
     * elapsedRealtime of the last time return_ computed its result; 0 forces a fresh check.
     */
    private long case_;
    /**
     * Cached result of return_; null until the first check.
     */
    private Boolean synchronized_;
    /**
     * extends_ counts registerComponent calls and short_ counts onComponentInitialized calls;
     * final__5 compares them.
     */
    private int extends_;
    private AtomicInteger short_;
    /**
     * Becomes true only as the last step of final__5, so static_() rejects any call made before
     * worker-side startup has finished.
     */
    private boolean volatile_;

    private MeasurementClient(InitParams params) {
        this.volatile_ = false;
        this.short_ = new AtomicInteger(0);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(params);
        Context context = params.appContext;
        this.mainThreadCheck = new MainThreadCheck(context);
        MeasurementFlags.final__3(this.mainThreadCheck);
        this.context = params.appContext;
        this.appId = params.appId;
        this.googleAppId = params.googleAppId;
        this.appInstanceId = params.appInstanceId;
        this.dataCollectionEnabled = params.dataCollectionEnabled;
        // May be null, which isMeasurementEnabled reads as "no default given".
        this.boolean_ = params.dataCollectionDefault;
        InitOptions options = params.config;
        // Explicit values from the options bundle are kept only when they really are Booleans;
        // anything else leaves the field null so isMeasurementEnabled() falls through to its later sources.
        if (options != null) {
            Bundle bundle = options.extras;
            if (bundle != null) {
                Object obj = bundle.get("measurementEnabled");
                if (obj instanceof Boolean) {
                    this.interface_ = (Boolean) obj;
                }
                obj = options.extras.get("measurementDeactivated");
                if (obj instanceof Boolean) {
                    this.this_ = (Boolean) obj;
                }
            }
        }
        MessageHelper.setContext(this.context);
        this.clock = com.google.android.gms.common.util.DefaultClock.getInstance();
        // Taken before any component exists, so the first-open fallback is the moment the client
        // was created.
        this.return_ = this.clock.currentTimeMillis();
        // The order of construction matters: getters such as getLogger throw while their field is
        // still null, so anything used below must already be assigned. For example, the warning in
        // the else branch needs the logger assigned a few lines earlier.
        this.config = new Config(this);
        PersistedState eventStore = new PersistedState(this);
        eventStore.initialize();
        this.persistedState = eventStore;
        Logger loggerHub = new Logger(this);
        loggerHub.initialize();
        this.logger = loggerHub;
        nul serviceConnector = new nul(this);
        serviceConnector.initialize();
        this.const_ = serviceConnector;
        lpt6 jobScheduler = new lpt6(this);
        jobScheduler.initialize();
        this.implements_ = jobScheduler;
        // Only constructed, not initialized; else_ checks just that it is non-null.
        this.char_ = new PrN(this);
        lPT5 networkClient = new lPT5(this);
        networkClient.initialize();
        this.super_ = networkClient;
        LifecycleTracker lifecycleTracker = new LifecycleTracker(this);
        lifecycleTracker.initialize();
        this.lifecycleTracker = lifecycleTracker;
        this.appMeasurement = new AppMeasurement(this);
        SessionTimer eventDispatcher = new SessionTimer(this);
        eventDispatcher.initialize();
        this.sessionTimer = eventDispatcher;
        Scheduler taskExecutor = new Scheduler(this);
        taskExecutor.initialize();
        this.scheduler = taskExecutor;
        // Callbacks are registered only when the application context is an Application; otherwise
        // a warning is logged and no callbacks are registered.
        if (this.context.getApplicationContext() instanceof Application) {
            LifecycleTracker tracker = this.getLifecycleTracker();
            if (tracker.getContext().getApplicationContext() instanceof Application) {
                Application application = (Application) tracker.getContext().getApplicationContext();
                if (tracker.package__2 == null) {
                    tracker.package__2 = new LifecycleCallbacks(tracker);
                }
                // Unregistering before registering leaves the same callback object registered
                // exactly once, even if this code runs more than once for the same tracker.
                application.unregisterActivityLifecycleCallbacks(tracker.package__2);
                application.registerActivityLifecycleCallbacks(tracker.package__2);
                tracker.getLogger().verbose().log("Registered activity lifecycle callback");
            }
        } else {
            this.getLogger().warn().log("Application context is not an Application");
        }
        // Everything that must run on the worker thread is deferred; until that work sets
        // volatile_, static_() throws.
        this.scheduler.execute(new StartupTask(this, params));
    }

    // Returns the shared instance, creating it on first use.
    public static MeasurementClient getInstance(Context context, InitOptions options) {
        // When either ID is missing, both are dropped to null, so they are never set one without
        // the other.
        if (options != null && (options.googleAppId == null || options.appInstanceId == null)) {
            options = new InitOptions(options.id, options.time, options.dataCollectionEnabled, options.appId, null, null, options.extras);
        }
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking: the unlocked read avoids taking the lock once the instance
        // exists, and the second read inside the lock stops two threads from both building it.
        if (static_ == null) {
            synchronized (MeasurementClient.class) {
                if (static_ == null) {
                    InitParams params = new InitParams(context, options);
                    static_ = new MeasurementClient(params);
                }
            }
        } else if (options != null) {
            Bundle bundle = options.extras;
            if (bundle != null && bundle.containsKey("dataCollectionDefaultEnabled")) {
                static_.final__8(options.extras.getBoolean("dataCollectionDefaultEnabled"));
            }
        }
        return static_;
    }

    /**
     * Checks only for null, unlike if__3 and if__4, which also require the component to be
     * initialized.
     */
    private static void final__4(Component component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /**
     * Must run on the worker thread. It builds the remaining components, calls private_() on the
     * connector and the persisted state, and finishes by setting volatile_.
     */
    final void final__5(InitParams params) {
        this.getScheduler().checkOnWorkerThread();
        Config.getLogTag();
        Lpt8 uploadJob = new Lpt8(this);
        uploadJob.initialize();
        this.try_ = uploadJob;
        AppIdentity serviceRouter = new AppIdentity(this);
        serviceRouter.initialize();
        this.appIdentity = serviceRouter;
        COm8 sessionState = new COm8(this);
        sessionState.initialize();
        this.catch_ = sessionState;
        ServiceClient uploader = new ServiceClient(this);
        uploader.initialize();
        this.serviceClient = uploader;
        this.const_.private_();
        this.persistedState.private_();
        this.finally_ = new CoM5(this);
        this.appIdentity.finally_();
        this.getLogger().info().log("App measurement is starting up, version", this.config.getVersion());
        this.getLogger().info().log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String debugPackage = serviceRouter.interface_();
        // The debug-mode hints are logged only when appId is empty; package__5(debugPackage)
        // decides whether the "enabled" or the "how to enable" message is used.
        if (TextUtils.isEmpty(this.appId)) {
            if (this.char_().package__5(debugPackage)) {
                this.getLogger().info().log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                LevelLogger infoLogger = this.getLogger().info();
                String dp = String.valueOf(debugPackage);
                infoLogger.log(dp.length() != 0 ? "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(dp) : new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "));
            }
        }
        this.getLogger().debug().log("Debug-level message logging enabled");
        // A mismatch is only logged; startup still completes and volatile_ is still set.
        if (this.extends_ != this.short_.get()) {
            this.getLogger().error().log("Not all components initialized", this.extends_, this.short_.get());
        }
        this.volatile_ = true;
    }

    /**
     * The builder's capacity adds 27, the length of the "Component not initialized: " prefix, to
     * the length of the class text.
     */
    private static void if__3(LpT1 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        } else if (!component.isInitialized()) {
            String componentClass = String.valueOf(component.getClass());
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(componentClass).length() + '\u001B');
            stringBuilder.append("Component not initialized: ").append(componentClass);
            throw new IllegalStateException(stringBuilder.toString());
        }
    }

    /**
     * Same check as if__3, for the lPT8 component type.
     */
    private static void if__4(lPT8 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        } else if (!component.isInitialized()) {
            String componentClass = String.valueOf(component.getClass());
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(componentClass).length() + '\u001B');
            stringBuilder.append("Component not initialized: ").append(componentClass);
            throw new IllegalStateException(stringBuilder.toString());
        }
    }

    private final void static_() {
        if (!this.volatile_) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
    }

    public final String getGoogleAppId() {
        return this.googleAppId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final PersistedState getPersistedState() {
        MeasurementClient.final__4(this.persistedState);
        return this.persistedState;
    }

    public final nul char_() {
        MeasurementClient.final__4(this.const_);
        return this.const_;
    }

    public final lPT5 const_() {
        MeasurementClient.if__3(this.super_);
        return this.super_;
    }

    final void continue_() {
    }

    public final Config getConfig() {
        return this.config;
    }

    protected final void do_() {
        this.getScheduler().checkOnWorkerThread();
        // throw_ is filled with the current time only while it is still 0, so a value that is
        // already stored is never overwritten.
        if (this.getPersistedState().throw_.get() == 0L) {
            this.getPersistedState().throw_.set(this.clock.currentTimeMillis());
        }
        // The first-open time is written only once; later starts keep the stored value.
        if (this.getPersistedState().protected_.get() == 0L) {
            this.getLogger().verbose().log("Persisting first open", this.return_);
            this.getPersistedState().protected_.set(this.return_);
        }
        // Identity bookkeeping runs only when return_() says uploading is possible; otherwise the
        // else branch may only log why it is not.
        if (this.return_()) {
            if (!TextUtils.isEmpty(this.getAppIdentity().boolean_()) || !TextUtils.isEmpty(this.getAppIdentity().this_())) {
                this.char_();
                // When appIdChanged reports a difference between the current and stored IDs,
                // stored state is reset: the first-open time goes back to this run's return_ and
                // float_ is cleared.
                if (nul.appIdChanged(this.getAppIdentity().boolean_(), this.getPersistedState().catch_(), this.getAppIdentity().this_(), this.getPersistedState().default_())) {
                    this.getLogger().info().log("Rechecking which service to use due to a GMP App Id change");
                    this.getPersistedState().switch_();
                    this.implements_().boolean_();
                    this.serviceClient.boolean_();
                    this.serviceClient.this_();
                    this.getPersistedState().protected_.set(this.return_);
                    this.getPersistedState().float_.set(null);
                }
                // The current IDs are stored after the comparison so that the next start compares
                // against them.
                this.getPersistedState().package__3(this.getAppIdentity().boolean_());
                this.getPersistedState().transient__2(this.getAppIdentity().this_());
                if (this.config.double__2(this.getAppIdentity().interface_())) {
                    this.sessionTimer.final__3(this.return_);
                }
            }
            this.getLifecycleTracker().final__9(this.getPersistedState().float_.get());
            if (!TextUtils.isEmpty(this.getAppIdentity().boolean_()) || !TextUtils.isEmpty(this.getAppIdentity().this_())) {
                boolean enabled = this.isMeasurementEnabled();
                // Writes the inverse of the enabled state, and only when case_() is false and
                // collection is not deactivated in config.
                if (!this.getPersistedState().case_() && !this.config.isCollectionDeactivated()) {
                    this.getPersistedState().transient__3(!enabled);
                }
                // short_() is skipped only when else__2 holds for this app and measurement is
                // disabled.
                if (!this.config.else__2(this.getAppIdentity().interface_()) || enabled) {
                    this.getLifecycleTracker().short_();
                }
                this.getServiceClient().final__12(new AtomicReference<>());
            }
        } else if (this.isMeasurementEnabled()) {
            if (!this.char_().hasPermission("android.permission.INTERNET")) {
                this.getLogger().error().log("App is missing INTERNET permission");
            }
            if (!this.char_().hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                this.getLogger().error().log("App is missing ACCESS_NETWORK_STATE permission");
            }
            // The receiver and service checks are skipped for instant apps or when config.char_()
            // is true, matching the condition in return_.
            if (!(PermissionCheckerHolder.getInstance(this.context).isCallerInstantApp() || this.config.char_())) {
                if (!ReceiverCheck.isReceiverEnabled(this.context)) {
                    this.getLogger().error().log("AppMeasurementReceiver not registered/enabled");
                }
                if (!nul.isServiceEnabled(this.context, false)) {
                    this.getLogger().error().log("AppMeasurementService not registered/enabled");
                }
            }
            this.getLogger().error().log("Uploading is not possible. App measurement disabled");
        }
    }

    public final lpt6 double_() {
        MeasurementClient.final__4(this.implements_);
        return this.implements_;
    }

    public final PrN else_() {
        if (this.char_ == null) {
            throw new IllegalStateException("Component not created");
        }
        return this.char_;
    }

    /**
     * Returns the earlier of this run's start time and the stored first-open time, where 0 means
     * not stored. For example, return_=5000 with 3000 stored gives 3000, and with 0 stored gives
     * 5000.
     */
    final long extends_() {
        Long firstOpenTime = this.getPersistedState().protected_.get();
        if (firstOpenTime.longValue() == 0L) {
            return this.return_;
        }
        return Math.min(this.return_, firstOpenTime.longValue());
    }

    @Override
    public final Scheduler getScheduler() {
        MeasurementClient.if__4(this.scheduler);
        return this.scheduler;
    }

    /**
     * Counts registrations for the final__5 consistency check; the component argument itself is
     * not used.
     */
    final void registerComponent(LpT1 component) {
        ++this.extends_;
    }

    final void registerComponent(lPT8 component) {
        ++this.extends_;
    }

    final void final__8(boolean enabled) {
        this.boolean_ = enabled;
    }

    /**
     * Returns the scheduler without the null and initialization checks that getScheduler performs.
     */
    final Scheduler finally_() {
        return this.scheduler;
    }

    public final ServiceClient getServiceClient() {
        MeasurementClient.if__3(this.serviceClient);
        return this.serviceClient;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final MainThreadCheck getMainThreadCheck() {
        return this.mainThreadCheck;
    }

    public final COm8 implements_() {
        MeasurementClient.if__3(this.catch_);
        return this.catch_;
    }

    public final AppIdentity getAppIdentity() {
        MeasurementClient.if__3(this.appIdentity);
        return this.appIdentity;
    }

    public final String interface_() {
        return this.appInstanceId;
    }

    /**
     * Always throws.
     */
    final void native_() {
        throw new IllegalStateException("Unexpected call on client side");
    }

    @Override
    public final com.google.android.gms.common.util.Clock getClock() {
        return this.clock;
    }

    public final SessionTimer getSessionTimer() {
        MeasurementClient.if__3(this.sessionTimer);
        return this.sessionTimer;
    }

    public final LifecycleTracker getLifecycleTracker() {
        MeasurementClient.if__3(this.lifecycleTracker);
        return this.lifecycleTracker;
    }

    // A negative result is rechecked at most once a second.
    protected final boolean return_() {
        this.static_();
        this.getScheduler().checkOnWorkerThread();
        // Recomputes when nothing is cached, when no check has run yet, or when the cached value
        // is false and more than 1000 ms have passed. For example, after false at 10,000 ms, a
        // call at 10,800 returns false and a call at 11,200 checks again. A cached true is never
        // rechecked.
        if (this.synchronized_ == null || this.case_ == 0L || this.synchronized_ != null && !this.synchronized_.booleanValue() && Math.abs(this.clock.elapsedRealtime() - this.case_) > 1000L) {
            this.case_ = this.clock.elapsedRealtime();
            boolean allowed = false;
            // Requires both permissions, plus one of these: an instant-app caller, config.char_(),
            // or both the receiver and the service enabled.
            if (this.char_().hasPermission("android.permission.INTERNET") && this.char_().hasPermission("android.permission.ACCESS_NETWORK_STATE") && (PermissionCheckerHolder.getInstance(this.context).isCallerInstantApp() || this.config.char_() || ReceiverCheck.isReceiverEnabled(this.context) && nul.isServiceEnabled(this.context, false))) {
                allowed = true;
            }
            this.synchronized_ = allowed;
            if (this.synchronized_.booleanValue()) {
                // Even when allowed, the result becomes false unless package__6 accepts the two
                // identity values or this_() is non-empty.
                this.synchronized_ = !this.char_().package__6(this.getAppIdentity().boolean_(), this.getAppIdentity().this_()) && TextUtils.isEmpty(this.getAppIdentity().this_()) ? false : true;
            }
        }
        return this.synchronized_.booleanValue();
    }

    /**
     * Raises the count of initialized components that final__5 compares with extends_.
     */
    final void onComponentInitialized() {
        this.short_.incrementAndGet();
    }

    public final Lpt8 super_() {
        MeasurementClient.if__4(this.try_);
        return this.try_;
    }

    public final CoM5 switch_() {
        return this.finally_;
    }

    /**
     * True exactly when appId is empty.
     */
    public final boolean synchronized_() {
        return TextUtils.isEmpty(this.appId);
    }

    public final boolean isDataCollectionEnabled() {
        return this.dataCollectionEnabled;
    }

    /**
     * Must run on the worker thread after startup. The sources checked, and their order, depend on
     * flag r.
     */
    public final boolean isMeasurementEnabled() {
        this.getScheduler().checkOnWorkerThread();
        this.static_();
        // With flag r, the first source that decides wins: deactivation in config, the
        // "measurementDeactivated" option, the persisted flag, the config collection flag, the
        // "measurementEnabled" option, the global explicit-disable check, then boolean_ when flag
        // o holds. If none of these decides, the result is true.
        if (this.config.final__6(MeasurementFlags.r)) {
            if (this.config.isCollectionDeactivated()) {
                return false;
            }
            if (this.this_ != null && this.this_.booleanValue()) {
                return false;
            }
            Boolean flag = this.getPersistedState().finally_();
            if (flag != null) {
                return flag;
            }
            flag = this.config.getCollectionEnabled();
            if (flag != null) {
                return flag;
            }
            if (this.interface_ != null) {
                return this.interface_;
            }
            if (com.google.android.gms.common.api.internal.GoogleServicesStandIn.isMeasurementExplicitlyDisabled()) {
                return false;
            }
            if (this.config.final__6(MeasurementFlags.o) && this.boolean_ != null) {
                return this.boolean_;
            }
            return true;
        }
        // Without flag r, the manifest flag decides when present. Otherwise the result is the
        // opposite of the explicit-disable check, replaced by boolean_ when that result is true,
        // boolean_ is set and flag o is on. persistedState.package__4 then gets the final say.
        if (this.config.isCollectionDeactivated()) {
            return false;
        }
        Boolean manifestFlag = this.config.getCollectionEnabled();
        boolean enabled;
        if (manifestFlag == null) {
            enabled = !com.google.android.gms.common.api.internal.GoogleServicesStandIn.isMeasurementExplicitlyDisabled();
            if (enabled && this.boolean_ != null && MeasurementFlags.o.final__7().booleanValue()) {
                enabled = this.boolean_;
            }
        } else {
            enabled = manifestFlag;
        }
        return this.getPersistedState().package__4(enabled);
    }

    @Override
    public final Logger getLogger() {
        MeasurementClient.if__4(this.logger);
        return this.logger;
    }

    /**
     * Unlike getLogger(), this returns null instead of throwing while the logger is missing or
     * not yet initialized.
     */
    public final Logger try_() {
        if (this.logger != null && this.logger.isInitialized()) {
            return this.logger;
        }
        return null;
    }

    public final AppMeasurement getAppMeasurement() {
        return this.appMeasurement;
    }
}
