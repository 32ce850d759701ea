/*
 * Singleton supplier usable wherever a () -> IovationPaymentInfoController is expected; it holds
 * no state between calls.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.IovationPaymentInfoController

/**
 * Factory that builds a new IovationPaymentInfoController on every call.
 */
internal object IovationPaymentInfoControllerFactory : () -> IovationPaymentInfoController {

    override fun invoke() = IovationPaymentInfoController()
}
