package app.camera.callbacks

import androidx.lifecycle.Observer

/**
 * Hands each observed value, null included, directly to listener.
 */
class FlashStateObserver(private val listener: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A direct call to the provided callback method
        listener(value)
    }
}
