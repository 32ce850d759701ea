/*
 * Singleton (String?) -> Unit for callers that must pass a warning handler but want no reaction.
 */
package norbevel.novi.sportsbook.ui.viewmodels

/**
 * No-op warning handler; any error string, including null, is ignored.
 */
@Suppress("UNUSED_VALUE")
internal object NoOpLogWarningsCallback : (String?) -> Unit {

    override fun invoke(error: String?) {
        // Intentionally empty.
    }
}
