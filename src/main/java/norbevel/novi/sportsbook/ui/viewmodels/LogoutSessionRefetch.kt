/*
 * Runs logout in two steps: a session fetch, and then that fetch's callback, which resets the hubs
 * and finally calls callBack.
 */
package norbevel.novi.sportsbook.ui.viewmodels

/**
 * Starts logout by refetching the session, then hands over to the hub reset.
 */
internal class LogoutSessionRefetch (
    private val viewModel: UserViewModel,
    private val callBack: ((Unit) -> Unit)?
) : () -> Unit {

    override fun invoke() {
        viewModel.fetchSession(callBack = LogoutHubResetCallback(callBack))
    }

}
