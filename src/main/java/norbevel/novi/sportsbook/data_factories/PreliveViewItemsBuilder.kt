/*
 * Builds the prelive event screen's item list by nesting step wrappers around the factory's
 * functions. Each wrapper runs its inner chain before its own function. The resulting order is:
 * the kerobinder model, the filters, the markets, the bet request row and the footer. Swapping the
 * nesting therefore changes the order in which items are added.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.GenericConfigCountryFooterManager
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.EventBetRequestViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

internal class PreliveViewItemsBuilder(
    private val eventData: EventMarketViewModel?,
    private val isSpecialMatch: Boolean,
    private val factory: PreliveEventDataFactory,
    private val selectedFilter: MarketFilterViewModel?,
    private val betBuilderMode: () -> BetBuilderModeState?,
    private val callBackChangeSelectedFilter: (MarketFilterViewModel?) -> Unit,
    private val expandCondition: (MarketViewModel) -> Boolean,
    private val isMarketFullyExpanded: (Int?) -> Boolean

) : (List<Any>) -> List<Any> {
    override fun invoke(items: List<Any>): List<Any> {
        // Without event data no step runs and the input list is returned unchanged.
        eventData?.let {
            // Special matches get white text for the bet request row, while other events use the
            // prelive list text colour.
            val textColorResource =
                if (isSpecialMatch) R.color.white else R.color.listGamePreLiveTextColor
            // This is the innermost function of the chain, so it runs before the filters step.
            val kerobinderModel = factory.addKerobinderModel(it)
            // The chain fills the given list in place; its result is not used.
            ViewItemsFiltersStep(
                factory.getFilters(selectedFilter, eventData, betBuilderMode, isSpecialMatch, callBackChangeSelectedFilter),
                kerobinderModel
            ).let { chain ->
                ViewItemsMarketsStep(factory.getMarkets(betBuilderMode, expandCondition, eventData, isSpecialMatch, isMarketFullyExpanded), chain)
            }.let { chain ->
                ViewItemsBetRequestStep(
                    addBetRequestToViewItems(EventBetRequestViewModel(textColorResource)), chain
                )
            }.let { chain ->
                ViewItemsFooterStep(
                    GenericConfigCountryFooterManager.getFooterSection(false), chain
                )
            }.let { chain -> chain(items) }
        }
        // The caller always gets back the same list instance it passed in.
        return items
    }
}
