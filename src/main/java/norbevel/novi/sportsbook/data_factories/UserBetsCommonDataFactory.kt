/*
 * Turns pages of closed-bet history into list cells, while holding the accumulated cells, the
 * title model and the expand state of each bet between calls. parseResponse chains three steps for
 * each page: the last-page callback, the title count update, and the append into betCells.
 * getBetsCellType picks a builder for one history item: bet builder, bet-builder combo,
 * accumulator or single. Each builder produces a header, then footer info from the subclass, then
 * definition rows and a summary. Filter changes go through getUpdateTitleModel and then setTitle,
 * and usually resetBetHistoryBetCells. Expand state is seeded lazily by the header builders,
 * flipped by accumulatorExpandStateToggle and wiped by updateExpandCollapseState.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.myOpposite
import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel
import norbevel.novi.sportsbook.models.userbets.BetFooterButtonsBinderModel
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.BetBuilderComboClosedBets
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsCell
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsResultImageModel
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryItemModel
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryModel
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.allClosedBetsAreVoid
import norbevel.novi.sportsbook.utils.extensions.allDefinitionsWon
import norbevel.novi.sportsbook.utils.extensions.getBetStatus
import norbevel.novi.sportsbook.utils.extensions.getIsWon

import java.util.Date
import java.util.Locale

import kotlin.math.max

import novi.norbevel.library.extensions.contains
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

/**
 * Subclasses supply the title model, the global expand/collapse state, the title transform and the
 * footer-info step that every cell builder chains between its header and its definitions.
 */
abstract class UserBetsCommonDataFactory {

    /**
     * Set back to null together with betCells in resetBetHistoryBetCells, so a new filter starts
     * from an empty history.
     */
    var previousBetHistoryModel: BetHistoryResults? = null
    /**
     * Written only through the setter lambda from setStartDateTimeColor; it stays null until that
     * lambda is called.
     */
    private var startDateTimeColor: Int? = null

    /**
     * Expand flags keyed by bet id. A header builder adds an entry the first time it sees a bet,
     * defaulting to expanded unless the global state is COLLAPSED. The toggle lambda flips
     * entries, and updateExpandCollapseState clears them all so the new global state becomes the
     * default again.
     */
    private var expandedBets = mutableMapOf<Int, Boolean>()

    /**
     * Cells gathered across all pages. parseResponse passes this list to the append step. Outside
     * code can read it but not replace it; it is emptied by resetBetHistoryBetCells.
     */
    var betCells = mutableListOf<ClosedBetsCell>()
        private set

    /**
     * Replaced with modified copies by getTitleModelWithNewCount and setTitle; it is never mutated
     * in place.
     */
    abstract var titleModel: ClosedBetsTitleBinderModel

    /**
     * Read each time a bet is first seen and each time the title count is refreshed, so a change
     * takes effect only after updateExpandCollapseState clears the cached per-bet flags.
     */
    abstract var stateOfExpandCollapse: LeagueToggleState

    abstract val getTitleModel: (MutableList<Any>) -> MutableList<Any>

    /**
     * Turns a history item and its header (null for singles) into a triple that also carries the
     * bottom info. The builders fall back to an empty BetBottomInfoBinderModel when the third
     * element is null.
     */
    abstract val getBetFooterInfo:
            (Pair<UserBetHistoryItem, ClosedBetHeaderBinderModel?>) -> Triple<UserBetHistoryItem, ClosedBetHeaderBinderModel?, BetBottomInfoBinderModel?>


    /**
     * The curriedChain calls join functions whose types line up: BetHistoryResults passes through
     * the callback step and the title step unchanged, and the append step turns it into cells. The
     * title count is therefore always updated before the new page is appended.
     */
    fun parseResponse(setIsLastPageCallback: (Boolean) -> Unit): (BetHistoryResults) -> (Collection<ClosedBetsCell>) =
        {
            callIsLastPageCallback(setIsLastPageCallback)
                .curriedChain(getTitleModelWithNewCount())
                .curriedChain(appendToBetCells(betCells))(it)
        }

    /**
     * A null part of the filter pair keeps the current title value. For example, (null, 2) keeps
     * the title's dates and sets selectedSpinnerPosition to 2. The filter is returned unchanged
     * beside the new title so that setTitle can store the title and pass the filter on.
     */
    fun getUpdateTitleModel(): (Pair<Pair<Date, Date>?, Int?>) -> Pair<ClosedBetsTitleBinderModel, Pair<Pair<Date, Date>?, Int?>> =
        { dateHourFilter ->
            Pair(
                titleModel.let { title ->
                    title.copy(
                        dates = dateHourFilter.first ?: title.dates,
                        selectedSpinnerPosition = dateHourFilter.second ?: title.selectedSpinnerPosition
                    )
                },
                dateHourFilter
            )
        }

    /**
     * Stores the title built by getUpdateTitleModel and returns the paired value, so the filter
     * keeps flowing down a chain of functions.
     */
    fun <T : Any?> setTitle(): (Pair<ClosedBetsTitleBinderModel, T>) -> T =
        { filter ->
            filter.run {
                titleModel = first
                second
            }
        }

    /**
     * Clears the accumulated cells and the previous history model, then passes its input through
     * unchanged so it can sit in the middle of a chain.
     */
    fun <T : Any?> resetBetHistoryBetCells(): (T) -> T = { modifiedFilter ->
        betCells.clear()
        previousBetHistoryModel = null
        modifiedFilter
    }

    /**
     * Clearing comes first so that every bet is re-seeded from the new state when its header is
     * next built; otherwise bets already seen would keep their old flags.
     */
    fun updateExpandCollapseState(state: LeagueToggleState) {
        expandedBets.clear()
        stateOfExpandCollapse = state
    }

    /**
     * A missing entry counts as collapsed, so toggling a bet that no header has seeded yet stores
     * true.
     */
    fun accumulatorExpandStateToggle(): (Int) -> Unit =
        { id ->
            val isExpanded = expandedBets[id] ?: false
            expandedBets[id] = !isExpanded
        }

    fun getLoadMoreModel(): (MutableList<Any>) -> MutableList<Any> =
        LoadMoreModelLambda

    fun setStartDateTimeColor(): (Int?) -> Unit =
        { color ->
            startDateTimeColor = color
        }

    private fun callIsLastPageCallback(setIsLastPageCallback: (Boolean) -> Unit): (BetHistoryResults) -> BetHistoryResults =
        IsLastPageCallbackFunction(setIsLastPageCallback)

    /**
     * A null count gives betsCount 0. In both branches areAllExpanded reflects whether the global
     * state is EXPANDED, so every page refreshes that flag too.
     */
    private fun getTitleModelWithNewCount(): (BetHistoryResults) -> BetHistoryResults =
        { betHistoryResults ->
            titleModel = betHistoryResults.count?.let { newCount ->
                titleModel.copy(
                    betsCount = newCount,
                    areAllExpanded = stateOfExpandCollapse == LeagueToggleState.EXPANDED
                )
            } ?: titleModel.copy(
                betsCount = 0,
                areAllExpanded = stateOfExpandCollapse == LeagueToggleState.EXPANDED
            )
            betHistoryResults
        }

    private fun appendToBetCells(closedBetCells: MutableCollection<ClosedBetsCell>): (BetHistoryResults) -> Collection<ClosedBetsCell> =
        AppendToBetCellsFunction(closedBetCells, this)

    /**
     * The status is computed once for the item and shared by the builder that gets chosen. The
     * pairs are listed in this order: bet builder, bet-builder combo, then accumulator (more than
     * one definition). getBetsCell(false, …) is handed to ifElse as the fallback for any other
     * item.
     */
    internal fun getBetsCellType() = { data: UserBetHistoryItem ->

        val voidBet = data.betDefinitions.allClosedBetsAreVoid()
        val resultVoid = data.betDefinitions?.contains { it.getResults() == BetResult.Void } ?: false

        val betStatus = data.getStatus(
            isBetBuilder()(data),
            resultVoid,
            voidBet,
            data.getIsWon()
        )

        arrayOf(
            isBetBuilder() to getBetBuilderBetsCell(betStatus),
            isBBCombo() to getBBCombo(betStatus),
            isAccumulator() to getBetsCell(true, betStatus)
        ).ifElse(getBetsCell(false, betStatus))(data)
    }


    private fun getBBCombo(status: HistoryBetSettleStatus) = getHeaderCombo(status)

    /**
     * Header with isBetBuilder true, then subclass footer info, then bet-builder definition rows.
     */
    private fun getBetBuilderBetsCell(status: HistoryBetSettleStatus): (UserBetHistoryItem) -> ClosedBetsCell =
        getHeader(true, status).curriedChain(getBetFooterInfo)
            .curriedChain(getBetBuilderBetDefinitions(status))


    /**
     * All definition rows are always built for sharing. They are shown only when the header is
     * expanded, and a summary without prices is added only when it is collapsed. A null header
     * matches neither test, so such a cell gets neither details nor summary.
     */
    private fun getBetBuilderBetDefinitions(status: HistoryBetSettleStatus):
                (Triple<UserBetHistoryItem, ClosedBetHeaderBinderModel?, BetBottomInfoBinderModel?>) -> ClosedBetsCell =
        { (data, header, bottomInfo) ->
            val hasParcialCheckOutWon = checkIfBetIsParcialCheckOutAndFinished(status, data)
            val sublist = data.betDefinitions?.asSequence()?.mapIndexed { index, it ->
                BetBuilderBetDefinitionsFunction(data, status, hasParcialCheckOutWon)(index, it)
            }?.toList() ?: emptyList()
            //we only need to add summary model when bet details are collapsed
            val betSummaryModel = if (header?.isExpanded == false) {
                val summaryModel = data.betDefinitions?.map {
                    BetSummaryItemModel(it.betTypeId, it.predictionCaption, null)
                }?.toList() ?: emptyList()
                BetSummaryModel(summaryModel, isSuspend = true)
            } else null

            val detailsModels = if (header?.isExpanded == true) sublist else emptyList()

            ClosedBetsCell(
                header = header,
                betDefinitionsInfo = detailsModels,
                betDefinitionsInfoToShare = sublist,
                betSummary = betSummaryModel,
                footerButtons = getBetFooterButtons()(data),
                footer = bottomInfo ?: BetBottomInfoBinderModel("", null, data.id)
            )
        }

    /**
     * For bet builders the odds text is overriddenTotalPrice formatted to two decimals in US
     * locale, and the status comes from getSettleStatus. Other bets take both from sumUpOdds. The
     * cash amount is the return picked by status, less the stake when a cost discount applies.
     */
    private fun getHeader(
        isBetBuilder: Boolean = false,
        status: HistoryBetSettleStatus
    ): (UserBetHistoryItem) -> Pair<UserBetHistoryItem, ClosedBetHeaderBinderModel?> =
        { data ->
            val isExpanded = expandedBets[data.id] ?: run {
                // First sighting of this bet: seed its flag from the global state and read it
                // back.
                expandedBets[data.id] = stateOfExpandCollapse != LeagueToggleState.COLLAPSED
                expandedBets[data.id]
            }

            val isCombo = data.userBetType == "ACCUMULATOR"
            val isParcialCheckOutAndFinished = checkIfBetIsParcialCheckOutAndFinished(status, data)

            val autoCashoutOrStopLossOrPartial = status.isAutoCashout() || getSettleStatus(
                isParcialCheckOutAndFinished, status
            ) == HistoryBetSettleStatus.CASHED_OUT_PARTIAL

            val image = if (autoCashoutOrStopLossOrPartial) R.drawable.ic_info_white_blue else null

            var potentialWithDiscount =
                data.getReturnsWithTaxAndBonus(getSettleStatus(isParcialCheckOutAndFinished, status))
                    .first ?: 0.0
            val (stake, statusSt) = if (isBetBuilder) {
                val st = getSettleStatus(isParcialCheckOutAndFinished, status)
                String.format(
                    Locale.US,
                    "%.2f",
                    data.overriddenTotalPrice
                ) to st
            } else {
                sumUpOdds(data.betDefinitions, status, isCombo)
            }
            if ((data.betCostDiscount ?: 0.0) > 0.0) {
                potentialWithDiscount = max(potentialWithDiscount - (data.amount ?: 0.0), 0.0)
            }
            val profitWithDiscount = potentialWithDiscount.currencyFormatted()

            data to ClosedBetHeaderBinderModel(
                betItemData = data,
                isExpanded = isExpanded ?: false,
                isBetBuilder = isBetBuilder,
                betResult = statusSt to isParcialCheckOutAndFinished,
                cashAmount = profitWithDiscount,
                bottomSheetData = fetchMessageData(data),
                cashOutInfo = image,
                sumOdds = stake,
                closedBasedResults = createSingleBetClosedBetsResultImageModel(null, statusSt),
                isNotComplexAccumulator = isCombo,
                firstBetDefinition = data.betDefinitions?.firstOrNull(),
                dateTime = getStartTimeData(
                    data.betDefinitions?.firstOrNull()?.startTime,
                    data.getSettleStatus() != null
                )
            )
        }


    /**
     * Builds the whole cell for a combo of bet-builder groups and standalone definitions. The top
     * header lists each group and each standalone definition as a choice. Each selection group
     * gets its own always-expanded header and rows, with a status computed from that group's
     * definitions alone.
     */
    private fun getHeaderCombo(status: HistoryBetSettleStatus): (UserBetHistoryItem) -> ClosedBetsCell =
        { data ->

            val isExpanded = expandedBets[data.id] ?: run {
                expandedBets[data.id] = stateOfExpandCollapse != LeagueToggleState.COLLAPSED
                expandedBets[data.id]
            }


            val isCombo = data.userBetType == "ACCUMULATOR"
            val isParcialCheckOutAndFinished = checkIfBetIsParcialCheckOutAndFinished(status, data)

            val autoCashoutOrStopLossOrPartial = status.isAutoCashout() || getSettleStatus(
                isParcialCheckOutAndFinished, status
            ) == HistoryBetSettleStatus.CASHED_OUT_PARTIAL

            val image = if (autoCashoutOrStopLossOrPartial) R.drawable.ic_info_white_blue else null

            var potentialWithDiscount =
                data.getReturnsWithTaxAndBonus(getSettleStatus(isParcialCheckOutAndFinished, status))
                    .first ?: 0.0
            val (stake, statusSt) = sumUpOdds(data.betDefinitions, status, isCombo)

            if ((data.betCostDiscount ?: 0.0) > 0.0) {
                potentialWithDiscount = max(potentialWithDiscount - (data.amount ?: 0.0), 0.0)
            }
            val profitWithDiscount = potentialWithDiscount.currencyFormatted()

            val combos = data.selectionGroups?.flatMap { it.betInstanceIds }

            // bet definitions that belong to no selection group
            val parcialsCombinations = data.betDefinitions?.filter {
                // A null or non-numeric betInstanceId never matches a group, so such a definition
                // counts as standalone. When there are no groups, every definition is standalone.
                combos?.contains(it.betInstanceId?.toLongOrNull()) != true
            }

            val headerModel = ClosedBetHeaderBinderModel(
                betItemData = data,
                isExpanded = isExpanded ?: false,
                isBetBuilder = false,
                betResult = statusSt to isParcialCheckOutAndFinished,
                cashAmount = profitWithDiscount,
                bottomSheetData = fetchMessageData(data),
                cashOutInfo = image,
                sumOdds = stake,
                closedBasedResults = createSingleBetClosedBetsResultImageModel(null, statusSt),
                choices = (parcialsCombinations?.size ?: 0) + (data.selectionGroups?.size ?: 0),
                isBetBuilderCombo = false,
                isBetBuilderComboAccumulator = true,
                firstBetDefinition = data.betDefinitions?.firstOrNull()
            )

            val betBuilderCombos = mutableListOf<BetBuilderComboClosedBets>()
            data.selectionGroups?.forEachIndexed { index, it ->
                val betDefinitions = data.betDefinitions?.filter { detail ->
                    it.betInstanceIds.contains(detail.betInstanceId?.toLongOrNull())
                }

                // True only for the last of two or more groups, and only when the standalone list
                // is non-null and empty, so the row after it really is the end of the cell.
                val isLastItem = (data.selectionGroups
                    ?.lastIndex ?: 0) == index && (data.selectionGroups?.size
                    ?: 0) > 1 && parcialsCombinations?.isEmpty() ?: false

                val models = betDefinitions?.asSequence()?.mapIndexed { index, subsEntity ->
                    HeaderComboBetDefinitionsLambda(betDefinitions, data, status, isParcialCheckOutAndFinished, isLastItem)(index, subsEntity)
                }?.toList() ?: emptyList()

                // Void flag for this group's definitions only, passed to getStatus in the voidBet
                // position.
                val parcialWon = betDefinitions.allClosedBetsAreVoid()
                val resultVoid = betDefinitions?.contains { it.getResults() == BetResult.Void } ?: false

                // Status for this group alone: bet-builder mode, with the won flag taken from
                // whether every definition in the group won.
                val statusBB = data.getStatus(
                    true,
                    resultVoid,
                    parcialWon,
                    betDefinitions.allDefinitionsWon()
                )


                val bwbHeader = ClosedBetHeaderBinderModel(
                    betItemData = data,
                    isExpanded = true,
                    isBetBuilder = true,
                    betResult = statusBB to isParcialCheckOutAndFinished,
                    cashAmount = profitWithDiscount,
                    bottomSheetData = fetchMessageData(data),
                    cashOutInfo = image,
                    sumOdds = stake,
                    closedBasedResults = createSingleBetClosedBetsResultImageModel(null, statusSt),
                    choices = models.size,
                    isBetBuilderCombo = true,
                    isBetBuilderComboAccumulator = false,
                    bbComboPlacedPrice = it.placedPrice,
                    bbComboPlacedPriceString = it.placedPriceText,
                    firstBetDefinition = data.betDefinitions?.firstOrNull()
                )
                betBuilderCombos.add(
                    BetBuilderComboClosedBets(
                        bwbHeader,
                        betBuilderComboItems = models,
                        currentPrice = it.placedPriceText,
                        selectionGroupItem = it
                    )
                )
            }

            val parcials = parcialsCombinations?.asSequence()?.mapIndexed { index, state ->
                HeaderComboExtraBetDefinitionsLambda(status, isParcialCheckOutAndFinished, data, this)(index, state)
            }?.toList() ?: emptyList()

            val betSummaryModel = if (!headerModel.isExpanded) {
                // Standalone definitions come first, with their prices. Each group follows as one
                // row with its id, the fixed caption "Bet Builder" and its placed price.
                val summaryModel = mutableListOf<BetSummaryItemModel>()
                summaryModel.addAll(parcialsCombinations?.map {
                    BetSummaryItemModel(
                        it.betTypeId,
                        it.predictionCaption,
                        it.priceText
                    )
                }?.toList() ?: emptyList())
                summaryModel.addAll(data.selectionGroups?.map {
                    BetSummaryItemModel(
                        it.id?.toInt(),
                        "Bet Builder",
                        it.placedPriceText
                    )
                }?.toList() ?: emptyList())
                BetSummaryModel(
                    summaryModel,
                    isSuspend = true
                )
            } else null

            ClosedBetsCell(
                header = headerModel,
                betBuilderComboData = if (!headerModel.isExpanded) ArrayList() else betBuilderCombos,
                betDefinitionsInfo = if (headerModel.isExpanded) parcials else emptyList(),
                betDefinitionsInfoToShare = parcials,
                betSummary = betSummaryModel,
                footerButtons = getBetFooterButtons()(data),
                footer = getBetFooterInfo(data to headerModel).third ?: BetBottomInfoBinderModel("", null, data.id)
            )
        }

    /**
     * Of the footer buttons, only rebet can be enabled here; notification, auto-cashout and
     * partial-cashout are always off for closed bets.
     */
    private fun getBetFooterButtons(): (UserBetHistoryItem) -> BetFooterButtonsBinderModel = { data ->
        BetFooterButtonsBinderModel(
            idIssued = data.id,
            betNotificationEnabled = false,
            autoCashoutRuleExists = false,
            showRebetButton = shouldShowRebetButton()(data),
            showNotificationButton = false,
            showPartialCashoutButton = false
        )
    }

    private fun shouldShowRebetButton(): (UserBetHistoryItem) -> Boolean = { it.betDefinitions.isNotEmpty() }

    /**
     * When isCombo is true the real header is built; otherwise dummyHeader supplies a null header.
     * The footer step and the accumulator or single definition builder then follow, matching the
     * same flag.
     */
    private fun getBetsCell(
        isCombo: Boolean,
        status: HistoryBetSettleStatus
    ): (UserBetHistoryItem) -> ClosedBetsCell =
        arrayOf(
            mySelf(isCombo) to getHeader(status = status)
        ).ifElse(dummyHeader())
            .curriedChain(getBetFooterInfo)
            .curriedChain(getBetDefinitions(isCombo))

    private fun isBetBuilder(): (UserBetHistoryItem) -> Boolean = { it.isBetBuilder == true }

    private fun isAccumulator(): (UserBetHistoryItem) -> Boolean = { it.betDefinitions.size > 1 }

    /**
     * Selection groups on an item not flagged as a bet builder; bet builders are tested first in
     * getBetsCellType anyway.
     */
    private fun isBBCombo(): (UserBetHistoryItem) -> Boolean = { !it.selectionGroups.isNullOrEmpty() && it.isBetBuilder != true }

    /**
     * CASHED_OUT_PARTIAL is included, so partial cash-outs get the info icon and bottom-sheet
     * data. A plain CASHED_OUT is not included.
     */
    private fun HistoryBetSettleStatus.isAutoCashout() =
        this.let {
            it == HistoryBetSettleStatus.CASHED_OUT_PARTIAL
                    || it == HistoryBetSettleStatus.AUTO_CASH_OUT
                    || it == HistoryBetSettleStatus.STOP_LOSS_CASH_OUT
        }

    /**
     * A WON or LOST bet that passed checkIfBetIsParcialCheckOutAndFinished is shown as a partial
     * cash-out.
     */
    private fun getSettleStatus(
        isParcialCheckOutAndFinished: Boolean,
        status: HistoryBetSettleStatus
    ): HistoryBetSettleStatus =
        if (isParcialCheckOutAndFinished) {
            HistoryBetSettleStatus.CASHED_OUT_PARTIAL
        } else status

    /**
     * Cash-out statuses use the cash-out return and taxes, and every other status uses the net bet
     * return and taxes. The builders here read only the first element.
     */
    private fun UserBetHistoryItem.getReturnsWithTaxAndBonus(settleStatus: HistoryBetSettleStatus) =
        when (settleStatus) {
            HistoryBetSettleStatus.CASHED_OUT,
            HistoryBetSettleStatus.CASHED_OUT_PARTIAL,
            HistoryBetSettleStatus.AUTO_CASH_OUT,
            HistoryBetSettleStatus.STOP_LOSS_CASH_OUT -> Triple(
                cashoutReturns,
                cashoutWithholdingTax,
                cashoutTaxBonus
            )

            HistoryBetSettleStatus.UNSETTLED,
            HistoryBetSettleStatus.CANCELED,
            HistoryBetSettleStatus.HALF_LOST_HALF_VOID,
            HistoryBetSettleStatus.HALF_WON_HALF_VOID,
            HistoryBetSettleStatus.RETURN,
            HistoryBetSettleStatus.LOST,
            HistoryBetSettleStatus.WON -> Triple(
                netBetReturns,
                withholdingTax,
                taxBonus
            )
        }

    /**
     * Cash-out, unsettled, canceled and non-combo statuses are kept as given. Settled combos take
     * the best definition result instead. The odds text is the product of all prices: 1.50 × 2.00
     * × 1.20 gives "3.60", and no definitions give "1.00". A null status falls back to RETURN.
     */
    private fun sumUpOdds(
        betDefinitions: List<UserBetHistoryItemDetail>?,
        status: HistoryBetSettleStatus?,
        isCombo: Boolean
    ): Pair<String, HistoryBetSettleStatus> {
        val settleStatus = if (status == HistoryBetSettleStatus.AUTO_CASH_OUT
            || status == HistoryBetSettleStatus.CASHED_OUT_PARTIAL
            || status == HistoryBetSettleStatus.CASHED_OUT
            || status == HistoryBetSettleStatus.STOP_LOSS_CASH_OUT
            || status == HistoryBetSettleStatus.UNSETTLED
            || status == HistoryBetSettleStatus.CANCELED
            || !isCombo
        ) status else betDefinitions?.returnTheBestResult()

        var price = 1.0
        betDefinitions?.forEach {
            price *= it.price
        }
        val stakePrice = String.format(
            Locale.US,
            "%.2f",
            price
        )

        return stakePrice to (settleStatus ?: HistoryBetSettleStatus.RETURN)
    }

    /**
     * Returns LOST as soon as any result equals 0. A null result, or one outside 1..98, sets the
     * running value to -1, but a later valid result can raise it again. For example, [4, 2] gives
     * WON, [2, null] gives RETURN, and [null, 3] gives HALF_LOST_HALF_VOID. Values 5 to 9 fall to
     * RETURN.
     */
    private fun List<UserBetHistoryItemDetail>?.returnTheBestResult(): HistoryBetSettleStatus {

        var returnValue = 0

        this?.forEach {
            val result = it.result
            if (result == 0) return HistoryBetSettleStatus.LOST
            if (result != null && result in 1..98) {
                if ((it.result ?: 0) > returnValue) {
                    returnValue = it.result ?: 0
                }
            } else {
                returnValue = -1
            }
        }
        return when {
            // Reached with an empty or null list, since nothing moved the value off 0.
            returnValue == 0 -> HistoryBetSettleStatus.LOST
            returnValue == 2 -> HistoryBetSettleStatus.RETURN
            returnValue == 3 -> HistoryBetSettleStatus.HALF_LOST_HALF_VOID
            returnValue == 4 || returnValue == 1 -> HistoryBetSettleStatus.WON
            returnValue in 10..98 -> HistoryBetSettleStatus.WON
            else -> HistoryBetSettleStatus.RETURN
        }
    }

    /**
     * The result is a function of status. The empty list is paired with the opposite of
     * isAutoCashout, and getBottomSheetData is given to ifElse as the fallback, so only auto,
     * stop-loss and partial cash-outs receive sheet data.
     */
    private fun fetchMessageData(item: UserBetHistoryItem): (HistoryBetSettleStatus) -> List<ClosedBetsBottomSheetBinderModel> =
        { status ->
            arrayOf(
                myOpposite(status.isAutoCashout()) to { _: Unit -> emptyList<ClosedBetsBottomSheetBinderModel>() }
            ).ifElse(item.getBottomSheetData(status))(Unit)
        }

    private fun UserBetHistoryItem.getBottomSheetData(status: HistoryBetSettleStatus): (Unit) -> List<ClosedBetsBottomSheetBinderModel> =
        BottomSheetDataLambda(this, status)

    /**
     * Single bets reach here with a null header from dummyHeader, so everything is shown in one
     * definition row built from the first definition. The list holding that row is used for both
     * the visible and the shared rows.
     */
    private fun getSingleBetDefinitions() =
        { (data, header, bottomInfo): Triple<UserBetHistoryItem, ClosedBetHeaderBinderModel?, BetBottomInfoBinderModel?> ->

            val resultVoid = data.betDefinitions?.contains { it.getResults() == BetResult.Void } ?: false
            val status = if (data.betDefinitions.contains { it.result == 3 }) {
                HistoryBetSettleStatus.HALF_LOST_HALF_VOID
            } else {
                data.getStatus(
                    false,
                    resultVoid,
                    data.betDefinitions.allClosedBetsAreVoid(),
                    data.getIsWon()
                )
            }

            val isParcialCheckOutAndFinished = checkIfBetIsParcialCheckOutAndFinished(status, data)

            val autoCashoutOrStopLossOrPartial = status.isAutoCashout() || getSettleStatus(
                isParcialCheckOutAndFinished, status
            ) == HistoryBetSettleStatus.CASHED_OUT_PARTIAL

            val image = if (autoCashoutOrStopLossOrPartial) R.drawable.ic_info_white_blue else null

            var potentialWithDiscount =
                data.getReturnsWithTaxAndBonus(getSettleStatus(isParcialCheckOutAndFinished, status))
                    .first ?: 0.0
            val betDefinition = data.betDefinitions?.firstOrNull()
            if ((data.betCostDiscount ?: 0.0) > 0.0) {
                // As in the header builders, the stake is taken off the return and clamped at zero.
                potentialWithDiscount = max(potentialWithDiscount - (data.amount ?: 0.0), 0.0)
            }

            val definitionModel = ClosedBetDefinitionSingleBinderModel(
                betDefinition,
                data,
                potentialWithDiscount.currencyFormatted(),
                status to isParcialCheckOutAndFinished,
                false,
                fetchMessageData(data),
                image,
                createSingleBetClosedBetsResultImageModel(betDefinition?.result, status),
                getStartTimeData(
                    betDefinition?.startTime,
                    data.getSettleStatus() != null
                )
            )

            ClosedBetsCell(
                header = header,
                betDefinitionsInfo = listOf(definitionModel),
                betSummary = null,
                footerButtons = getBetFooterButtons()(data),
                footer = bottomInfo ?: BetBottomInfoBinderModel("", null, data.id),
                betDefinitionsInfoToShare = listOf(definitionModel)
            )
        }

    /**
     * Starts from the item's own settle status and refines it with the bet-builder, void and won
     * flags through getBetStatus.
     */
    private fun UserBetHistoryItem.getStatus(
        isBetBuilder: Boolean,
        resultVoid: Boolean,
        voidBet: Boolean,
        isWon: Boolean
    ): HistoryBetSettleStatus = getSettleStatus().getBetStatus(
        isBetBuilder,
        resultVoid,
        voidBet,
        isWon
    )


    /**
     * True only for WON or LOST bets with a positive netCashoutReturns. For example, a LOST bet
     * with 5.0 cashed out gives true, and a CANCELED bet always gives false.
     */
    private fun checkIfBetIsParcialCheckOutAndFinished(status: HistoryBetSettleStatus?, data: UserBetHistoryItem):
            Boolean = status.let {
        if (it == HistoryBetSettleStatus.LOST || it == HistoryBetSettleStatus.WON) {
            (data.netCashoutReturns ?: 0.0) > 0.0
        } else false
    }


    /**
     * isCombo selects the accumulator definition builder; otherwise the single one is used. The
     * flag matches the one used in getBetsCell, so the real header goes with accumulators.
     */
    private fun getBetDefinitions(isCombo: Boolean) =
                arrayOf(
            mySelf(isCombo) to getAccumulatorBetDefinitions()
        ).ifElse(getSingleBetDefinitions())

    /**
     * Recomputes the status from all definitions instead of using the one chosen in
     * getBetsCellType. The collapsed summary includes each definition's price, unlike the
     * bet-builder summary.
     */
    private fun getAccumulatorBetDefinitions() =
            { (data, header, bottomInfo): Triple<UserBetHistoryItem, ClosedBetHeaderBinderModel?, BetBottomInfoBinderModel?> ->

                val resultVoid = data.betDefinitions?.contains { it.getResults() == BetResult.Void } ?: false
                val parcialsWon = data.betDefinitions.allClosedBetsAreVoid()
                val status = data.getStatus(
                    false,
                    resultVoid,
                    parcialsWon,
                    data.getIsWon()
                )

                val hasParcialCheckOutWon = checkIfBetIsParcialCheckOutAndFinished(status, data)

                val sublist = data.betDefinitions.asSequence().mapIndexed { index, it ->
                    AccumulatorBetDefinitionsFunction(status, hasParcialCheckOutWon, data, this)(index, it)
                }.toList()

                val betSummaryModel = if (header?.isExpanded == false) {
                    val summaryModel: List<BetSummaryItemModel> = data.betDefinitions?.map {
                        BetSummaryItemModel(
                            it.betTypeId,
                            it.predictionCaption,
                            it.priceText
                        )
                    } ?: ArrayList()
                    BetSummaryModel(summaryModel, isSuspend = true)
                } else null

                val detailsModels = if (header?.isExpanded == true) sublist ?: emptyList() else emptyList()

                ClosedBetsCell(
                    header = header,
                    betDefinitionsInfo = detailsModels,
                    betDefinitionsInfoToShare = sublist,
                    betSummary = betSummaryModel,
                    footerButtons = getBetFooterButtons()(data),
                    footer = bottomInfo ?: BetBottomInfoBinderModel("", null, data.id)
                )
            }

    /**
     * CANCELED wins over any result code. After that the code is checked: 2, 3 and 4 give the
     * first form, 10 to 98 give the dead-heat form, and anything else, including null, gives the
     * empty form. For example, 3 gives user_bets_lost in red with the second flag true, and 2
     * gives null text and colour with the second flag false. Header builders pass null, so for
     * them only CANCELED produces anything visible.
     */
    internal fun createSingleBetClosedBetsResultImageModel(
        integer: Int?,
        betResultCanceledCheck: HistoryBetSettleStatus
    ) =
        when {
            betResultCanceledCheck == HistoryBetSettleStatus.CANCELED -> {
                ClosedBetsResultImageModel(
                    false,
                    true,
                    R.string.canceled_title,
                    R.color.colorPrimaryGreyDarkOpaque,
                    null
                )
            }
            integer == 4 || integer == 3 || integer == 2 -> {
                ClosedBetsResultImageModel(
                    true,
                    integer == 3 || integer == 4,
                    when (integer) {
                        4 -> R.string.game_status_won
                        3 -> R.string.user_bets_lost
                        else -> null
                    },
                    when (integer) {
                        4 -> R.color.colorGreenBright
                        3 -> R.color.colorRedLight
                        else -> null
                    },
                    null
                )
            }
            integer in 10..98 -> {
                ClosedBetsResultImageModel(
                    false,
                    true,
                    R.string.game_status_dead_heat,
                    R.color.colorPrimaryGreyDark100,
                    R.drawable.ic_tick_green
                )
            }
            else ->
                ClosedBetsResultImageModel(
                    false,
                    false,
                    R.string.empty,
                    R.color.transparent,
                    null
                )
        }

    /**
     * Maps a status directly. UNSETTLED gives the empty form, the return and half-void statuses
     * give the first form, CANCELED gives the canceled form, and any other status, or null, gives
     * null.
     */
    private fun createSingleBetClosedBetsResultImageModel(serverStatus: HistoryBetSettleStatus?) =
        when (serverStatus) {
            HistoryBetSettleStatus.UNSETTLED -> {
                ClosedBetsResultImageModel(
                    false,
                    false,
                    R.string.empty,
                    R.color.transparent,
                    null
                )
            }
            HistoryBetSettleStatus.RETURN,
            HistoryBetSettleStatus.HALF_WON_HALF_VOID,
            HistoryBetSettleStatus.HALF_LOST_HALF_VOID -> {
                ClosedBetsResultImageModel(
                    true,
                    serverStatus == HistoryBetSettleStatus.HALF_WON_HALF_VOID || serverStatus == HistoryBetSettleStatus.HALF_LOST_HALF_VOID,
                    when (serverStatus) {
                        HistoryBetSettleStatus.HALF_WON_HALF_VOID -> R.string.game_status_won
                        HistoryBetSettleStatus.HALF_LOST_HALF_VOID -> R.string.user_bets_lost
                        else -> null
                    },
                    when (serverStatus) {
                        HistoryBetSettleStatus.HALF_WON_HALF_VOID -> R.color.colorGreenBright
                        HistoryBetSettleStatus.HALF_LOST_HALF_VOID -> R.color.colorRedLight
                        else -> null
                    },
                    null
                )
            }
            HistoryBetSettleStatus.CANCELED -> {
                ClosedBetsResultImageModel(
                    false,
                    true,
                    R.string.canceled_title,
                    R.color.colorPrimaryGreyDarkOpaque,
                    null
                )
            }
            else -> {
                null
            }
        }

    /**
     * Used for singles, whose details live in the definition row instead of a header.
     */
    private fun dummyHeader(): (UserBetHistoryItem) -> Pair<UserBetHistoryItem, ClosedBetHeaderBinderModel?> =
        { data -> data to null }
}
