package app.draw;

import android.content.DialogInterface;

import com.base.toolslibrary.activity.draw.DrawActivity;

import colorpicker.ColorPickedListener;

/**
 * Colour-picker callback for DrawActivity. It sets the palette pen to the chosen colour and
 * ignores the dialog and the colour array.
 */
public final class PenColorChangeListener implements ColorPickedListener {
    public final DrawActivity activity;

    public PenColorChangeListener(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorPicked(DialogInterface dialog, int color, Integer[] allColors) {
        activity.paletteView.setPenColor(color);
    }
}
