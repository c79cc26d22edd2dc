package app.draw;

import android.content.DialogInterface;

import colorpicker.ColorPickedListener;

/**
 * Receives the colour confirmed in PenColorDialogClickListener's picker and applies it to that
 * listener's host palette pen.
 */
public final class PenColorPickListener implements ColorPickedListener {
    public final PenColorDialogClickListener owner;

    public PenColorPickListener(PenColorDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onColorPicked(DialogInterface dialog, int color, Integer[] allColors) {

        owner.host.paletteView.setPenColor(color);
    }
}
