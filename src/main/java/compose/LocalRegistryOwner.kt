/*
 * Composition local whose null default makes the launcher search the context chain for a registry
 * owner.
 */
package compose

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

@JvmField
val LocalActivityResultRegistryOwner: ProvidableCompositionLocal<ActivityResultRegistryOwner?> =
    compositionLocalOf { null }
