/*
 * Registers an activity result contract with the nearest ActivityResultRegistry from inside a
 * composition and returns a launcher that stays the same object across recompositions. The
 * registry owner comes from LocalActivityResultRegistryOwner or else from the context chain. A
 * DisposableEffect registers the contract, registers it again when the registry, key or contract
 * changes, and unregisters on dispose.
 */
package compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import java.util.UUID

@Suppress("UNCHECKED_CAST")
@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit
): StableLauncher<I, O> {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    // Saved across recreation, so the same key is registered again and a pending result can still
    // find it.
    val key = rememberSaveable { UUID.randomUUID().toString() }
    var activityResultRegistryOwner: ActivityResultRegistryOwner? = LocalActivityResultRegistryOwner.current
    if (activityResultRegistryOwner == null) {
        // Walk the context wrappers until one of them owns a registry
        var context: Context? = LocalContext.current
        while (context is ContextWrapper && context !is ActivityResultRegistryOwner) {
            context = context.baseContext
        }
        // If the walk ends on a ContextWrapper, the loop stopped because that wrapper owns a
        // registry; otherwise no owner exists and null is kept.
        activityResultRegistryOwner = if (context is ContextWrapper) context as ActivityResultRegistryOwner else null
    }
    checkNotNull(activityResultRegistryOwner) { "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner" }
    val activityResultRegistry = activityResultRegistryOwner.activityResultRegistry
    val resultHolder: ResultHolder<I> = remember { ResultHolder<I>() }
    val stableLauncher: StableLauncher<I, O> =
        remember { StableLauncher(resultHolder, currentContract) }
    DisposableEffect(activityResultRegistry, key, contract) {
        resultHolder.launcher = activityResultRegistry.register(
            key,
            contract,
            ColorSpaceHolder(currentOnResult) as ActivityResultCallback<O>
        )
        onDispose { resultHolder.launcher?.unregister() }
    }
    return stableLauncher
}
