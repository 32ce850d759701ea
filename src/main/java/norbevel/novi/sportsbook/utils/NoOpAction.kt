/*
 * Shared singleton for callers that need a () -> Unit but have nothing to run.
 */
package norbevel.novi.sportsbook.utils

/**
 * No-op action; invoking it has no effect.
 */
object NoOpAction : (() -> Unit) {
    override fun invoke() {}
}
