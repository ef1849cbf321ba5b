package com.nhaarman.listviewanimations.itemmanipulation.transient_.throw_;

import android.view.View;

/**
 * Lpt8 uses final__3 to get a row's content view and if__2 to get its undo view.
 */
public interface LpT5 extends com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback {

    View final__3(View view);

    void final__4(View view, int position);

    View if__2(View view);

    void if__3(View view, int position);
}
