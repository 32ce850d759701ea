package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.IovationPaymentInfoController

/**
 * Factory that builds a new IovationPaymentInfoController on every call.
 */
internal object UserViewModelIovationPaymentInfoController2 : () -> IovationPaymentInfoController {

    override fun invoke() = IovationPaymentInfoController()
}
