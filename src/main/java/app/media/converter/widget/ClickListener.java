package app.media.converter.widget;

import android.view.View;

import butterknife.debounce.DebouncingOnClickListener;

/**
 * Debounced click listener of the conversion screens: ButterKnife's debouncing listener under the
 * hook name the adapters implement.
 */
public abstract class ClickListener extends DebouncingOnClickListener {

    /**
     * Final, so that handling goes in onViewClick and always passes the debounce.
     */
    @Override
    public final void doClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
