/*
 * Wraps a plain action so that a suspending call can run it.
 */
package ixrerex.core

class DeferredInvoker(
    private val action: () -> Unit
) {
    suspend fun run() {
        action.invoke()
    }
}
