package app.camera.callbacks

import androidx.lifecycle.Observer

/**
 * Passes each observed value, including null, directly to listener.
 */
class PreviewStateObserver(private val listener: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Directly callback to the provided function
        listener(value)
    }
}
