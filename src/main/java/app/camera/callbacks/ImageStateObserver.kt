package app.camera.callbacks

import androidx.lifecycle.Observer

/**
 * Passes every observed value, null included, straight through to listener.
 */
class ImageStateObserver(private val listener: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Direct callback function, invoked when value changes
        listener(value)
    }
}
