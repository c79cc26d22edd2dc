/*
 * Dialog button listener whose onClick does nothing; INSTANCE is a shared object.
 */
package app.tools.listener;

import android.content.DialogInterface;

public final class DrawNoopDialogListener implements DialogInterface.OnClickListener {
    public static final DrawNoopDialogListener INSTANCE = new DrawNoopDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
