/*
 * Stores a picked LED background colour as a "#"-prefixed hex string and paints the background
 * card with it.
 */
package app.tools.listener;

import android.content.DialogInterface;

import com.clean.smalltoolslibrary.LedActivity;

import java.util.Objects;

public final class LedColorPickListener implements colordialog.ColorPickListener {
    public final LedActivity activity;

    @Override
    public final void onColorPicked(DialogInterface dialog, int color, Integer[] extras) {
        Objects.requireNonNull(activity);
        activity.backgroundColorHex = "#" + Integer.toHexString(color);
        // Any exception from the card update is swallowed, so backgroundColorHex is already set
        // even if the card is not repainted.
        try {
            activity.binding.backgroundCard.setCardBackgroundColor(color);
        } catch (Exception e) {
        }

    }


    public LedColorPickListener(LedActivity activity) {
        this.activity = activity;
    }
}
