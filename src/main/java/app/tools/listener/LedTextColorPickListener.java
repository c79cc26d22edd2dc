/*
 * Stores a picked LED text colour as a "#"-prefixed hex string and paints the text card with it.
 */
package app.tools.listener;

import android.content.DialogInterface;

import com.clean.smalltoolslibrary.LedActivity;

import java.util.Objects;

public final class LedTextColorPickListener implements colordialog.ColorPickListener {
    public final LedActivity activity;

    @Override
    public final void onColorPicked(DialogInterface dialog, int color, Integer[] extras) {
        Objects.requireNonNull(activity);
        activity.textColorHex = "#" + Integer.toHexString(color);
        // Any exception from the card update is swallowed, so textColorHex is already set even if
        // the card is not repainted.
        try {
            activity.binding.textCard.setCardBackgroundColor(color);
        } catch (Exception e) {
        }

    }


    public LedTextColorPickListener(LedActivity activity) {
        this.activity = activity;
    }
}
