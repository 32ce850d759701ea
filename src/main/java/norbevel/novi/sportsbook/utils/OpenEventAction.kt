/*
 * Reads actionOpenEvent when invoked, so a callback set after construction is used, and passes it
 * the betId fixed at construction.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

/**
 * Opens the event for the bound betId; does nothing while the generator's actionOpenEvent is null.
 */
class OpenEventAction(
    private val generator: WebActionsGenerator,
    private val betId: Int
) : ((FragmentActivity) -> Unit) {
    override fun invoke(activity: FragmentActivity) {
        generator.actionOpenEvent?.invoke(betId)
    }
}
