package compose

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.State
import androidx.core.app.ActivityOptionsCompat

/**
 * The launcher rememberLauncherForActivityResult returns: it stays the same object across
 * recompositions and launches through whichever registration the holder has now.
 */
class StableLauncher<I, O>(
    private val holder: ResultHolder<I>,
    private val currentContract: State<ActivityResultContract<I, O>>
) : ActivityResultLauncher<I>() {
    override val contract: ActivityResultContract<I, *>
        get() = currentContract.value

    override fun launch(input: I, options: ActivityOptionsCompat?) {
        holder.launch(input, options)
    }

    override fun unregister() {
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }
}

/** Holds the current registration; launching before it is registered is an error. */
class ResultHolder<I> {
    var launcher: ActivityResultLauncher<I>? = null

    fun launch(input: I, options: ActivityOptionsCompat?) {
        checkNotNull(launcher) { "Launcher has not been initialized" }.launch(input, options)
    }
}
