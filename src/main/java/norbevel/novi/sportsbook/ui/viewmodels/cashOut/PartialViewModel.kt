/*
 * Derives the whole visual state of a partial cash-out control from flags and amounts: switch,
 * seekbar, manual price field, keyboard, error and info texts. isAvailable gates almost every
 * output, and isEnabled together with isAvailable selects the active styling. isLocked and
 * isAnotherRuleAvailable block interaction. maxProfit is a string parsed with migrateToFloat and
 * compared against the range from partialInitValue to cashoutReturn.
 */
package norbevel.novi.sportsbook.ui.viewmodels.cashOut

import android.view.View
import androidx.annotation.ColorRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.migrateToFloat
import norbevel.novi.sportsbook.utils.extensions.stringCurrencyFormatted
import kotlin.math.roundToInt

data class PartialViewModel (
        @JvmField val titleRes: Int?,
        @JvmField val isEnabled: Boolean,
        @JvmField val isLocked: Boolean,
        @JvmField val textRes: Int?,
        @JvmField val maxProfit: String?,
        @JvmField val currentProfit: Float?,
        @JvmField val cashoutReturn: Float?,
        @JvmField val stakeRes: Int?,
        @JvmField val partialInitValue: Float,
        @JvmField val isAvailable: Boolean,
        @JvmField val hasError: Boolean,
        @JvmField val isKeyboardEnabled: Boolean,
        @JvmField val isAnotherRuleAvailable: Boolean,
        @JvmField val remainingPrice: Float?,
        @JvmField val remainingReturns: Float?
) {
    fun getProgress(): Int {
        // Gives the percentage position of maxProfit between partialInitValue and cashoutReturn.
        // For example, with an init value of 10, a return of 50 and a maxProfit of "30", it gives
        // (30-10)/(50-10)*100 = 50. Equal bounds return 0 before the division. A null maxProfit or
        // cashoutReturn falls back to 1.
        return if (cashoutReturn == partialInitValue) 0
        else {
            if (isEnabled) {
                (((maxProfit.migrateToFloat() ?: 1f) - partialInitValue) / ((cashoutReturn ?: 1f) - partialInitValue) * 100).roundToInt()
            } else 0
        }
    }

    fun getErrorText(): Int {
        // The checks run in order, and the first match wins. Elvis binds tighter than a comparison
        // here, so a null value counts as 0. A null cashoutReturn therefore makes any positive
        // maxProfit hit the max error.
        return when {
            isAnotherRuleAvailable -> R.string.partial_cashout_another_rule_is_available
            maxProfit.migrateToFloat() ?: 0f > cashoutReturn ?: 0f -> R.string.partial_cash_out_maxVal_error
            (maxProfit.migrateToFloat() ?: 0f) < partialInitValue -> R.string.partial_cash_out_minVal_error
            else -> R.string.partial_cashout_space
        }
    }

    fun getSwitchCheckPosition() = isEnabled

    /**
     * Uses the same condition as getComponentUsability, so the switch and the rest of the control
     * are enabled together.
     */
    fun getSwitchUsability(): Boolean {
        return isAvailable && !isLocked && !isAnotherRuleAvailable
    }

    fun getComponentUsability(): Boolean {
        return isAvailable && !isLocked && !isAnotherRuleAvailable
    }

    fun viewForClickWhenIsDisable(): Int {
        // Another active rule keeps the click-catching view visible even when the partial cash-out
        // is available.
        return when {
            isAnotherRuleAvailable -> View.VISIBLE
            isAvailable -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * An unavailable state shows a bare "--" without currency formatting.
     */
    fun getMinValue() = if (isAvailable) partialInitValue.currencyFormatted() else "--"

    fun getMaxValue() = if (isAvailable) cashoutReturn?.currencyFormatted() ?: "--".stringCurrencyFormatted() else "--"

    fun manualPriceText(): String {
        return when {
            // Returns the raw maxProfit string without reformatting it.
            isEnabled && isAvailable -> maxProfit ?: "0.00"
            else -> "0.00"
        }
    }

    fun manualPriceBackground(): Int {
        return when {
            isEnabled && isAvailable -> {
                if (hasError) R.drawable.partial_cashout_editext_bg_enabled_non_correct_value
                else R.drawable.partial_cashout_editext_bg_enabled
            }
            else -> R.drawable.partial_cashout_editext_bg_disabled
        }
    }

    @ColorRes
    fun getSpinnerBgColor(): Int {
        return when {
            isEnabled && isAvailable -> R.color.colorPetrolBright
            else -> R.color.grey_light
        }
    }

    fun tabAvailability(): Int {
        return if (isAvailable) View.GONE else View.VISIBLE
    }

    fun switchVisibility(): Int {
        return if (isAvailable) View.VISIBLE else View.GONE
    }

    fun visibilityOfMaxMinSeekbar() = if (isAvailable) View.VISIBLE else View.GONE

    fun getThumbDrawable(): Int {
        return when {
            isEnabled && isAvailable -> R.drawable.seekbar_thumb_petrol
            else -> R.drawable.seekbar_thumb_petrol_disabled
        }
    }

    fun keyboardVisibility(): Int {
        return when {
            // isAvailable is not checked, so the keyboard can show for an enabled, unlocked but
            // unavailable state.
            isKeyboardEnabled && isEnabled && !isLocked -> View.VISIBLE
            else -> View.GONE
    }}

    fun errorVisibility(click: Boolean = false): Int {
        return when {
            (isEnabled && hasError && !isLocked) || (click && isAvailable) -> View.VISIBLE
            else -> View.GONE
    }}

    fun additionalInfoVisibility(): Int {
        // Calls errorVisibility with click = false, so this info and the non-click error are never
        // visible together.
        return if (this.isAvailable && !isKeyboardEnabled && isEnabled && !isLocked && errorVisibility() == View.GONE) View.VISIBLE else View.GONE
    }

    @ColorRes
    fun layoutColor(): Int {
        return if (isEnabled && isAvailable) R.color.cashout_layout
        else R.color.partialComponentDisabledBackground
    }

    fun partialCashoutText(): Int {
        return R.string.partial_cash_out_info_content
    }

    fun getPartialRemainingAmount(): String? {
        // The check is on remainingReturns, not remainingPrice, so a null remainingPrice still
        // yields the formatted placeholder.
        return if (isAvailable && remainingReturns != null) remainingPrice?.currencyFormatted() ?: "--".stringCurrencyFormatted()
        else "--"
    }

    fun getPartialReturnsWithRemainingAmount(): String? {
        // remainingReturns is a val, so the null check lets it smart-cast to a non-null Float
        // here.
        return if (isAvailable && remainingReturns != null) remainingReturns.currencyFormatted()
        else "--"
    }


    fun getRemainingBetValue(): Int {
        return R.string.partial_cash_out_remaining_bet
    }

    fun getRefundBetValue(): Int {
        return R.string.partial_cash_out_refunds
    }


}
