/*
 * Applies a colour chosen in the drawing screen's picker. The pen in drawView takes the colour,
 * and penColorHex keeps it as a "#" string.
 */
package app.tools.listener;

import android.content.DialogInterface;

import com.clean.smalltoolslibrary.DrawActivity;

import java.util.Objects;

public final class DrawColorPickListener implements colordialog.ColorPickListener {
    public final DrawActivity activity;

    @Override
    public final void onColorPicked(DialogInterface dialog, int color, Integer[] extras) {
        Objects.requireNonNull(activity);
        // toHexString of an ARGB int drops leading zeros, so opaque red gives "#ffff0000" while a
        // fully transparent colour gives fewer than eight digits.
        activity.penColorHex = new StringBuilder().append("#").append(Integer.toHexString(color)).toString();
        activity.drawView.setPenColor(color);
    }


    public DrawColorPickListener(DrawActivity activity) {
        this.activity = activity;
    }
}
