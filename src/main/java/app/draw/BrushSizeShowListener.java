/*
 * Runs once the fragment's brush-size dialog is showing and replaces both button handlers. OK goes
 * to BrushSizeConfirmListener with the same dialog and seek bar, and Cancel goes to
 * CancelBrushSizeClickListener.
 */
package app.draw;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class BrushSizeShowListener implements DialogInterface.OnShowListener {
    public final BrushSizeDialogClickListener owner;
    public final AlertDialog dialog;
    public final DiscreteSeekBar seekBar;

    public BrushSizeShowListener(BrushSizeDialogClickListener owner, AlertDialog dialog, DiscreteSeekBar seekBar) {
        this.owner = owner;
        this.dialog = dialog;
        this.seekBar = seekBar;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // AlertDialog only hands out its buttons once it has been shown, which is why this wiring
        // happens in onShow.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positiveButton.setOnClickListener(new BrushSizeConfirmListener(owner, dialog, seekBar));
        negativeButton.setOnClickListener(new CancelBrushSizeClickListener(dialog, 0));
    }
}
