package led.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Shim for ContextCompat. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static final class Colors {
        private Colors() {
        }

        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
