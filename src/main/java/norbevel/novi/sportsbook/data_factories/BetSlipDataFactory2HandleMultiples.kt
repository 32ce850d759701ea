/*
 * Adds the system bet section to a bet slip model list that is being built. The list passed in is
 * changed in place and returned. When systems exist, a dropdown header with their count is added
 * first. Then, only if the section is expanded, one BetSlipSystemModel is added per system
 * combination, using lock state, content description and accumulator actions from the factory.
 * When a combination error is set, the whole section is skipped.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipMultiplesDropDown
import norbevel.novi.sportsbook.models.betslip.BetSlipSystemModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationError
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSystem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipResponse

internal class BetSlipDataFactory2HandleMultiples(
    private val nonCombinedError: BetSlipCombinationError?,
    private val data: BetSlipResponse,
    private val expandSystems: Boolean,
    private val factory: BetSlipDataFactory2,
    private val expandedKeyboardItem: String?,
    private val freeBetSelected: String?,
    private val maxAmount: Double?
) : (ArrayList<Any>) -> ArrayList<Any> {
    override fun invoke(models: ArrayList<Any>): ArrayList<Any> {
        // A combination error suppresses the systems section entirely, and the list comes back
        // unchanged.
        if (nonCombinedError != null) {
            return models
        }
        // Singles and accumulators are filtered out, and null combinations give null, which adds
        // nothing.
        val systems =
            data.state?.combinations?.filterIsInstance<BetSlipCombinationSystem>()
        if (!(systems.isNullOrEmpty())) {
            models.add(
                BetSlipMultiplesDropDown(
                    isExpanded = expandSystems,
                    size = systems.size
                )
            )
            // In the collapsed state only the header with the count is shown.
            if (!expandSystems) {
                return models
            }
            // The index is kept only to mark the last row. With three systems, the row at index 2
            // gets isLastItem true.
            for (system in systems.withIndex()) {
                // isKeyboardOpen is true only for the system whose id matches
                // expandedKeyboardItem. freeBetSelected becomes true for any non-empty free bet
                // id.
                models.add(
                    BetSlipSystemModel(

                        combinationSystem = system.value,
                        isLocked = factory.isBetSlipLocked(data),
                        isKeyboardOpen =
                        expandedKeyboardItem ==
                                system.value.id,
                        freeBetSelected = !freeBetSelected.isNullOrEmpty(),
                        maxAmount = maxAmount,
                        betSlipAccumulatorActions = factory.betSlipAccumulatorConformer,
                        contentDescription =
                        factory.getContentDescription(system.value.fold),
                        isLastItem = system.index == systems.lastIndex
                    )
                )
            }
        }
        return models
    }

}
