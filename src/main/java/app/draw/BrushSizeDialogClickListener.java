/*
 * Builds and shows a brush-size dialog for DrawToolFragment. The seek bar is preset to the host's
 * current brushSize. The buttons get null listeners at build time and are rewired by
 * BrushSizeShowListener once the dialog shows. Because those handlers replace the dialog's own,
 * the dialog no longer closes by itself, which is why the confirm handler dismisses it.
 */
package app.draw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.xxsd.kuailehuihuazhan.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class BrushSizeDialogClickListener implements View.OnClickListener {

    public final DrawToolFragment host;

    public BrushSizeDialogClickListener(DrawToolFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        // Theme id 0 makes the builder use the activity's default alert dialog theme.
        final AlertDialog alertDialog = new AlertDialog.Builder(this.host.getActivity(), 0)
                .setPositiveButton(R.string.determine, null)
                .setNegativeButton(R.string.cancle, null)
                .create();

        alertDialog.setTitle(this.host.getString(R.string.brushSize));
        // The fragment's cached layout inflater, created on first use
        LayoutInflater inflater = this.host.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_hbdx, null);
        alertDialog.setView(view);

        final DiscreteSeekBar discreteSeekBar = view.findViewById(R.id.discreteSeekBar);

        discreteSeekBar.setProgress(this.host.brushSize);

        // The listener must be set before show() for its onShow to fire.
        alertDialog.setOnShowListener(new BrushSizeShowListener(this, alertDialog, discreteSeekBar));

        alertDialog.show();

        // The width is set after show() and ends up at nine tenths of the screen width using
        // integer division. A 1080 px screen gives 1080 / 10 * 9 = 972, and 1085 px also gives
        // 972.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        int width = this.host.getResources().getDisplayMetrics().widthPixels;
        params.width = width / 10 * 9;
        alertDialog.getWindow().setAttributes(params);
    }
}
