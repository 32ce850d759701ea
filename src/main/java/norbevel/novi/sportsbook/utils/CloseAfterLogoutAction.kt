/*
 * closeAction is read at each call, so one assigned after construction still runs.
 */
package norbevel.novi.sportsbook.utils

/**
 * Runs the generator's closeAction, if one is set; the Unit argument is ignored.
 */
class CloseAfterLogoutAction(
    private val generator: WebActionsGenerator
) : ((Unit) -> Unit) {
    override fun invoke(it: Unit) {
        generator.closeAction?.invoke()
    }
}
