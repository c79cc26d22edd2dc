package app.camera.callbacks

import androidx.lifecycle.Observer

/**
 * Every zoom value, null included, goes straight to listener.
 */
class ZoomStateObserver(private val listener: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Direct reference to the provided callback function
        listener(value)
    }
}
