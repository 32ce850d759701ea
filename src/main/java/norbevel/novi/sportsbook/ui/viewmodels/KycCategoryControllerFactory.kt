/*
 * Object passed as a () -> KycCategoryController; it holds no state of its own.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.depositLimits.KycCategoryController

/**
 * Factory that builds a new KycCategoryController on every call.
 */
internal object KycCategoryControllerFactory : () -> KycCategoryController {

    override fun invoke() = KycCategoryController()
}
