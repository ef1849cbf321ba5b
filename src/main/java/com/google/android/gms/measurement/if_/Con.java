/*
 * Runnable that hands a ContextHolder to a cOM5's final__7 and then calls throw__2() on the same
 * cOM5, in that order.
 */
package com.google.android.gms.measurement.if_;

final class Con
    implements Runnable
{
    private final ContextHolder if__2;
    private final cOM5 package__2;

    Con(cOM5 componentcontainer, ContextHolder contextholder2)
    {
        package__2 = componentcontainer;
        if__2 = contextholder2;
    }

    @Override
    public final void run()
    {
        package__2.final__7(if__2);
        package__2.throw__2();
    }
}
