/*
 * Builds the flat lists of view models for a bet history screen and its filter bottom sheet. Each
 * builder is a function that appends to a MutableList<Any> and returns that same list, so builders
 * are composed by nesting calls, and the nesting order sets the display order. Filter state lives
 * in one lazily created BetHistoryFiltersConformer. Totals are read from previousBetHistoryModel,
 * so setPreviousBetHistoryModelData must run before the title shows totals for the latest results.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryBetsTotalsModel
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryBottomSheetFiltersHeaderModel
import norbevel.novi.sportsbook.models.userbets.betHistoryBets.BetHistoryFiltersBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.BetBuilderComboClosedBets
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsCell
import norbevel.novi.sportsbook.models.userbets.closedbets.EmptyClosedBetBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets.BetHistoryBetsBottomSheetButtonsBinderModel
import norbevel.novi.sportsbook.utils.delegates.userbets.BetHistoryBetsTitleUiConformer
import norbevel.novi.sportsbook.utils.delegates.userbets.BetHistoryFiltersConformer
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat

import java.util.Locale

import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

class BetHistoryBetsDataFactory : UserBetsCommonDataFactory() {

    override var stateOfExpandCollapse: LeagueToggleState = LeagueToggleState.COLLAPSED

    /**
     * The title starts on the first predefined bet history date range. getTitleModel adds a copy
     * carrying current totals and leaves this instance as it is.
     */
    override var titleModel = ClosedBetsTitleBinderModel(
        true,
        0,
        ClosedBetsTitleBinderModel.predefinedBetHistoryBetsDateRanges[0],
        userBetsTitleUiConformer = BetHistoryBetsTitleUiConformer()
    )

    /**
     * Created on first use, then shared by the header, query, status and bottom sheet builders, so
     * they all see the same selections.
     */
    private val bottomSheetFiltersConformer by lazy { BetHistoryFiltersConformer() }

    //TITLE
    override val getTitleModel: (MutableList<Any>) -> MutableList<Any> = {
        it.add(titleModel.copy(betHistoryBetsTotalsModel = getBetsTotals()))
        it
    }

    // FILTERS
    fun getHeaderFilters(): (MutableList<Any>) -> MutableList<Any> = { list ->
        bottomSheetFiltersConformer.previousSelectedHeaderFilters?.let {
            // The filter row is added only when a header filter selection exists; null means
            // nothing is selected and no row is added.
            list.add(BetHistoryFiltersBinderModel(it))
        }
        list
    }

    fun getSelectedStatusFilter() = bottomSheetFiltersConformer.previousSelectedStatusFilterId

    /**
     * Gives the tag values in the iteration order of the selected set.
     */
    fun getSelectedTypeFilterTagsForQuery() =
        bottomSheetFiltersConformer.setOfPreviousSelectedTypeFilterTags.map { it.value }.toList()

    //BETS
    override val getBetFooterInfo: (Pair<UserBetHistoryItem, ClosedBetHeaderBinderModel?>) -> Triple<UserBetHistoryItem, ClosedBetHeaderBinderModel?, BetBottomInfoBinderModel?> =
        {
            val bet = it.first
            val betHeader = it.second

            val bottomFooterInfo = BetBottomInfoBinderModel(
                bet.placementDate?.toStringFormat(
                    DateFormatType.longDateAndShortTimeSlash,
                    Locale.getDefault()
                ) ?: "",
                bet.placementDate?.time,
                bet.id
            )

            Triple(bet, betHeader, bottomFooterInfo)
        }

    /**
     * Both amounts stay null until previousBetHistoryModel has been set.
     */
    fun getBetsTotals() = BetHistoryBetsTotalsModel(
        previousBetHistoryModel?.returnsTotalAmount,
        previousBetHistoryModel?.costTotalAmount
    )

    /**
     * For each cell the order is: optional header, then each bet builder combo header followed by
     * its items, then the definition rows, the optional summary, and always the footer. A cell
     * with no header, combos or summary still adds its definitions and footer.
     */
    private fun getBetHistoryBetsModels(): (MutableList<Any>) -> MutableList<Any> = { list ->
        betCells.forEach { cell: ClosedBetsCell ->
            cell.header?.let { list.add(it) }

            cell.betBuilderComboData?.forEach { bets: BetBuilderComboClosedBets ->
                list.add(bets.betBuilderHeader)
                bets.betBuilderComboItems?.let { list.addAll(it) }
            }

            list.addAll(cell.betDefinitionsInfo)
            cell.betSummary?.let { list.add(it) }
            list.add(cell.footer)
        }
        list
    }

    /**
     * Items go in this order: header filters, title, bets, then the conditional extras. The count
     * passed to areViewItemsEmpty is one higher when the header filter row is present, because
     * that row sits ahead of the title.
     */
    fun getViewItems(isLastPage: Boolean): (MutableList<Any>) -> MutableList<Any> = { list ->
        val headerFilters = getHeaderFilters()
        val titleModel = getTitleModel
        val headerAndTitle: (MutableList<Any>) -> MutableList<Any> = { titleModel(headerFilters(it)) }
        val betHistoryBetsModels = getBetHistoryBetsModels()
        val betChain: (MutableList<Any>) -> MutableList<Any> = { betHistoryBetsModels(headerAndTitle(it)) }
        // each condition is checked against the list as built so far, in order
        val conditions = listOf(
            { _: MutableList<Any> -> !isLastPage } to getLoadMoreModel(),
            areViewItemsEmpty(if (bottomSheetFiltersConformer.previousSelectedHeaderFilters != null) 3 else 2) to getBetHistoryEmptyModel()
        )
        val items = betChain(list)
        for ((condition, addItems) in conditions) {
            // The conditions run in order against the same list, so the load-more model is already
            // added when the empty check runs. The returned list is the same object as items.
            if (condition(items)) {
                addItems(items)
            }
        }
        list
    }

    /**
     * Stores the results for later totals and returns them unchanged, so it can sit inside a call
     * chain.
     */
    fun setPreviousBetHistoryModelData(): (BetHistoryResults) -> BetHistoryResults = {
        previousBetHistoryModel = it
        it
    }

    // BOTTOM SHEET
    fun getBottomSheetModels(): (MutableList<Any>) -> MutableList<Any> = { list ->
        val headerModel = getBottomSheetStatusFiltersHeaderModel()
        val statusFiltersModels = getBottomSheetStatusFiltersModels()
        val bottomButtonsModel = getBottomSheetBottomButtonsModel()
        bottomButtonsModel(statusFiltersModels(headerModel(list)))
        list
    }

    fun handleStatusFilterUpdate() = bottomSheetFiltersConformer.handleStatusFilterUpdate()

    fun resetFiltersToDefaults() = bottomSheetFiltersConformer.resetFiltersToDefaults()

    /**
     * Uses the same non-null test that decides whether getHeaderFilters adds its row.
     */
    fun areAnyHeaderFiltersSelected() =
        bottomSheetFiltersConformer.previousSelectedHeaderFilters != null

    private fun getBottomSheetStatusFiltersHeaderModel(): (MutableList<Any>) -> MutableList<Any> = {
        it.add(BetHistoryBottomSheetFiltersHeaderModel(R.string.bet_status))
        it
    }

    /**
     * Adds the conformer's status filter models in list order, below the header added by
     * getBottomSheetModels.
     */
    private fun getBottomSheetStatusFiltersModels(): (MutableList<Any>) -> MutableList<Any> = {
        it.addAll(bottomSheetFiltersConformer.listOfPreviousSelectedStatusFilters)
        it
    }

    private fun getBottomSheetBottomButtonsModel(): (MutableList<Any>) -> MutableList<Any> = {
        it.add(BetHistoryBetsBottomSheetButtonsBinderModel())
        it
    }

    private fun getBetHistoryEmptyModel(): (MutableList<Any>) -> MutableList<Any> = {
        it.add(
            EmptyClosedBetBinderModel(
                R.string.search_message_no_results,
                R.drawable.ic_focus_slim,
                18f,
                16f
            )
        )
        it
    }
}
