package app.draw;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Cancel button of the brush-size dialogs: closes the dialog and changes nothing (also called as
 * BrushSizeCancelListener and app.tools.listener.DialogButtonListener).
 */
public final class CancelBrushSizeClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public CancelBrushSizeClickListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
