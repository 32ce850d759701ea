/*
 * Describes the password field: its hint, value, error text and a tri-state validation flag. The
 * flag picks the border and background colour resources.
 */
package norbevel.novi.sportsbook.fragments.login.viewitem

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

data class PasswordInputModel(
    @StringRes val hint: Int,
    val isValidated: Boolean?,
    val errorMessage: String,
    val value: String?
) {

    /**
     * isValidated is tri-state. false picks the error colour, true picks the success colour, and
     * null picks the neutral translucent grey. The same mapping applies to the unfocused
     * background below.
     */
    @ColorRes
    val unFocusedBorderColor: Int = if (isValidated == false) R.color.colorRedLight else if (isValidated == true) R.color.colorGreenBright else R.color.grey_light_ten_percent_trans
    /**
     * The focused border and background colours do not depend on validation.
     */
    @ColorRes
    val focusedColorBorder: Int = R.color.prelive_top_game
    @ColorRes
    val backGroundFocusColor: Int = R.color.white
    @ColorRes
    val backGroundUnFocusColor: Int = if (isValidated == false) R.color.result_lost else if (isValidated == true) R.color.result_won else R.color.grey_light_slight_trans

    /**
     * Properties declared in the class body are left out of equals, hashCode and copy parameters.
     * The colours are recomputed for each new instance.
     */
    val semanticsText: String = "password"

}
