/*
 * Activity action that opens the login screen and passes it a QuickLoginSuccessAction. After a
 * successful login, that action can go on to open the stored URL through the generator.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.managers.ActivityRouter

class QuickLoginScreenAction(
      private val generator: WebActionsGenerator,
      private val url: String
) : (FragmentActivity) -> Unit {
      override fun invoke(it: FragmentActivity) {
            ActivityRouter.gotoLoginScreen(
                  it,
                  actionCallBack = QuickLoginSuccessAction(generator, url)
            )
      }
}
