package butterknife.debounce;

import android.view.View;

/**
 * Click listener that ignores further clicks on any view until the runnable
 * posted by the accepted click has run.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    static boolean enabled = true;
    /**
     * Runs through View.post on the main thread, the same thread as onClick, so the plain static
     * flag is only touched there.
     */
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    /** Final: subclasses implement doClick() instead. */
    @Override
    public final void onClick( View view ) {
        // The flag is static, so one accepted click blocks clicks on every view using this class
        // until ENABLE_AGAIN runs from the queue.
        if(enabled) {
            // Cleared before doClick runs, so a click raised inside doClick is ignored too.
            enabled = false;
            view.post(ENABLE_AGAIN);
            doClick(view);
        }
    }

    /** Called for each click that is not ignored. */
    public abstract void doClick( View v );
}
