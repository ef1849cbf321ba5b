package com.google.android.gms.measurement.if_;

import android.content.Context;

/**
 * Forwards every accessor to one MeasurementClient delegate, so subclasses reach shared components through it
 * instead of holding their own.
 */
class Component implements ComponentHost {

  protected final MeasurementClient final__2;

  Component(MeasurementClient delegate) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(delegate);
    this.final__2 = delegate;
  }

  @Override
  public Scheduler getScheduler() {
    return final__2.getScheduler();
  }

  @Override
  public Context getContext() {
    return final__2.getContext();
  }

  @Override
  public MainThreadCheck getMainThreadCheck() {
    return final__2.getMainThreadCheck();
  }

  @Override
  public com.google.android.gms.common.util.Clock getClock() {
    return final__2.getClock();
  }

  public Lpt8 continue_() {
    return final__2.super_();
  }

  public Config getConfig() {
    return final__2.getConfig();
  }

  public PersistedState getPersistedState() {
    return final__2.getPersistedState();
  }

  public lpt6 else_() {
    return final__2.double_();
  }

  public nul protected_() {
    return final__2.char_();
  }

  @Override
  public Logger getLogger() {
    return final__2.getLogger();
  }

  public void do_() {
    final__2.continue_();
  }

  /**
   * These two act on the object returned by getScheduler(), not on the delegate directly.
   */
  public void native_() {
    final__2.getScheduler().native_();
  }

  public void checkOnWorkerThread() {
    final__2.getScheduler().checkOnWorkerThread();
  }
}
