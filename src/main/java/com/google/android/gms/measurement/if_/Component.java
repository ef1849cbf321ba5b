package com.google.android.gms.measurement.if_;

import android.content.Context;

/**
 * Forwards every accessor to one MeasurementClient delegate, so subclasses reach shared components through it
 * instead of holding their own.
 */
class Component implements ComponentHost {

  /**
   * Set once in the constructor; every subclass reaches shared components through this one
   * delegate.
   */
  protected final MeasurementClient client;

  Component(MeasurementClient delegate) {
    // Rejects a null delegate at construction, so every accessor below can use client without its
    // own check.
    com.google.android.gms.common.internal.Preconditions.checkNotNull(delegate);
    this.client = delegate;
  }

  @Override
  public Scheduler getScheduler() {
    return client.getScheduler();
  }

  @Override
  public Context getContext() {
    return client.getContext();
  }

  @Override
  public MainThreadCheck getMainThreadCheck() {
    return client.getMainThreadCheck();
  }

  @Override
  public com.google.android.gms.common.util.Clock getClock() {
    return client.getClock();
  }

  public Lpt8 continue_() {
    return client.super_();
  }

  public Config getConfig() {
    return client.getConfig();
  }

  public PersistedState getPersistedState() {
    return client.getPersistedState();
  }

  public lpt6 else_() {
    return client.double_();
  }

  public nul protected_() {
    return client.char_();
  }

  @Override
  public Logger getLogger() {
    return client.getLogger();
  }

  /**
   * Calls the delegate's continue_(), not this class's continue_(), which forwards to
   * client.super_().
   */
  public void do_() {
    client.continue_();
  }

  /**
   * These two act on the object returned by getScheduler(), not on the delegate directly.
   */
  public void native_() {
    client.getScheduler().native_();
  }

  public void checkOnWorkerThread() {
    client.getScheduler().checkOnWorkerThread();
  }
}
