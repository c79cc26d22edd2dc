package app.camera.callbacks

import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import com.clean.scanlibrary.camera.NewCameraMagnifygActivity
import com.google.common.util.concurrent.ListenableFuture
import gesture.PreviewTouchListener
import y.k1_2
import y.l0_2
import y.o2_2
import z.b0_2
import z.m0_2

/**
 * Same binding flow as funcType 0 of TaskDispatchRunnable, but for NewCameraMagnifygActivity with
 * CameraFrameAnalyzer and NewCameraFocusTouchListener.
 */
class CameraBindRunnable(private val future: ListenableFuture<*>, private val activity: NewCameraMagnifygActivity) : Runnable {
    /**
     * A failed future makes get() throw before the try, so that failure is not logged.
     */
    override fun run() {
        // Retrieve the camera provider from the future
        val cameraProvider = future.get() as ProcessCameraProvider

        // Set up the preview use case and bind to the preview view
        val preview = o2_2.b_2().build()
        preview.z(activity.previewView?.surfaceProvider)

        // Set up the image capture use case
        val imageCaptureBuilder = k1_2.c_2()
        imageCaptureBuilder.a.C(m0_2.u, b0_2.c_2.OPTIONAL, activity.lensFacing)
        imageCaptureBuilder.a.C(m0_2.t, b0_2.c_2.OPTIONAL, 1)
        activity.imageCapture = imageCaptureBuilder.c()

        // Set up the image analysis use case
        val imageAnalysisBuilder = l0_2.c_2()
        imageAnalysisBuilder.e(0)
        imageAnalysisBuilder.a.C(z.l0_2.t, b0_2.c_2.OPTIONAL, 0)
        val imageAnalysis = imageAnalysisBuilder.build()
        imageAnalysis.x(p3.a_2.c_2.a(activity), CameraFrameAnalyzer(activity))

        try {
            // Inside the try, so its failure is reported with the binding log message.
            cameraProvider.c()

            // Bind the use cases to the lifecycle
            val camera = cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview, activity.imageCapture, imageAnalysis)

            // Set up camera controls and the touch listener
            activity.cameraControl = camera.b()
            activity.cameraInfo = camera.c()

            // Only attached after binding succeeds, so taps find cameraControl already set.
            PreviewTouchListener(activity).apply {
                listener = NewCameraFocusTouchListener(activity)
                activity.previewView?.setOnTouchListener(this)
            }
        } catch (error: Exception) {
            // Errors are logged and swallowed, and imageCapture keeps the value assigned above.
            Log.e("CameraMagnifygActivity", "Use case binding failed", error)
        }
    }
}
