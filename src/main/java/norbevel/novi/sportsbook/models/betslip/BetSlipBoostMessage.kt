/*
 * Builds the boost promotion message for the bet slip. It picks one of four string resources from
 * isAccumulator and isAnyBoostCaught, fills that resource's placeholders with the odds, bonus and
 * market count, and hides the layout once the price boost is reached.
 */
package norbevel.novi.sportsbook.models.betslip

import android.content.Context
import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.betslip2.BetSlipBonusItemModel

data class BetSlipBoostMessage(
    val oddValueToBeReplaced: String,
    val bonus: String,
    val list: List<BetSlipBonusItemModel>?,
    val isAnyBoostCaught: Boolean = false,
    val minimumMarketsValueToBeReplaced: Int?,
    val nextBonusValue: String?,
    val isPriceBoostReached: Boolean = false,
    val isAccumulator: Boolean = true
) {
    val image
        get() = R.drawable.ic_promo_box
    val color
        get() = R.color.red
    val colorBlack
        get() = R.color.black

    /**
     * There are four cases: accumulator or bet builder, each with an add variant once a boost is
     * caught and an init variant before that.
     */
    val staticText
        get() = if (isAccumulator) {
            if (isAnyBoostCaught) {
                R.string.betslip_boost_add_message_accumulator
            } else {
                R.string.betslip_boost_init_message_accumulator
            }
        } else {
            if (isAnyBoostCaught) {
                R.string.betslip_boost_add_message_bet_builder
            } else {
                R.string.betslip_boost_init_message_bet_builder
            }
        }

    /**
     * nextBonusValue wins when present: with bonus "5%" and nextBonusValue "10%" the result is
     * "10%", and with a null nextBonusValue it is "5%".
     */
    val bonusValueToBeReplaced
        get() = nextBonusValue ?: bonus

    /**
     * Argument count follows the chosen resource: the add strings get two arguments (odd, bonus)
     * and the init strings get three (market count, odd, bonus). A null market count is passed
     * along unchanged.
     */
    val getString: (context: Context) -> String =
        {
            if (isAnyBoostCaught) {
                it.getString(staticText, oddValueToBeReplaced, bonusValueToBeReplaced)
            } else {
                it.getString(
                    staticText,
                    minimumMarketsValueToBeReplaced,
                    oddValueToBeReplaced,
                    bonusValueToBeReplaced
                )
            }
        }

    /**
     * Once the price boost is reached the message is removed from layout with GONE, not just
     * hidden.
     */
    val showMessageLayout
        get() = if (isPriceBoostReached) View.GONE else View.VISIBLE
}
