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
  public Scheduler final__2() {
    return final__2.final__2();
  }

  @Override
  public Context getContext() {
    return final__2.getContext();
  }

  @Override
  public MainThreadCheck if__2() {
    return final__2.if__2();
  }

  @Override
  public com.google.android.gms.common.util.Clock package__2() {
    return final__2.package__2();
  }

  public Lpt8 continue_() {
    return final__2.super_();
  }

  public Config float_() {
    return final__2.default_();
  }

  public PersistedState instanceof_() {
    return final__2.catch_();
  }

  public lpt6 else_() {
    return final__2.double_();
  }

  public nul protected_() {
    return final__2.char_();
  }

  @Override
  public Logger transient_() {
    return final__2.transient_();
  }

  public void do_() {
    final__2.continue_();
  }

  /**
   * These two act on the object returned by final__2(), not on the delegate directly.
   */
  public void native_() {
    final__2.final__2().native_();
  }

  public void throw_() {
    final__2.final__2().throw_();
  }
}
