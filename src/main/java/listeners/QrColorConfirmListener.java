package listeners;

import android.content.DialogInterface;

import com.clean.smalltoolslibrary.QRCodeActivity;

/** The colour dialog's confirm button: the picked colour becomes the QR background ("#RRGGBB"). */
public final class QrColorConfirmListener implements colordialog.ColorPickListener {
    public final QRCodeActivity activity;

    public QrColorConfirmListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorPicked(DialogInterface dialog, int color, Integer[] allColors) {
        activity.backgroundColor = String.format("#%06X", color & 0xFFFFFF);
        activity.remake();
    }
}
