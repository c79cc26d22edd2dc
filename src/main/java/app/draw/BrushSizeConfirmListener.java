/*
 * Handles OK in the fragment's brush-size dialog. It closes the dialog and applies the seek bar
 * value to both the host's brushSize and its palette pen.
 */
package app.draw;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class BrushSizeConfirmListener implements View.OnClickListener {
    public final BrushSizeDialogClickListener owner;
    public final AlertDialog dialog;
    public final DiscreteSeekBar seekBar;

    public BrushSizeConfirmListener(BrushSizeDialogClickListener owner, AlertDialog dialog, DiscreteSeekBar seekBar) {
        this.owner = owner;
        this.dialog = dialog;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        //点击确定后，把获取的进度值作为画笔大小
        owner.host.brushSize = seekBar.getProgress();
        owner.host.paletteView.setPenRawSize(owner.host.brushSize);
    }
}
