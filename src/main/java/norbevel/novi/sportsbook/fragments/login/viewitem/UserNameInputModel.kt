/*
 * Describes the username field the same way PasswordInputModel describes the password field.
 * Validation state maps to the same colour resources.
 */
package norbevel.novi.sportsbook.fragments.login.viewitem

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

data class UserNameInputModel(
    @StringRes val hint: Int, val isValidated: Boolean?,
    val errorMessage: String, val value: String?
) {

    /**
     * false gives the error border, true gives the success border, and null gives the neutral
     * grey. The unfocused background below follows the same three cases.
     */
    @ColorRes
    val unFocusedBorderColor: Int = if (isValidated == false) R.color.colorRedLight else if (isValidated == true) R.color.colorGreenBright else R.color.grey_light_ten_percent_trans
    @ColorRes
    val focusedColorBorder: Int = R.color.prelive_top_game
    @ColorRes
    val backGroundFocusColor: Int = R.color.white
    @ColorRes
    val backGroundUnFocusColor: Int = if (isValidated == false) R.color.result_lost else if (isValidated == true) R.color.result_won else R.color.grey_light_slight_trans

    /**
     * Body properties are excluded from equals, hashCode and copy. Two instances with equal hint,
     * validation, error and value compare equal.
     */
    val semanticsText: String = "username"

}
