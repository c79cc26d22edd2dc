package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's name for AlertDialog.Builder with a theme.
 */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
