package app.camera.callbacks

import androidx.lifecycle.Observer

/**
 * Forwards every observed value, null included, straight to listener.
 */
class FocusStateObserver(private val listener: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Direct callback for state updates
        listener(value)
    }
}
