/*
 * Runs one of two deferred tasks, chosen by funcType. With 0 it builds preview, still-capture and
 * frame-analysis use cases for the spyglass activity, binds them to the activity's lifecycle and
 * wires tap-to-focus. Any other value hands a PlayerMessage to ExoPlayerImplInternal for delivery.
 */
package app.camera.callbacks

import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import com.clean.scanlibrary.camera.SpyglassToolsActivity
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlayerMessage
import com.google.common.util.concurrent.ListenableFuture
import gesture.PreviewTouchListener
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat

/**
 * Meaning of caller and argument depends on funcType. 0 expects a ListenableFuture and a
 * SpyglassToolsActivity, and any other value expects the ExoPlayerImplInternal and PlayerMessage pair. A mismatch
 * throws ClassCastException.
 */
class TaskDispatchRunnable(
    private val caller: Any,
    private val argument: Any,
    private val funcType: Int
) : Runnable {

    override fun run() {
        when (funcType) {
            0 -> {
                // Camera initialization logic
                val cameraProviderFuture = caller as ListenableFuture<*>
                val activity = argument as SpyglassToolsActivity
                // get blocks until the provider future completes and rethrows its failure; because
                // this call is outside the try, such a failure is not caught here.
                val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(activity.previewView?.surfaceProvider)

                val imageCaptureBuilder = ImageCapture.Builder()
                imageCaptureBuilder.setTargetRotation(activity.lensFacing)
                // In CameraX, aspect ratio 1 is RATIO_16_9 for capture and 0 is RATIO_4_3 for
                // analysis, so the two use cases can get different sizes.
                imageCaptureBuilder.setTargetAspectRatio(1)
                activity.imageCapture = imageCaptureBuilder.build()

                val imageAnalysisBuilder = ImageAnalysis.Builder()
                // 0 is STRATEGY_KEEP_ONLY_LATEST: while the analyzer still holds a frame, newer
                // frames replace each other instead of queuing.
                imageAnalysisBuilder.setBackpressureStrategy(0)
                imageAnalysisBuilder.setTargetAspectRatio(0)
                val imageAnalysis = imageAnalysisBuilder.build()
                imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(activity), SpyglassFrameAnalyzer(activity))

                try {
                    // Releasing every use case bound earlier lets this task run again without
                    // binding over an existing set.
                    cameraProvider.unbindAll()
                    val camera = cameraProvider.bindToLifecycle(
                        activity,
                        activity.cameraSelector,
                        preview,
                        activity.imageCapture,
                        imageAnalysis
                    )
                    // These fields are set only after a successful bind. FocusTouchListener
                    // dereferences cameraControl with !!, so the touch listener is attached only
                    // after this assignment.
                    activity.cameraControl = camera.cameraControl
                    activity.cameraInfo = camera.cameraInfo

                    PreviewTouchListener(activity).apply {
                        listener = FocusTouchListener(activity)
                        activity.previewView?.setOnTouchListener(this)
                    }
                } catch (error: Exception) {
                    // After a failure the activity keeps its earlier cameraControl and cameraInfo,
                    // and no new touch listener is set.
                    Log.e("CameraMagnifygActivity", "Use case binding failed", error)
                }
            }

            else -> {
                // Player message delivery logic
                try {
                    (caller as exoplayer.ExoPlayerImplInternal).deliverMessage(argument as PlayerMessage)
                } catch (exc: ExoPlaybackException) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exc)
                    // The checked playback error is rethrown as an unchecked exception so it
                    // escapes run, which cannot declare it.
                    throw RuntimeException(exc)
                }
            }
        }
    }
}
