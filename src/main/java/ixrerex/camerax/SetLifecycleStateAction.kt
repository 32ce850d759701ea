/*
 * A suspending action that moves the owner's lifecycle registry to a fixed state.
 */
package ixrerex.camerax

import androidx.lifecycle.Lifecycle

class SetLifecycleStateAction(
    val lifecyleOwnerImpl: LifecycleOwnerImpl,
    val state: Lifecycle.State
) {

    suspend operator fun invoke() {
        lifecyleOwnerImpl.registry.currentState = state
    }

}
