/*
 * Object usable as a no-argument function wherever an InboxIndicatorController supplier is needed.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.InboxIndicatorController

/**
 * Factory that builds a new InboxIndicatorController on every call.
 */
internal object InboxIndicatorControllerFactory : () -> InboxIndicatorController {

    override fun invoke() = InboxIndicatorController()

}
