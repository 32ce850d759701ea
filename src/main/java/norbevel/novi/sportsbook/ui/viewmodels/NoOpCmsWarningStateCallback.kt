/*
 * Singleton (Unit) -> Unit with an empty body, for callers that must supply one.
 */
package norbevel.novi.sportsbook.ui.viewmodels

/**
 * No-op handler; the Unit input is ignored.
 */
@Suppress("UNUSED_VALUE")
internal object NoOpCmsWarningStateCallback : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        // Intentionally empty.
    }
}
