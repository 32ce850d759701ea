/*
 * Plain constants with no transition rules of their own; their ordinals follow declaration order.
 */
package ixrerex.core

/** Where a credential or the SDK session stands. */
enum class LifecycleState {
    CREATED, INITIALIZED, STARTED, RUNNING, FINISHED, CANCELED
}
