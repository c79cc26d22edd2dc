package app.camera.callbacks

import androidx.lifecycle.Observer

/**
 * Each observed value, including null, is handed to listener unchanged.
 */
class TorchStateObserver(private val listener: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Direct reference to the listener function
        listener(value)
    }
}
