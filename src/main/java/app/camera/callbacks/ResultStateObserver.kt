package app.camera.callbacks

import androidx.lifecycle.Observer

/**
 * Every observed value, including null, goes unchanged to listener.
 */
class ResultStateObserver(private val listener: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Direct reference to the provided callback function
        listener(value)
    }
}
