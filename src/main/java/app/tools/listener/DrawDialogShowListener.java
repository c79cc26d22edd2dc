/*
 * Runs once the dialog is shown and replaces the click handlers of its positive and negative
 * buttons. Because the default button handling is replaced, closing the dialog is left to the two
 * new listeners.
 */
package app.tools.listener;

import android.content.DialogInterface;
import android.widget.Button;

import com.clean.smalltoolslibrary.DrawActivity;

import java.util.Objects;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DrawDialogShowListener implements DialogInterface.OnShowListener {
    public final DrawActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final DiscreteSeekBar seekBar;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Objects.requireNonNull(activity);
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. AlertDialog creates
        // its buttons only once it is shown, which is why this runs in onShow.
        Button positiveButton = dialog.getButton(-1);
        Button negativeButton = dialog.getButton(-2);
        positiveButton.setOnClickListener(new app.draw.ConfirmBrushSizeClickListener(activity, dialog, seekBar));
        negativeButton.setOnClickListener(new app.draw.CancelBrushSizeClickListener(dialog, 0));
    }


    public DrawDialogShowListener(DrawActivity activity, androidx.appcompat.app.AlertDialog dialog, DiscreteSeekBar seekBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.seekBar = seekBar;
    }
}
