/*
 * Sets the shared last-deposit flag to whether the latest deposit amount is above zero; a failed
 * result or missing amount gives false.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.utils.extensions.isGreaterThan

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.AccountLastDepositResponseModel

/**
 * last deposit flag storage handled from here.
 */

private object LastDepositFlagHandler: (Result<AccountLastDepositResponseModel>?) -> Unit {
    override fun invoke(result: Result<AccountLastDepositResponseModel>?) {
        NoviAccountStorage.shared.lastDepositFlag = (result!!.getOrNull()?.amount?.isGreaterThan(0.0) ?: false)
    }
}
