package app.camera.callbacks

import android.graphics.Point
import android.util.Log
import com.clean.scanlibrary.camera.SpyglassToolsActivity
import gesture.PreviewTouchListener
import java.util.concurrent.TimeUnit
import androidx.camera.core.FocusMeteringAction
import androidx.core.content.ContextCompat

/**
 * Only single taps act. Scroll, fling and scale are ignored.
 */
class FocusTouchListener(private val activity: SpyglassToolsActivity) : PreviewTouchListener.Listener {

    override fun onScroll(x: Float, y: Float) {
        // Handle scroll (no action needed in this context)
    }

    override fun onFling(x: Float, y: Float) {
        // Handle fling (no action needed in this context)
    }

    /**
     * The same view coordinates feed both the metering point and the on-screen focus indicator.
     */
    override fun onSingleTap(x: Float, y: Float) {
        // Log the single tap event
        Log.d("CameraMagnifygActivity", "单击")

        // Create a metering point and convert the tap coordinates
        val meteringPoint = activity.previewView?.meteringPointFactory?.createPoint(x, y)

        // Build focus and metering action with the created metering point
        val action = FocusMeteringAction.Builder(meteringPoint!!, 1).apply {
            setAutoCancelDuration(3L, TimeUnit.SECONDS)
        }.build()

        // Show the focus indicator at the tap point
        activity.focusView!!.startFocus(Point(x.toInt(), y.toInt()))

        // Start metering with the built action
        val future = activity.cameraControl!!.startFocusAndMetering(action)
        // cameraControl must already be set by binding, or !! throws. The result is handled by
        // FocusResultRunnable.
        future.addListener(FocusResultRunnable(future, activity), ContextCompat.getMainExecutor(activity))
    }

    override fun onScale(scale: Float) {
        // Handle scale (no action needed in this context)
    }
}
