package package_.if_.transient_.mediafiles;

import android.view.View;

/**
 * Click listener that takes one click and ignores further clicks on any view until the runnable
 * posted by the accepted click has run, so a quick double tap acts once.
 */
public abstract class ClickListener implements View.OnClickListener {
    /**
     * Static, so one accepted click on any view blocks clicks on every ClickListener until
     * ENABLE_AGAIN runs on the UI thread.
     */
    static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    /** Final: subclasses implement onSingleClick instead. */
    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            // Posted before the handler runs, so the flag is still reset if onSingleClick throws.
            view.post(ENABLE_AGAIN);
            onSingleClick(view);
        }
    }

    /** Called for each click that is not ignored. */
    public abstract void onSingleClick(View v);
}
