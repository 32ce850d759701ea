/*
 * Adds the bet slip's accumulator combination row to a list of display items, followed by its
 * price boost message when there is one, as one step in a chain of list transforms. If a
 * non-combined error is present, or the response holds no accumulator combination, the list is
 * returned unchanged.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorCombination
import norbevel.novi.sportsbook.models.betslip.BetSlipBoostMessage
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationError
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse

internal class AccumulatorCombinationsTransform(
    private val nonCombinedError: BetSlipCombinationError?,
    private val `data`: BetSlipResponse,
    private val factory: BetSlipDataFactory2,
    private val expandedKeyboardItem: String?,
    private val freeBetSelected: String?,
    private val maxAmount: Double?,
    private val priceBoostMessages: HashMap<String, BetSlipBoostMessage?>?
) : (ArrayList<Any>) -> ArrayList<Any> {
    override fun invoke(list: ArrayList<Any>): ArrayList<Any> {
        // Any non-null error stops here, so no accumulator row is added even when the state
        // contains an accumulator.
        nonCombinedError?.let { return list }
        // Only the first accumulator in the combinations list is used. A null state or a null
        // combinations list also returns the list unchanged.
        val combination =
            data.state?.combinations?.firstOrNull { it is BetSlipCombinationAccumulator }
                    as? BetSlipCombinationAccumulator ?: return list
        val isLocked = factory.isBetSlipLocked(data)
        val isExpanded = expandedKeyboardItem == combination.id
        // This is true only when a non-empty free bet id is selected and it equals this
        // combination's free bet id. A combination with a null free bet never matches.
        val isFreeBetSelected = ((freeBetSelected?.isNotEmpty()
                ?: false) && (freeBetSelected == combination.freeBet?.id))
        val accumulatorBonus = factory.getBonusPercentage(combination.financials?.bonus?.factor)

        list.add(
            BetSlipAccumulatorCombination(
                combination,
                isLocked,
                isExpanded,
                isFreeBetSelected,
                accumulatorBonus,
                maxAmount,
                betSlipAccumulatorActions = factory.betSlipAccumulatorConformer
            )
        )

        // The boost message is looked up by combination id and added right after the accumulator
        // row. A missing key or a null value adds nothing.
        priceBoostMessages?.get(combination.id)?.let { list.add(it) }
        return list
    }
}
