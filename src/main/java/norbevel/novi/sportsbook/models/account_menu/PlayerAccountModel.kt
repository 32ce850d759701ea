/*
 * Groups a username model and a replaceable password-change model under a fixed header.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

data class PlayerAccountModel(
    val usernameModel: UserNameModel? = null,
    var changePasswordModel: ChangePasswordModel? = null

) {
    /**
     * Declared in the body, so excluded from equals and copy.
     */
    val headerValue: Int = R.string.account_player_account
    val headerTextSize: Int = 12
}
