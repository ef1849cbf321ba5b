package com.google.android.gms.measurement.if_;

import android.content.Context;

/**
 * Host accessors that CoM4 and CoN use: context for the main looper, logging and thread checks.
 */
interface LPT6
{

    public abstract Lpt2 final__2();

    public abstract Context getContext();

    public abstract com.google.android.gms.common.util.Clock package__2();

    public abstract LPT9 transient_();

    public abstract Com4 if__2();
}
