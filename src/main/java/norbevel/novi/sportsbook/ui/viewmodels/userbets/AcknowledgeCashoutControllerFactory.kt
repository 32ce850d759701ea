/*
 * Supplies a new AcknowledgeCashoutBetController each time it is called, as a stateless
 * no-argument function object.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.controllers.userbets.AcknowledgeCashoutBetController

internal object AcknowledgeCashoutControllerFactory :
    () -> AcknowledgeCashoutBetController {
    override fun invoke(): AcknowledgeCashoutBetController {
        return AcknowledgeCashoutBetController()
    }
}
