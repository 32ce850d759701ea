/*
 * Function object that hands HomeScreen to ActivityRouter.gotoChatForm each time it is invoked.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.managers.ActivityRouter

internal class HomeScreenChatJobWrapper(
    private val screen: HomeScreen
) : () -> Unit {
    override fun invoke(){
        ActivityRouter.gotoChatForm(screen)
    }
}
