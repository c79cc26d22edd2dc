package app.camera.callbacks

import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import com.clean.scanlibrary.camera.NewCameraMagnifygActivity
import com.google.common.util.concurrent.ListenableFuture
import gesture.PreviewTouchListener
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat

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
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(activity.previewView?.surfaceProvider)

        // Set up the image capture use case
        val imageCaptureBuilder = ImageCapture.Builder()
        imageCaptureBuilder.setTargetRotation(activity.lensFacing)
        imageCaptureBuilder.setTargetAspectRatio(1)
        activity.imageCapture = imageCaptureBuilder.build()

        // Set up the image analysis use case
        val imageAnalysisBuilder = ImageAnalysis.Builder()
        imageAnalysisBuilder.setBackpressureStrategy(0)
        imageAnalysisBuilder.setTargetAspectRatio(0)
        val imageAnalysis = imageAnalysisBuilder.build()
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(activity), CameraFrameAnalyzer(activity))

        try {
            // Inside the try, so its failure is reported with the binding log message.
            cameraProvider.unbindAll()

            // Bind the use cases to the lifecycle
            val camera = cameraProvider.bindToLifecycle(activity, activity.cameraSelector, preview, activity.imageCapture, imageAnalysis)

            // Set up camera controls and the touch listener
            activity.cameraControl = camera.cameraControl
            activity.cameraInfo = camera.cameraInfo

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
