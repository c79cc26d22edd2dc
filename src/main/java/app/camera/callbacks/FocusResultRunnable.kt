package app.camera.callbacks

import android.util.Log
import androidx.camera.core.FocusMeteringResult
import com.clean.scanlibrary.camera.SpyglassToolsActivity
import com.google.common.util.concurrent.ListenableFuture

/**
 * Listener for a startFocusAndMetering future. It swaps focusView to the success or failure
 * drawable.
 */
class FocusResultRunnable(
    private val future: ListenableFuture<*>,
    private val activity: SpyglassToolsActivity
) : Runnable {

    /**
     * Any exception, including a null focusView, is only logged, with no retry.
     */
    override fun run() {
        // Retrieve the focus result from the future
        try {
            // Runs from addListener, so the future is already complete and get() does not block. A
            // failed future throws here.
            val result = future.get() as FocusMeteringResult

            if (result.isFocusSuccessful) {
                // Set the success drawable if focus was successful
                activity.focusView!!.setImageResource(activity.focusView!!.successImageRes)
            } else {
                // Set the failure drawable if focus was not successful
                activity.focusView!!.setImageResource(activity.focusView!!.failureImageRes)
            }
            // Every result ends in a NullPointerException, which the catch below logs
            throw NullPointerException()
        } catch (e: Exception) {
            // Handle exceptions
            Log.e("CameraMagnifygActivity", e.toString())
        }
    }
}
