/*
 * Keeps the bet-history filter selection: the chosen status, the status option models with one
 * marked selected, the type tags and the header chips. Handlers return functions that first store
 * the status and rebuild the options, then derive the header from that stored state. This order
 * matters because the header reads the id and list that the first step writes.
 */
package norbevel.novi.sportsbook.utils.delegates.userbets

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryBottomSheetStatusFilterModel
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistorySingleFilterBinderModel
import novi.norbevel.library.sportsbook.request.userBets.SearchBetHistoryRequest
import novi.norbevel.library.sportsbook.request.userBets.UserBetHistoryType

internal class BetHistoryFiltersConformer {

    /**
     * Holds one chip for a non-ALL status and is null for ALL. Outside code can only read it; only
     * updateHeaderFiltersModels assigns it.
     */
    var previousSelectedHeaderFilters: MutableList<BetHistorySingleFilterBinderModel>? = null
        private set
    /**
     * The list starts with ALL selected. Each status change replaces it with a new list, so a
     * reference taken earlier keeps the old selection flags.
     */
    internal var listOfPreviousSelectedStatusFilters = mutableListOf<BetHistoryBottomSheetStatusFilterModel>(
        BetHistoryBottomSheetStatusFilterModel(
            filterText = R.string.filter_all,
            isSelected = true,
            filterTag = SearchBetHistoryRequest.UserBetHistoryStatus.ALL
        ),
        BetHistoryBottomSheetStatusFilterModel(
            filterText = R.string.won_bets,
            filterTag = SearchBetHistoryRequest.UserBetHistoryStatus.WON
        ),
        BetHistoryBottomSheetStatusFilterModel(
            filterText = R.string.lost_bets,
            filterTag = SearchBetHistoryRequest.UserBetHistoryStatus.LOST
        ),
        BetHistoryBottomSheetStatusFilterModel(
            filterText = R.string.cashed_out_bets,
            filterTag = SearchBetHistoryRequest.UserBetHistoryStatus.CASHEDOUT
        )
    )

    internal var previousSelectedStatusFilterId : SearchBetHistoryRequest.UserBetHistoryStatus = SearchBetHistoryRequest.UserBetHistoryStatus.ALL

    internal val setOfPreviousSelectedTypeFilterTags = mutableSetOf<UserBetHistoryType>(UserBetHistoryType.AllTypes)

    fun getSetOfPreviousSelectedTypeFilterTags() = setOfPreviousSelectedTypeFilterTags

    fun getListOfPreviousSelectedStatusFilters() = listOfPreviousSelectedStatusFilters

    fun getPreviousSelectedStatusFilterId() = previousSelectedStatusFilterId

    /**
     * For example, invoking the result with WON sets the id to WON, marks only the WON option
     * selected and then sets the header to a single WON chip. The nested call enforces that order.
     */
    fun handleStatusFilterUpdate() : (SearchBetHistoryRequest.UserBetHistoryStatus) -> Unit {
        return {
            val setStatusFilters = setBottomSheetNewStatusFiltersModels()
            val updateHeaderFilters = updateHeaderFiltersModels()
            updateHeaderFilters(setStatusFilters(it))
        }

    }

    private fun setBottomSheetNewStatusFiltersModels() : (SearchBetHistoryRequest.UserBetHistoryStatus) -> Unit {
        return { selectedStatusFilter ->
                previousSelectedStatusFilterId = selectedStatusFilter
                // A status that is not in the list leaves every option unselected.
                listOfPreviousSelectedStatusFilters = listOfPreviousSelectedStatusFilters.map { itemModel ->
                    itemModel.copy(isSelected = selectedStatusFilter == itemModel.filterTag)
                }.toMutableList()
            }
    }

    //Reset button handler
    fun resetFiltersToDefaults() : (Unit) -> Unit {
        // The Unit argument is ignored. The reset always selects ALL, which also clears the header
        // to null.
        return {
            val setStatusFilters = setBottomSheetNewStatusFiltersModels()
            val updateHeaderFilters = updateHeaderFiltersModels()
            updateHeaderFilters(setStatusFilters(SearchBetHistoryRequest.UserBetHistoryStatus.ALL))
        }

    }

    //header shows the selected status filter unless it is ALL
    private fun updateHeaderFiltersModels() : (Unit) -> Unit {
        return {

            val listOfSelectedHeaderFilters = mutableListOf<BetHistorySingleFilterBinderModel>()
            // At most one option matches. LOST, for example, adds one chip with the lost-bets text
            // and the LOST tag.
            listOfPreviousSelectedStatusFilters.firstOrNull { it.filterTag == previousSelectedStatusFilterId && it.filterTag != SearchBetHistoryRequest.UserBetHistoryStatus.ALL }
                ?.let { listOfSelectedHeaderFilters.add(BetHistorySingleFilterBinderModel(it.filterText, it.filterTag)) }

            if (listOfSelectedHeaderFilters.isNotEmpty()) {
                previousSelectedHeaderFilters = listOfSelectedHeaderFilters.toMutableList()
            } else {
                previousSelectedHeaderFilters = null
            }

        }
    }


}
