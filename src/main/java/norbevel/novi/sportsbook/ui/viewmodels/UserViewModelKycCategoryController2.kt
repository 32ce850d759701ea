package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.depositLimits.KycCategoryController

/**
 * Factory that builds a new KycCategoryController on every call.
 */
internal object UserViewModelKycCategoryController2 : () -> KycCategoryController {

    override fun invoke() = KycCategoryController()
}
