package contextutil;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Shim for ContextCompat. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
