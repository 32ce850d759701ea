/*
 * Immutable bet-slip button state; the defaults give a non-clickable, non-loading button with
 * white text and the option button shown.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.text.Spannable
import norbevel.novi.sportsbook.R

data class BetSlipButtonState(
    val isClickable: Boolean = false,
    val textColor: Int = R.color.colorWhite,
    val text: Spannable? = null,
    val isLoading: Boolean = false,
    val buttonBackground: Int = R.drawable.rounded_right_betslip_button,
    val showOptionButton: Boolean = true
)
