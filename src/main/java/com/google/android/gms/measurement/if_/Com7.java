/*
 * Runnable that wraps another Runnable; when run it calls super_(), then final__23 with the
 * wrapped runnable, then private_(), all on one cOM5.
 */
package com.google.android.gms.measurement.if_;

final class Com7
    implements Runnable
{
    private final cOM5 if__2;
    private final Runnable package__2;

    Com7(Lpt9 servicefactory, cOM5 componentcontainer, Runnable runnable)
    {
        if__2 = componentcontainer;
        package__2 = runnable;
    }

    @Override
    public final void run()
    {
        if__2.super_();
        if__2.final__23(package__2);
        if__2.private_();
    }
}
