/*
 * Describes one selectable pre-login option by its title, selection state, sysname and optional
 * accessibility text, plus fixed colour resources.
 */
package norbevel.novi.sportsbook.fragments.login.viewitem

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

data class PreLoginAction(
    @StringRes val title: Int, val isSelected: Boolean,
    val sysname: String, val semanticsText: String?
) {

    /**
     * All four colours are constants whatever isSelected is. Being body properties, they do not
     * take part in equals or hashCode.
     */
    @ColorRes
    val unCheckedColorBackground: Int = R.color.result_cashed_out_based_color
    @ColorRes
    val checkedColorBackground: Int = R.color.colorPetrolBrightOpacity
    @ColorRes
    val unCheckedColor: Int = R.color.force_color_cpf_unchecked
    @ColorRes
    val checkedColor: Int = R.color.colorPetrolDark

}
