/*
 * Shows the login screen, and after a successful login passes the lobby given at construction to
 * the generator's poker action.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack

internal class LobbyLoginAction(
    private val generator: WebActionsGenerator,
    private val lobby: String
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        ActivityRouter.gotoLoginScreen(activity, actionCallBack = { callback ->
            when (callback) {
                LoginActionCallBack.SUCCESS -> {
                    // The poker action is read at callback time and may be null, in which case a
                    // successful login does nothing further.
                    val function = generator.pokerAction
                    function?.invoke(lobby)
                }
                else -> {
                    ;
                }
            }
        })
    }
}
