package app.media.converter.widget;

import android.view.View;

import butterknife.debounce.Lpt8;

/**
 * Debounced click listener of the conversion screens: ButterKnife's debouncing listener under the
 * hook name the adapters implement.
 */
public abstract class ClickListener extends Lpt8 {

    @Override
    public final void final__2(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
