/*
 * Handles a click by kind: kind 0 hands the click to a ToolPanel, and any other kind opens a
 * colour-picker dialog for a QRCodeActivity that starts at the activity's current backgroundColor
 * string. The confirm button goes to a QrColorConfirmListener built around the activity. Cancel
 * and live selection go to shared INSTANCE listeners, so no new objects are made for them.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import colorpicker.ColorDialogBuilder;
import com.clean.smalltoolslibrary.QRCodeActivity;
import com.xxsd.kuailehuihuazhan.R;

import java.util.Objects;

import listeners.QrColorConfirmListener;
import app.tools.listener.QrNoopDialogListener;
import app.tools.listener.QrNoopIndexListener;

public final class QrColorDialogListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a ToolPanel for kind 0 and a QRCodeActivity otherwise, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public QrColorDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ToolPanel) this.target).onClick(view);
                return;
            default:
                QRCodeActivity activity = (QRCodeActivity) this.target;
                // A null target throws NullPointerException here, before any dialog is built.
                Objects.requireNonNull(activity);
                // The builder takes the clicked view's context, while the title and button labels
                // come from the activity's resources.
                ColorDialogBuilder builder = ColorDialogBuilder.with(view.getContext());
                // Insertion sort on a constant array; the result is never used
                int[] values = {1, 5};
                for (int index = 1; index < 2; index++) {
                    int current = values[index];
                    int pos = index;
                    while (pos > 0) {
                        int prev = pos - 1;
                        if (current >= values[prev]) {
                            break;
                        }
                        values[pos] = values[prev];
                        pos--;
                    }
                    values[pos] = current;
                }
                // The lightness slider is shown and the alpha slider is hidden.
                builder.lightnessSliderEnabled = true;
                builder.alphaSliderEnabled = false;
                builder.showColorPreview(false);
                builder.setTitle(activity.getString(R.string.背景颜色));
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a bad backgroundColor stops the dialog from opening.
                builder.initialColor(Color.parseColor(activity.backgroundColor));
                builder.wheelType(ColorDialogBuilder.WHEEL_CIRCLE);
                builder.density(12);
                builder.setOnColorSelectedListener(QrNoopIndexListener.INSTANCE);
                // Only this positive button carries the activity; the builder's other listeners
                // are shared instances that do not hold it.
                builder.setPositiveButton(activity.getString(R.string.确定), new QrColorConfirmListener(activity));
                builder.setNegativeButton(activity.getString(R.string.取消), QrNoopDialogListener.INSTANCE);
                builder.showColorEdit(true);
                builder.showColorPreview(false);
                activity.getResources().getColor(R.color.editTextColor);
                builder.applyColorEditStyle();
                // A new dialog is built and shown on each click; nothing is kept between clicks.
                builder.build().show();
                return;
        }
    }
}
