/*
 * Hosts a CameraX preview with a title, a state label and two buttons, and requests camera and
 * image-read permission when created. The permission result goes to PermissionResultCallback.
 * startCamera fetches the ProcessCameraProvider and leaves binding to TaskDispatchRunnable on the
 * main thread. Setting cameraInfo starts observing that camera's state and zoom, and each change
 * posts refreshState back through previewView. Subclasses change the title through titleRes and
 * the binding through startCamera.
 */
package com.clean.scanlibrary.camera

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.camera.callbacks.CameraStateObserver
import app.camera.callbacks.PermissionResultCallback
import app.camera.callbacks.SpyglassRefreshRunnable
import app.camera.callbacks.TaskDispatchRunnable
import app.camera.callbacks.ZoomStateObserver
import app.home.tools.ServiceClickListener
import app.home.tools.SettingsClickListener
import com.permissionx.guolindev.PermissionX
import com.xxsd.kuailehuihuazhan.R

/** Spyglass: asks for camera and storage, then binds the camera (TaskDispatchRunnable); the tool action zooms. */
open class SpyglassToolsActivity : AppCompatActivity() {
    var previewView: PreviewView? = null
    var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Built once from the initial lensFacing; assigning lensFacing later does not rebuild this
     * selector.
     */
    var cameraSelector: CameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
    var imageCapture: ImageCapture? = null
    var cameraControl: CameraControl? = null
    var cameraInfo: CameraInfo? = null
        set(value) {
            // The observers use this activity as lifecycle owner, so they stop at destroy. Posting
            // through previewView runs the refresh on the UI thread, and nothing is posted while
            // previewView is null.
            field = value
            // Every camera or zoom state change refreshes the state label.
            value?.cameraState?.observe(this, CameraStateObserver { previewView?.post(SpyglassRefreshRunnable(this)) })
            value?.zoomState?.observe(this, ZoomStateObserver { previewView?.post(SpyglassRefreshRunnable(this)) })
        }
    /**
     * Set by startCamera and cleared in onDestroy.
     */
    var isAnalyzing = false
    var bitmapBuffer: Bitmap? = null
    var rotation = 0
    var converter: YuvToRgbConverter? = null
    var focusView: FocusImageView? = null
    var permissionDenied = false
    var cameraPermissionGranted = false
    private var stateText: TextView? = null

    protected open val titleRes = R.string.camera_spyglass_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_tool)
        previewView = findViewById(R.id.preview_view)
        focusView = findViewById(R.id.focus_view)
        stateText = findViewById(R.id.tv_camera_state)
        // titleRes is read here, so a subclass override decides which title is shown.
        findViewById<TextView>(R.id.tv_camera_title)!!.setText(titleRes)
        findViewById<View>(R.id.tv_camera_close)!!.setOnClickListener(ServiceClickListener(this, 4))
        findViewById<View>(R.id.tv_camera_action)!!.setOnClickListener(SettingsClickListener(this, 3))
        converter = YuvToRgbConverter()
        // With no cameraInfo yet this shows the closed text.
        refreshState()

        // From API 33, reading images needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        val storage = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        PermissionX.init(this).permissions(Manifest.permission.CAMERA, storage).request { allGranted, granted, denied ->
            // Handed on as XXPermissions would; "never" when the system no longer asks for one of them.
            val callback = PermissionResultCallback(this)
            // When only some permissions are granted, both the granted and the denied call run for
            // one result.
            if (granted.isNotEmpty()) callback.onGranted(granted, allGranted)
            if (denied.isNotEmpty()) {
                callback.onDenied(denied, denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(this, it) })
            }
        }
    }

    open fun startCamera() {
        isAnalyzing = true
        val future = ProcessCameraProvider.getInstance(this)
        // The runnable runs on the main executor once the provider future completes.
        future.addListener(TaskDispatchRunnable(future, this, 0), ContextCompat.getMainExecutor(this))
    }

    fun refreshState() {
        // Counts as open only for type OPEN; a null cameraInfo or state value shows the closed
        // text.
        val open = cameraInfo?.cameraState?.value?.type == CameraState.Type.OPEN
        // A missing zoom value falls back to a ratio of 1.
        val zoom = cameraInfo?.zoomState?.value?.zoomRatio ?: 1f
        stateText?.text = if (open) getString(R.string.camera_zoom_format, zoom) else getString(R.string.camera_closed)
    }

    /** Zooms a quarter of the range further, back to none after the full zoom. */
    fun handleToolAction() {
        // Returns without changing anything until a zoom state value exists.
        val linear = cameraInfo?.zoomState?.value?.linearZoom ?: return
        // Linear zoom runs from 0 to 1. From 0.6 a tap gives 0.85, the next gives 1.0 because
        // minOf caps it, and the next goes back to 0.
        cameraControl?.setLinearZoom(if (linear >= 1f) 0f else minOf(1f, linear + 0.25f))
    }

    override fun onDestroy() {
        // Cleared before the superclass teardown runs.
        isAnalyzing = false
        super.onDestroy()
    }
}
