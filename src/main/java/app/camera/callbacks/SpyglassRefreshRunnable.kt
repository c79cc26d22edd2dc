/*
 * Wraps the activity's refreshState call in a Runnable so it can be posted or scheduled.
 */
package app.camera.callbacks

import com.clean.scanlibrary.camera.SpyglassToolsActivity

class SpyglassRefreshRunnable(private val activity: SpyglassToolsActivity) : Runnable {

    override fun run() {
        activity.refreshState() // Call the refreshState method
    }
}
