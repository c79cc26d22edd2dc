// Stands in for androidx.core's ContextCompat under its shrunk name (package p3, class a_2); its
// nested a_3 is ContextCompat's hidden API-21 helper: b(context, id) hands on to
// ContextCompat.getDrawable.
package p3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        private a_3() {
        }

        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
