/*
 * Colour selection listener for the LED screen that ignores every selection.
 */
package app.tools.listener;

public final class LedIndexListener implements selection.IndexChangeListener {
    public static final LedIndexListener INSTANCE = new LedIndexListener();

    @Override
    public final void onColorSelected(int color) {
    }
}
