/*
 * Login-result callback bound to one activity. Only a SUCCESS result sends that activity to the
 * bet radio screen through the router. Every other result is ignored, so a failed or cancelled
 * login leaves the user where they are.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack

class LoginSuccessBetRadioAction(
      private val activity: FragmentActivity
) : (LoginActionCallBack) -> Unit {
      override fun invoke(back: LoginActionCallBack) {
            when (back) {
                  LoginActionCallBack.SUCCESS -> {
                        ActivityRouter.goToBetRadio(activity)
                  }
                  else -> { // nothing to do
                  }
            }
      }
}
