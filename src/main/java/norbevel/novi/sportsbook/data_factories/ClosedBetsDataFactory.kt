/*
 * Builds the flat, ordered list of view items for the closed-bets screen from the bet cells and
 * history held by the base factory. `titleModel` is shared state: `toggleCashedOutFilter` replaces
 * it with the chosen filter, and `getViewItems` places it first in the list. `filterChangeObject`
 * turns that same filter into the status for the history request. Later pages are merged into the
 * stored history with `setPreviousOpenModelData`. Rebet lookups find a cell by its footer id and
 * size the rebet from its definition rows.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsCell
import norbevel.novi.sportsbook.models.userbets.closedbets.EmptyClosedBetBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinderModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView
import norbevel.novi.sportsbook.utils.delegates.userbets.ClosedBetsTitleUiConformer
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat

import java.util.Locale

import novi.norbevel.library.account.models.RebetModel
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.request.userBets.SearchBetHistoryRequest

class ClosedBetsDataFactory: UserBetsCommonDataFactory() {

    /**
     * Starts on the first predefined date range with the time picker shown, and is replaced only
     * by copying, so the list built next reflects the current filter.
     */
    override var titleModel: ClosedBetsTitleBinderModel = ClosedBetsTitleBinderModel(
            showTimePickerOptions = true,
            dates = ClosedBetsTitleBinderModel.predefinedClosedBetsDateRanges[0],
            userBetsTitleUiConformer = ClosedBetsTitleUiConformer()
    )

    override var stateOfExpandCollapse = LeagueToggleState.EXPANDED

    override val getTitleModel = { it: MutableList<Any> ->
        it.add(titleModel)
        it
    }

    /**
     * The footer text is the placement date in the device locale, or an empty string when the date
     * is null, in which case the timestamp is null too. The bet and header pass through unchanged
     * in the triple.
     */
    override val getBetFooterInfo = { pair: Pair<UserBetHistoryItem, ClosedBetHeaderBinderModel?> ->
        val betWithHeaderModel = pair.first
        val headerModel = pair.second
        val betInfoString = betWithHeaderModel.placementDate?.toStringFormat(DateFormatType.longDateAndShortTimeSlash, Locale.getDefault()).orEmpty()
        val footer = BetBottomInfoBinderModel(betInfoString, betWithHeaderModel.placementDate?.time, betWithHeaderModel.id)
        Triple(betWithHeaderModel, headerModel, footer)
    }

    private fun shouldShowRebetButton() = { historyItem: UserBetHistoryItem ->
        if (historyItem.isBetBuilder == true) {
            false
        } else {
            historyItem.betDefinitions?.any { item ->
                item.result == null
            } ?: false
        }
    }

    // Appends the empty-state item when there are no bet items to show
    private fun addEmptyViewIfEmpty() = ifElse(
            (areViewItemsEmpty() to { list: MutableList<Any> ->
                list.add(
                        EmptyClosedBetBinderModel(
                                textMessage = R.string.closed_bets_not_found,
                                icon = R.drawable.ic_open_bets_empty,
                                marginTop = 160f,
                                textMarginTop = 6f
                        )
                )
                list
            })
    )

    /**
     * When stored history exists and its items cast to a mutable list, the new page's items are
     * appended to it. Otherwise, including when nothing is stored yet, the new results replace the
     * stored model.
     */
    fun setPreviousOpenModelData(data: BetHistoryResults) {
        (previousBetHistoryModel?.items as? MutableList<UserBetHistoryItem>)?.apply { addAll(data.items) }
                ?: let { previousBetHistoryModel = data }
    }

    /**
     * Returns the same filter so the call can feed the next step of a chain.
     */
    fun toggleCashedOutFilter() = { filter: OpenBetsFilterView.BetsFilter? ->
        titleModel = titleModel.copy(filterSelected = filter)
        filter
    }

    /**
     * A null filter means no status restriction. Every non-null filter other than won or lost maps
     * to cashed out.
     */
    fun filterChangeObject() = { filter: OpenBetsFilterView.BetsFilter? ->
        when (filter) {
            OpenBetsFilterView.BetsFilter.WON_BETS -> SearchBetHistoryRequest.UserBetHistoryStatus.WON
            OpenBetsFilterView.BetsFilter.LOST_BETS -> SearchBetHistoryRequest.UserBetHistoryStatus.LOST
            null -> null
            else -> SearchBetHistoryRequest.UserBetHistoryStatus.CASHEDOUT
        }
    }

    /**
     * Each cell adds, in order: its header, each bet-builder header followed by its combo items,
     * its definitions, its summary, its footer buttons and its footer. For example, a cell with a
     * header, two definitions and no summary on a page that isn't last gives: title, header,
     * definition, definition, buttons, footer, loading.
     */
    fun getViewItems(isLastPage: Boolean) = { list: MutableList<Any> ->
        list.add(titleModel)
        betCells.forEach {
            it.header?.let { viewHeader -> list.add(viewHeader) }
            it.betBuilderComboData?.forEach { item ->
                list.add(item.betBuilderHeader)
                item.betBuilderComboItems?.let { comboItems -> list.addAll(comboItems) }
            }
            list.addAll(it.betDefinitionsInfo)
            it.betSummary?.let { betSummary -> list.add(betSummary) }
            list.add(it.footerButtons)
            list.add(it.footer)
        }
        if (!isLastPage) list.add(LoadingBetBinderModel())
        addEmptyViewIfEmpty()(list)
        list
    }

    /**
     * Returns the first cell whose footer id equals the given id, or null if none matches.
     */
    fun getSelectedClosedBet() = { issuedId: Int? ->
        betCells.firstOrNull {
            it.footer.idIssued == issuedId
        }
    }

    /**
     * A cell counts as a bet builder when it has non-empty combo data. The rebet size is its
     * number of definition rows, and the result is null when no cell is given.
     */
    fun getClosedBetsCellInfoForRebet() = { selectedCell: ClosedBetsCell? ->
        val isBetBuilder = !selectedCell?.betBuilderComboData.isNullOrEmpty()
        selectedCell?.betDefinitionsInfo?.run {
            RebetModel(
                    isBetBuilder = isBetBuilder,
                    betId = selectedCell.footer?.idIssued,
                    size = size
            )
        }
    }
}
