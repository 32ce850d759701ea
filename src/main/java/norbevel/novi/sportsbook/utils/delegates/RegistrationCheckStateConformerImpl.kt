/*
 * Checks whether the user still has a pending registration action. This happens when userState is
 * non-empty, differs from UserState.OK's value and is not yet marked handled in
 * NoviAccountStorage. In that case it queues a single job on the shared FairJobScheduler and
 * attaches the caller's callback to it; otherwise nothing happens.
 */
package norbevel.novi.sportsbook.utils.delegates

import norbevel.novi.sportsbook.models.enums.UserState
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel

import novi.norbevel.library.JobManager.FairJobScheduler
import novi.norbevel.library.JobManager.JobWrapper
import novi.norbevel.library.account.NoviAccountStorage

class RegistrationCheckStateConformerImpl(
    val userViewModel: UserViewModel
) : RegistrationCheckStateConformer {
    /**
     * When the condition fails, actionCallBack is never invoked, not even directly.
     */
    override fun checkRegistrationState(actionCallBack: (() -> Unit)?) {
        if (
        //Check the states and prompt the user for any pending user actions
            userViewModel.userState != UserState.OK.userState && userViewModel.userState.isNotEmpty() && !NoviAccountStorage.shared.isUserStateBeenHandled
        ) {
            // The callback is not called here; it is only handed to the JobWrapper.
            FairJobScheduler.shared.insertJob(
                JobWrapper(
                    if (userViewModel.userState != UserState.OK.userState) 2800 else 1650,
                    if (userViewModel.userState != UserState.OK.userState) 1062 else 1045,
                    callBack = actionCallBack
                )
            )
        }
    }
}
