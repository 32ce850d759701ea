/*
 * Turns a reset-password response into a ChangePassword triple of flow, success flag and message.
 * It runs the triple through the data factory's error handler and then its posting function, and
 * passes the final value to the view model's postData.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import novi.norbevel.library.account.models.UserResetPasswordModel

internal class DetailsAccountViewModelResetPasswordResponse(
    val viewModel: DetailsAccountViewModel
): Function1<UserResetPasswordModel, Unit> {
    override fun invoke(response: UserResetPasswordModel) {
        // A null success counts as false and a null message becomes an empty string, so the chain
        // never receives nulls. handleResponseError runs first because it is the chain's source.
        viewModel.postData(DetailsAccountViewModelResetPasswordCurriedChain(viewModel.dataFactory.postData(),viewModel.dataFactory.              handleResponseError)(Triple(DetailsAccountDataFactory.FlowTriggered.ChangePassword, response.success ?: false, response.message ?: "")))
    }
}
