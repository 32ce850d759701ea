/*
 * Reacts to any account state result by asking the view model to refetch the session. The result
 * is ignored, and the callback passed along does nothing with the refetched user.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import kotlin.Result
import novi.norbevel.library.account.models.ServerUserModel

/**
 * Any account state result, success or failure, triggers a session refetch.
 */
internal class AccountStateSessionRefetch (
    private val viewModel: UserViewModel
) : (Result<ServerUserModel>) -> Unit {

    override fun invoke(it: Result<ServerUserModel>) {
        viewModel.fetchSession(callBack = NoOpAccountStateSessionCallback)
    }
}
