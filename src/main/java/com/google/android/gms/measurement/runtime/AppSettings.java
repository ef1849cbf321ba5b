/*
 * Keeps one app's measurement record in memory: identifiers, package and version strings, enable
 * flags, timestamps and counters, reached through getters and setters. The constructor and every
 * accessor first call checkOnWorkerThread on the manager's scheduler, so the object is confined to
 * that thread instead of being locked. Each setter compares the new value with the held one and
 * ORs the outcome into a dirty flag, so the flag tells whether anything changed since the last
 * resetDirty call. Apart from the manager and app id, every field starts at its Java default of
 * null, false or zero.
 */
package com.google.android.gms.measurement.runtime;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

final class AppSettings {
    /**
     * Supplies the scheduler used for the worker-thread check in every accessor, and the logger
     * that incrementBundleIndex warns through.
     */
    private final MeasurementManager measurementManager;
    /**
     * Checked non-empty in the constructor and has no setter, so it stays the same for the
     * object's lifetime; it is also the value logged on bundle index overflow.
     */
    private final String appId;
    /**
     * Null when unset, and also after setAppInstanceId is given an empty string.
     */
    private String appInstanceId;
    private String gmpAppId;
    private String packageName;
    private String appName;
    private String appVersion;
    /**
     * Same rule as appInstanceId: an empty string passed to setReferrer is stored as null.
     */
    private String referrer;
    private String appNameSuffix;
    private String installerPackage;
    private boolean dataCollectionEnabled;
    private boolean measurementEnabled;
    private boolean consentFlag;
    private long firstOpenTime;
    private long lastOpenTime;
    private long appStartCount;
    private long sessionCount;
    private long creationTime;
    private long lastTimestamp;
    private long maxLength;
    private long maxValue;
    private long eventCount;
    private long dailyEvents;
    /**
     * Kept at zero or above by setBundleIndex; incrementBundleIndex drops it back to zero once it
     * would pass 2147483647.
     */
    private long bundleIndex;
    private long installTime;
    private long sessionTimeout;
    private long minimumSessionDuration;
    private long lastOpenDuration;
    /**
     * Starts false and turns true when a setter stores a value that differs from the held one, or
     * on any incrementBundleIndex call; only resetDirty turns it false again.
     */
    private boolean dirty;

    /**
     * The manager is checked non-null and the id non-empty before either is stored, and
     * construction is subject to the same worker-thread check as the accessors.
     */
    AppSettings(MeasurementManager measurementManager, String appId) {
        Preconditions.checkNotNull(measurementManager);
        Preconditions.checkNotEmpty(appId);
        this.measurementManager = measurementManager;
        this.appId = appId;
        this.measurementManager.getScheduler().checkOnWorkerThread();
    }

    /**
     * Reads are checked the same way as writes; no accessor here skips the scheduler's
     * worker-thread check.
     */
    public final String getAppInstanceId() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.appInstanceId;
    }

    /**
     * An empty string is turned into null before the comparison and the store, so an empty id is
     * never held and null and "" end up as the same stored value.
     */
    public final void setAppInstanceId(String appInstanceId) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        if (TextUtils.isEmpty(appInstanceId)) {
            appInstanceId = null;
        }
        // The flag is only ORed with the result, so a write that matches the held value never
        // clears a change recorded earlier.
        this.dirty |= !ServiceConnector.safeEquals(this.appInstanceId, appInstanceId);
        this.appInstanceId = appInstanceId;
    }

    public final String getGmpAppId() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.gmpAppId;
    }

    /**
     * Unlike setAppInstanceId and setReferrer, no empty-to-null step runs here, so an empty string
     * is stored as given.
     */
    public final void setGmpAppId(String gmpAppId) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= !ServiceConnector.safeEquals(this.gmpAppId, gmpAppId);
        this.gmpAppId = gmpAppId;
    }

    /**
     * Returns the id held before the call and leaves null in its place; the clear goes through
     * setGmpAppId, so the dirty flag is updated as for any other write, and a second call in a row
     * returns null.
     */
    public final String takeGmpAppId() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        String gmpAppId = this.gmpAppId;
        setGmpAppId(null);
        return gmpAppId;
    }

    public final long getFirstOpenTime() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.firstOpenTime;
    }

    public final void setFirstOpenTime(long firstOpenTime) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        // The ternary yields the same boolean as the comparison; for example, with 5 held, setting
        // 5 ORs in false and setting 6 ORs in true, after which the flag stays true until
        // resetDirty.
        this.dirty |= this.firstOpenTime != firstOpenTime ? true : false;
        this.firstOpenTime = firstOpenTime;
    }

    public final long getLastOpenTime() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.lastOpenTime;
    }

    public final void setLastOpenTime(long lastOpenTime) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.lastOpenTime != lastOpenTime ? true : false;
        this.lastOpenTime = lastOpenTime;
    }

    public final long getAppStartCount() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.appStartCount;
    }

    public final void setAppStartCount(long appStartCount) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.appStartCount != appStartCount ? true : false;
        this.appStartCount = appStartCount;
    }

    public final long getSessionCount() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.sessionCount;
    }

    public final void setSessionCount(long sessionCount) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.sessionCount != sessionCount ? true : false;
        this.sessionCount = sessionCount;
    }

    public final long getCreationTime() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.creationTime;
    }

    public final void setCreationTime(long creationTime) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.creationTime != creationTime ? true : false;
        this.creationTime = creationTime;
    }

    public final long getLastTimestamp() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.lastTimestamp;
    }

    public final void setLastTimestamp(long lastTimestamp) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.lastTimestamp != lastTimestamp ? true : false;
        this.lastTimestamp = lastTimestamp;
    }

    public final String getPackageName() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.packageName;
    }

    public final String getAppId() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.appId;
    }

    /**
     * The package, app name, version, suffix and installer setters store their argument as given,
     * with no empty-to-null step.
     */
    public final void setPackageName(String packageName) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= !ServiceConnector.safeEquals(this.packageName, packageName);
        this.packageName = packageName;
    }

    public final String getAppName() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.appName;
    }

    public final void setAppName(String appName) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= !ServiceConnector.safeEquals(this.appName, appName);
        this.appName = appName;
    }

    public final String getAppVersion() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.appVersion;
    }

    public final void setAppVersion(String appVersion) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= !ServiceConnector.safeEquals(this.appVersion, appVersion);
        this.appVersion = appVersion;
    }

    public final String getAppNameSuffix() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.appNameSuffix;
    }

    public final void setAppNameSuffix(String appNameSuffix) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= !ServiceConnector.safeEquals(this.appNameSuffix, appNameSuffix);
        this.appNameSuffix = appNameSuffix;
    }

    public final long getLastOpenDuration() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.lastOpenDuration;
    }

    public final void setLastOpenDuration(long lastOpenDuration) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.lastOpenDuration != lastOpenDuration ? true : false;
        this.lastOpenDuration = lastOpenDuration;
    }

    public final String getReferrer() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.referrer;
    }

    public final void setReferrer(String referrer) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        // Same normalization as setAppInstanceId: an empty referrer is held as null.
        if (TextUtils.isEmpty(referrer)) {
            referrer = null;
        }
        this.dirty |= !ServiceConnector.safeEquals(this.referrer, referrer);
        this.referrer = referrer;
    }

    public final long getInstallTime() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.installTime;
    }

    public final void setInstallTime(long installTime) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.installTime != installTime ? true : false;
        this.installTime = installTime;
    }

    public final long getMaxLength() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.maxLength;
    }

    public final void setMaxLength(long maxLength) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.maxLength != maxLength ? true : false;
        this.maxLength = maxLength;
    }

    public final String getInstallerPackage() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.installerPackage;
    }

    public final void setInstallerPackage(String installerPackage) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= !ServiceConnector.safeEquals(this.installerPackage, installerPackage);
        this.installerPackage = installerPackage;
    }

    public final boolean isDataCollectionEnabled() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.dataCollectionEnabled;
    }

    public final boolean isMeasurementEnabled() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.measurementEnabled;
    }

    public final void setMeasurementEnabled(boolean measurementEnabled) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.measurementEnabled != measurementEnabled;
        this.measurementEnabled = measurementEnabled;
    }

    public final boolean isConsentFlag() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.consentFlag;
    }

    public final void setConsentFlag(boolean consentFlag) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.consentFlag != consentFlag ? true : false;
        this.consentFlag = consentFlag;
    }

    public final void setDataCollectionEnabled(boolean dataCollectionEnabled) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.dataCollectionEnabled != dataCollectionEnabled;
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    public final long getMaxValue() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.maxValue;
    }

    public final void setMaxValue(long maxValue) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.maxValue != maxValue ? true : false;
        this.maxValue = maxValue;
    }

    public final long getEventCount() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.eventCount;
    }

    public final void setEventCount(long eventCount) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.eventCount != eventCount ? true : false;
        this.eventCount = eventCount;
    }

    public final long getDailyEvents() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.dailyEvents;
    }

    public final void setDailyEvents(long dailyEvents) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.dailyEvents != dailyEvents ? true : false;
        this.dailyEvents = dailyEvents;
    }

    public final long getBundleIndex() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.bundleIndex;
    }

    public final void setBundleIndex(long bundleIndex) {
        // The argument is validated before the thread check, so a negative index is rejected by
        // Preconditions.checkArgument and nothing is stored.
        Preconditions.checkArgument(bundleIndex >= 0);
        this.measurementManager.getScheduler().checkOnWorkerThread();
        boolean dirty = this.dirty;
        // The non-short-circuit | combines the change test with the earlier flag, to the same
        // effect as the |= in the other setters; values above 2147483647 are accepted here even
        // though incrementBundleIndex never produces them.
        this.dirty = (this.bundleIndex != bundleIndex | dirty);
        this.bundleIndex = bundleIndex;
    }

    /**
     * Adds one and wraps to zero past Integer.MAX_VALUE, logging a warning with the app id; for
     * example 2147483646 becomes 2147483647, the next call computes 2147483648, logs and stores 0,
     * and from a value set to 3000000000 the next call also gives 0.
     */
    public final void incrementBundleIndex() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        long bundleIndexIncrement = this.bundleIndex + 1;
        if (bundleIndexIncrement > 2147483647L) {
            this.measurementManager.getLogger().getWarningLogger().log("Bundle index overflow. appId", LoggerHub.wrapString(this.appId));
            bundleIndexIncrement = 0L;
        }
        // The flag is set without comparing the old and new values.
        this.dirty = true;
        this.bundleIndex = bundleIndexIncrement;
    }

    public final long getSessionTimeout() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.sessionTimeout;
    }

    public final void setSessionTimeout(long sessionTimeout) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.sessionTimeout != sessionTimeout ? true : false;
        this.sessionTimeout = sessionTimeout;
    }

    public final long getMinimumSessionDuration() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        return this.minimumSessionDuration;
    }

    public final void setMinimumSessionDuration(long minimumSessionDuration) {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty |= this.minimumSessionDuration != minimumSessionDuration;
        this.minimumSessionDuration = minimumSessionDuration;
    }

    /**
     * The only place the flag goes back to false; setters never clear it, so changes build up
     * across calls until this runs.
     */
    public final void resetDirty() {
        this.measurementManager.getScheduler().checkOnWorkerThread();
        this.dirty = false;
    }
}
