// Stands in for PermissionX 1.8.1 InvisibleFragment's private result side (shrunk rk.*): its state (j_2),
// the Runnable it posts (g_2) and the result steps, which record each grant in the builder and go on.
package rk

import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.permissionx.guolindev.request.ChainTask
import com.permissionx.guolindev.request.PermissionBuilder

class j_2 {
    val g0 = Handler(Looper.getMainLooper())
    lateinit var h0: PermissionBuilder
    lateinit var i0: ChainTask

    /** checkForGC: false until the builder and the task are set. */
    fun x0() = this::h0.isInitialized && this::i0.isInitialized

    fun b(results: Map<String, Boolean?>) {
        if (!x0()) return
        for ((permission, granted) in results) {
            if (granted == true) {
                h0.grantedPermissions.add(permission)
                h0.deniedPermissions.remove(permission)
            } else h0.deniedPermissions.add(permission)
        }
        i0.finish()
    }
}

class g_2(private val step: () -> Unit) : Runnable {
    override fun run() = step()
}

class p_2(private val f: j_2) : () -> Unit {
    override fun invoke() = f.b(mapOf("android.permission.SYSTEM_ALERT_WINDOW" to (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(f.h0.activity))))
}

class s_2(private val f: j_2) : () -> Unit {
    override fun invoke() = f.b(mapOf("android.permission.WRITE_SETTINGS" to (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(f.h0.activity))))
}

class t_2(private val f: j_2) : () -> Unit {
    override fun invoke() = f.b(mapOf("android.permission.MANAGE_EXTERNAL_STORAGE" to (Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager())))
}

class o_2(private val f: j_2, private val granted: Boolean?) : () -> Unit {
    override fun invoke() = f.b(mapOf("android.permission.ACCESS_BACKGROUND_LOCATION" to granted))
}

class n_2(private val f: j_2, private val granted: Boolean?) : () -> Unit {
    override fun invoke() = f.b(mapOf("android.permission.BODY_SENSORS_BACKGROUND" to granted))
}

class r_2(private val f: j_2, private val results: Map<String, Boolean>?) : () -> Unit {
    override fun invoke() = f.b(results ?: emptyMap())
}
