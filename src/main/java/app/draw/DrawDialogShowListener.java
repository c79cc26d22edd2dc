/*
 * Does for DrawActivity what BrushSizeShowListener does for the fragment. Once the dialog shows,
 * OK is pointed at ConfirmBrushSizeClickListener and Cancel at CancelBrushSizeClickListener.
 */
package app.draw;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.base.toolslibrary.activity.draw.DrawActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DrawDialogShowListener implements DialogInterface.OnShowListener {
    public final DrawActivity activity;
    public final AlertDialog dialog;
    public final DiscreteSeekBar seekBar;

    public DrawDialogShowListener(DrawActivity activity, AlertDialog dialog, DiscreteSeekBar seekBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.seekBar = seekBar;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The buttons are only available after the dialog is shown, so this must run here rather
        // than before show().
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setOnClickListener(new ConfirmBrushSizeClickListener(activity, dialog, seekBar));
        negativeButton.setOnClickListener(new CancelBrushSizeClickListener(dialog, 0));
    }
}
