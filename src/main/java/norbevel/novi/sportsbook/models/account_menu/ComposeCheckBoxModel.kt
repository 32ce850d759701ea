/*
 * One checkbox's state; isChecked drives the parent model's valueText, and every instance shares
 * one color.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

data class ComposeCheckBoxModel(
    val isChecked: Boolean = false,
    val titleCheckBox: Int? = null,
    val checkBoxTag: Any? = null
) {
    val checkBoxColor: Int = R.color.casinoHistoryBonusCyan
}
