/*
 * Handles OK in DrawActivity's brush-size dialog. It closes the dialog, stores the seek bar value
 * in activity.brushSize and applies it to the palette pen.
 */
package app.draw;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.base.toolslibrary.activity.draw.DrawActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class ConfirmBrushSizeClickListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final AlertDialog dialog;
    public final DiscreteSeekBar seekBar;

    public ConfirmBrushSizeClickListener(DrawActivity activity, AlertDialog dialog, DiscreteSeekBar seekBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // The stored value is the one sent to the palette, so both stay equal.
        activity.brushSize = seekBar.getProgress();
        activity.paletteView.setPenRawSize(activity.brushSize);
    }
}
