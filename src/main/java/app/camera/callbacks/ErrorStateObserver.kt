package app.camera.callbacks

import androidx.lifecycle.Observer

/**
 * Forwards each observed value, including null, directly to listener.
 */
class ErrorStateObserver(private val listener: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Direct callback function when the value changes
        listener(value)
    }
}
