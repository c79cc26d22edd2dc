package app.camera.callbacks

import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import com.clean.scanlibrary.camera.SpyglassToolsActivity
import com.google.common.util.concurrent.ListenableFuture
import gesture.PreviewTouchListener
import y.k1_2
import y.l0_2
import y.o2_2
import z.b0_2
import z.m0_2

/**
 * Meaning of caller and recordId depends on funcType. 0 expects a ListenableFuture and a
 * SpyglassToolsActivity, and any other value expects the bd.v0_2 and bd.r2_2 pair. A mismatch
 * throws ClassCastException.
 */
class TaskDispatchRunnable(
    private val caller: Any,
    private val recordId: Any,
    private val funcType: Int
) : Runnable {

    override fun run() {
        when (funcType) {
            0 -> {
                // Camera initialization logic
                val cameraProviderFuture = caller as ListenableFuture<*>
                val activity = recordId as SpyglassToolsActivity
                // get() sits outside the try below, so a failed future throws here and is not
                // logged.
                val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
                val preview = o2_2.b_2().build()
                preview.z(activity.previewView?.surfaceProvider)

                val imageCaptureBuilder = k1_2.c_2()
                imageCaptureBuilder.a.C(m0_2.u, b0_2.c_2.OPTIONAL, activity.lensFacing)
                imageCaptureBuilder.a.C(m0_2.t, b0_2.c_2.OPTIONAL, 1)
                activity.imageCapture = imageCaptureBuilder.c()

                val imageAnalysisBuilder = l0_2.c_2()
                imageAnalysisBuilder.e(0)
                imageAnalysisBuilder.a.C(z.l0_2.t, b0_2.c_2.OPTIONAL, 0)
                val imageAnalysis = imageAnalysisBuilder.build()
                imageAnalysis.x(p3.a_2.c_2.a(activity), SpyglassFrameAnalyzer(activity))

                try {
                    // Inside the try, so a failure here is logged with the same binding message.
                    cameraProvider.c()
                    val camera = cameraProvider.bindToLifecycle(
                        activity,
                        activity.cameraSelector,
                        preview,
                        activity.imageCapture,
                        imageAnalysis
                    )
                    activity.cameraControl = camera.b()
                    activity.cameraInfo = camera.c()

                    // Touch handling is attached only after binding succeeds, once cameraControl
                    // has been assigned.
                    PreviewTouchListener(activity).apply {
                        listener = FocusTouchListener(activity)
                        activity.previewView?.setOnTouchListener(this)
                    }
                } catch (error: Exception) {
                    Log.e("CameraMagnifygActivity", "Use case binding failed", error)
                }
            }

            else -> {
                // Player message delivery logic
                try {
                    (caller as bd.v0_2).c(recordId as bd.r2_2)
                } catch (exc: bd.p_2) {
                    ve.w_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exc)
                    // Logged first, then rethrown unchecked so run() can still propagate it.
                    throw RuntimeException(exc)
                }
            }
        }
    }
}
