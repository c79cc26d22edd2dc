/* Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served), under the shrunk
 * name the code uses: a = onDenied(denied, never asked again), b = onGranted(granted, all granted). */
package ej;

import java.util.List;

public interface b_2 {
    void a(List<String> permissions, boolean never);

    void b(List<String> permissions, boolean all);
}
