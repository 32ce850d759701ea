/*
 * Serves a LifecycleRegistry as its lifecycle, and others drive it by setting
 * registry.currentState.
 */
package ixrerex.camerax

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope

class LifecycleOwnerImpl(val mainScope: CoroutineScope) : LifecycleProvider {

    val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

}
