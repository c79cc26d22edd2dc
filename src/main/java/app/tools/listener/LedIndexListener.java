package app.tools.listener;

import com.clean.smalltoolslibrary.LedActivity;

/**
 * Stateless, so the single shared INSTANCE serves every registration.
 */
public final class LedIndexListener implements selection.IndexChangeListener {
    public static final LedIndexListener INSTANCE = new LedIndexListener();

    @Override
    public final void onColorSelected(int color) {
    }
}
