/*
 * Walks the bet slip's selections in order and, for each one, asks the factory to add that
 * selection's display rows to the shared list, using the single combination tied to it. Bet
 * builder selections and single selections go to different factory handlers. The factory's
 * nextIterationRemovedItem is compared with each selection id through the continue condition, and
 * it is cleared once the walk ends, so it affects only one call.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipBoostMessage
import norbevel.novi.sportsbook.utils.extensions.foreachContinuedIndexed
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle
import novi.norbevel.library.sportsbook.internal.models.events.NotCombinedSelections

internal class HandleBetsTransform(
    private val `data`: BetSlipResponse,
    private val nonCombinedError: NotCombinedSelections?,
    private val factory: BetSlipDataFactory2,
    private val expandedKeyboardItem: String?,
    private val freeBetSelected: String?,
    private val isFullScreenBetSlip: Boolean,
    private val expandBBOptions: Set<String>,
    private val maxAmount: Double?,
    private val priceBoostMessages: HashMap<String, BetSlipBoostMessage?>?
) : (ArrayList<Any>) -> ArrayList<Any> {
    override fun invoke(list: ArrayList<Any>): ArrayList<Any> {
        // This is null when the state or its selections are null. It is passed to the bet builder
        // handler as the selection count, while the single handler reads the same size again.
        val totalSelections =
            data.state?.selections?.size
        val selections =
            data.state?.selections
        // When there is no non-combined error this is an empty list. Each handler call gets its
        // own mutable copy, so changes made by one handler do not reach the next.
        val notHandledSelections =
            nonCombinedError?.selectionIds ?: listOf<String>()
        // If the selections are null the loop does not run, and the list comes back as it was
        // received.
        selections?.foreachContinuedIndexed(
            { index, currentSelection ->

                val currentCombination =
                    data.state?.combinations?.firstOrNull {
                        // Finds the single combination whose selectionId equals this selection's
                        // id. If there is none, the handlers receive null and the boost lookup
                        // uses a null key.
                        it is BetSlipCombinationSingle && it.selectionId == currentSelection.id
                    }
                            as? BetSlipCombinationSingle

                // Selection types other than these two fall through the when and add no rows.
                when (currentSelection) {
                    is BetSlipSelectionBetBuilder -> factory.handleBetBuilderBetDefinition(
                        list = list,
                        singleCombination = currentCombination,
                        selection = currentSelection,
                        data = data,
                        expandedKeyboardItem = expandedKeyboardItem,
                        index = index,
                        sizeOfSelections = totalSelections,
                        freeBetSelected = freeBetSelected,
                        isFullScreenBetSlip = isFullScreenBetSlip,
                        expandBBOptions = expandBBOptions,
                        nonCombineList = notHandledSelections.toMutableList(),
                        maxAmount = maxAmount,
                        priceBoostMessage = priceBoostMessages?.get(currentCombination?.id)
                    )
                    is BetSlipSelectionSingle -> factory.handleSingleBetDefinition(
                        list = list,
                        combination = currentCombination,
                        singleSelection = currentSelection,
                        data = data,
                        expandedKeyboardItem = expandedKeyboardItem,
                        index = index,
                        sizeOfSelections = data.state?.selections?.size,
                        freeBetSelected = freeBetSelected,
                        isFullScreenBetSlip = isFullScreenBetSlip,
                        nonCombineList = notHandledSelections.toMutableList(),
                        maxAmount = maxAmount
                    )
                }
            },
            continueCondition = { it.id == factory.nextIterationRemovedItem })
        // Cleared after the walk so that the same id is not matched again on the next call.
        factory.nextIterationRemovedItem = null
        // The list object that was passed in is returned, with whatever rows the handlers added to
        // it.
        return list
    }
}
