package butterknife.debounce;

import android.view.View;

/**
 * Click listener that ignores further clicks on any view until the runnable
 * posted by the accepted click has run.
 */
public abstract class Lpt8 implements View.OnClickListener {
    static boolean if__2 = true;
    private static final Runnable package__2 = () -> if__2 = true;

    /** Final: subclasses implement final__2() instead. */
    @Override
    public final void onClick( View view ) {
        // The flag is static, so one accepted click blocks clicks on every view using this class
        // until package__2 runs from the queue.
        if(if__2) {
            if__2 = false;
            view.post(package__2);
            final__2(view);
        }
    }

    /** Called for each click that is not ignored. */
    public abstract void final__2( View v );
}
