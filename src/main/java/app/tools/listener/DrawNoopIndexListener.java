/*
 * Colour selection listener that ignores every selection; INSTANCE is shared.
 */
package app.tools.listener;

public final class DrawNoopIndexListener implements selection.IndexChangeListener {
    public static final DrawNoopIndexListener INSTANCE = new DrawNoopIndexListener();

    @Override
    public final void onColorSelected(int color) {
    }
}
