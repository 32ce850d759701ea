/*
 * Holds the button state, an optional error message resource and the price text for a partial
 * cash-out action; the button label resource is the same for every state.
 */
package norbevel.novi.sportsbook.ui.viewmodels.cashOut

import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.PartialButtonState

data class ApplyPartialCashOutViewModel(@JvmField val state: PartialButtonState,
                                        @JvmField val errorMsgRes: Int?,
                                        @JvmField val price: String?) {
    @StringRes
    fun getButtonText(): Int {
        return R.string.partial_cashout_for_button
    }
}
