/*
 * Builds the display state for one bet-builder entry on a bet slip: icon, colours, visibility
 * flags, boost text and the error message are all computed once, at construction, from the amount,
 * the combination and the selection flags. Calls to BetSlipAccumulatorActions members are
 * forwarded to the supplied betSlipAccumulatorActions object. Because the values are fixed at
 * construction, a changed amount or combination needs a new instance.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View.GONE
import android.view.View.VISIBLE
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSystem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.Combination

data class BetSlipBetBuilderTeamCaptionModel(
    @JvmField val amount: Double?,
    @JvmField val competitionContextSysname: String?,
    @JvmField val betContextCaption: String?,
    @JvmField val isSelected: Boolean? = true,
    @JvmField val isNonCombine: Boolean? = false,
    val combination: Combination?,
    val betSlipSelectionBetBuilder: BetSlipSelectionBetBuilder,
    val betSlipAccumulatorActions: BetSlipAccumulatorActions,
    val boostCaption: String
) : BetSlipAccumulatorActions by betSlipAccumulatorActions {
    val sportIcon: Int = SharedSportBookRepository.getFilterIcon(competitionContextSysname)
    val priceBoostVisibility: Int =
        if (combination?.financials?.bonus != null && amount != null)
            VISIBLE
        else
            GONE
    val boostCalc: String? =
        getBoostCalcTextWithPrice(combination, amount, combination?.prices?.current?.value)
    val boostCaptionEnriched: String = "+$boostCaption"

    val betGameColor: Int =
        if (isSelected == true) R.color.colorPrimaryGreyDark else R.color.colorGreyOpaque
    val nonCombinableVisibility: Int =
        if (isNonCombine == true) VISIBLE else GONE


    val returnsLayoutVisibility: Int =
        if (amount != null && amount != 0.0 && combination?.errors.isNullOrEmpty()) VISIBLE else GONE


    /**
     * A null combination makes the check true, so the error layout stays hidden.
     */
    val errorMessageLayout: Int = if (!combination?.errors.isNullOrEmpty()) VISIBLE else GONE
    /**
     * The when has no else branch, so each Combination subtype needs its own branch here, and each
     * branch passes the smart-cast subtype.
     */
    val errorMessage = when (combination) {
        is BetSlipCombinationAccumulator ->{
            handleAccumulatorErrors(combination, betSlipSelectionBetBuilder.errors)
        }
        is BetSlipCombinationSingle ->{
            handleAccumulatorErrors(combination, betSlipSelectionBetBuilder.errors)
        }
        is BetSlipCombinationSystem ->{
            handleAccumulatorErrors(combination, betSlipSelectionBetBuilder.errors)
        }
        null -> null
    }

    val rejectionExtraErrorVisibility: Boolean =
        (errorMessage?.backGroundColor != null)
    val innerContainerBgColor =
        if (rejectionExtraErrorVisibility && isSelected == true) R.color.grey_disabled
        else R.color.colorWhite


    fun saveAmount(value: Double): String {
        return  when (combination) {
            is BetSlipCombinationAccumulator ->{
                updatePrice(value, combination)
            }
            is BetSlipCombinationSingle ->{
                updatePrice(value, combination)

            }
            is BetSlipCombinationSystem ->{
                updatePrice(value, combination)

            }
            // Without a combination there is no price to update, so an empty string is returned.
            null -> ""
        }
    }


}
