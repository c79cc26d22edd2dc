package com.clean.scanlibrary.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.camera.callbacks.CameraBindRunnable
import com.xxsd.kuailehuihuazhan.R

/** Magnifier: the spyglass screen bound through CameraBindRunnable (its own analyzer and focus listener). */
class NewCameraMagnifygActivity : SpyglassToolsActivity() {
    override val titleRes = R.string.camera_magnifier_title

    override fun startCamera() {
        isAnalyzing = true
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(CameraBindRunnable(future, this), ContextCompat.getMainExecutor(this))
    }
}
