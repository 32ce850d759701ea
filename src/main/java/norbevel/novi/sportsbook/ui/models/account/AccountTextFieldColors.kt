/*
 * Holds the color resource IDs for an account text field, with defaults; the values are R.color
 * identifiers, not ARGB colors, so they must be resolved through a Context before use.
 */
package norbevel.novi.sportsbook.ui.models.account

import norbevel.novi.sportsbook.R

data class AccountTextFieldColors(
        val textColor: Int = R.color.colorPrimaryGreyDark,
        val disabledTextColor: Int = R.color.colorPrimaryGreyLight,
        val backgroundColor: Int = R.color.white,
        val focusedIndicatorColor: Int = R.color.blueLight,
        val unfocusedIndicatorColorValid: Int = R.color.colorPetrolBright,
        val unfocusedIndicatorColorInvalid: Int = R.color.transparent,
        val disabledIndicatorColor: Int = R.color.black
)
