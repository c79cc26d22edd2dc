/*
 * Dialog button listener whose onClick does nothing; INSTANCE is a shared object.
 */
package app.tools.listener;

import android.content.DialogInterface;

public final class QrNoopDialogListener implements DialogInterface.OnClickListener {
    public static final QrNoopDialogListener INSTANCE = new QrNoopDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
