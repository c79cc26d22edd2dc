package app.camera.callbacks

import androidx.lifecycle.Observer

/**
 * Forwards every LiveData value, including null, to listener unchanged.
 */
class CameraStateObserver(private val listener: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Direct callback for state updates
        listener(value)
    }
}
