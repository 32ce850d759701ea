/*
 * Ties a lifecycle observer to composition and forwards every lifecycle event to the callback.
 */
package norbevel.novi.compose_arch_module.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun Lifecycle.observeState(
    callBack: (Lifecycle.Event) -> Unit
) {
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event ->
            callBack(event)
        }
        addObserver(observer)
        // Removing on dispose, or when the lifecycle key changes, stops events reaching a stale
        // callback.
        onDispose {
            removeObserver(observer)
        }
    }
}
