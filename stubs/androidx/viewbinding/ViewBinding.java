/* Stand-in for androidx.databinding:viewbinding, which the registry does not serve: the one interface
 * that PermissionX's generated dialog bindings implement. */
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
