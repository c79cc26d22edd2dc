/*
 * Colour selection listener for the QR screen that ignores every selection.
 */
package app.tools.listener;

public final class QrNoopIndexListener implements selection.IndexChangeListener {
    public static final QrNoopIndexListener INSTANCE = new QrNoopIndexListener();

    @Override
    public final void onColorSelected(int color) {
    }
}
