package colordialog;

import android.content.DialogInterface;

/**
 * Called with the chosen colour when a colour-picker dialog is confirmed (also called as
 * colorpicker.ColorPickedListener).
 */
public interface ColorPickListener {
    void onColorPicked(DialogInterface dialog, int color, Integer[] allColors);
}
