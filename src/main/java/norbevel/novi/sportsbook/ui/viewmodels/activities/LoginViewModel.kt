/*
 * View model that adds no state or behaviour to BaseViewModel. Its companion only holds shared
 * constants: four integer request codes, an extra key and string keys for selecting the login or
 * register tab.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel

class LoginViewModel(
    app: VelbetecApplication
) : BaseViewModel(app) {


    companion object {
        /**
         * The four request codes are distinct values spaced 100 apart, so each can be told apart
         * when matched against a returned result.
         */
        const val REQUEST_CODE_HEADLINE_PROMOTION = 700
        const val REQUEST_CODE_PROMOTION = 800
        const val REQUEST_NOVIGOAL_PROMOTION = 900

        const val REQUEST_GIFT_PROMOTION = 1000

        const val EXTRA_HEADLINE = "EXTRA_HEADLINE"

        /**
         * The two tab values differ only in their suffix and share the LoginActivity prefix with
         * INT_TAB.
         */
        const val TAB_LOGIN = "LoginActivity.TAB_LOGIN"
        const val TAB_REGISTER = "LoginActivity.TAB_REGISTER"

        const val INT_TAB = "LoginActivity.INT_TAB"

    }

}
