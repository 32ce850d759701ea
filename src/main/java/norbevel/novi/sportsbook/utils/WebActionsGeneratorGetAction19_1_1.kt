package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack

/**
 * After login, opens account details only on SUCCESS.
 */
class WebActionsGeneratorGetAction19_1_1(
    private val activity: FragmentActivity
) : ((LoginActionCallBack?) -> Unit) {
    override fun invoke(it: LoginActionCallBack?) {
        // Null or any other result leaves the user where they are; unlike 16_1_1 the activity is
        // not finished.
        if (it == LoginActionCallBack.SUCCESS) {
            ActivityRouter.gotoAccount(
                activity,
                UserMenuViewModel.MenuFragmentTypes.AccountDetails
            )
        }
    }
}
