package norbevel.novi.sportsbook.ui.viewmodels

/**
 * Starts logout by refetching the session, then hands over to the hub reset.
 */
internal class UserViewModelLogout11 (
    private val viewModel: UserViewModel,
    private val callBack: ((Unit) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        viewModel.fetchSession(callBack = UserViewModelLogout111(callBack))
    }

}
