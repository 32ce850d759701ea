/*
 * Turns an open-bets response into cached per-bet cells, and those cells into a flat list of view
 * rows for a bets page. parseResponse stores the response and runs a chain of steps: cash-out
 * data, the count callback, pinned-storage pruning, the page indicator, pairing with the live-data
 * map, and retry-delay parsing. It then rebuilds openBetCells, giving each item a bet builder, bet
 * builder combo or plain definitions layout. getViewItems reads those cells along with the title
 * model's filters, the pin list, the sort choice and the compare flag, and emits the title row,
 * pinned cells, the sorted remaining cells, and then an empty model or the page indicator. Expand
 * states and flags read while cells are built only reach the cells on the next parse, while
 * filters, pin order, sort and web-view toggles act on the next getViewItems.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.ifElseCurriedChain
import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.utils.extensions.myOpposite
import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.OpenBetsScoreDefinitionViewModel
import norbevel.novi.sportsbook.models.userbets.BetsPageIndicatorBinderModel
import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsResultImageModel
import norbevel.novi.sportsbook.models.userbets.openbets.BetBuilderCombo
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryItemModel
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryModel
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderItemModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCompareConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsPinConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsShortType
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.utils.extensions.addOrRemoveReturn
import norbevel.novi.sportsbook.utils.extensions.allOpenBetsAreVoid
import norbevel.novi.sportsbook.utils.extensions.contains
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getEventScore
import norbevel.novi.sportsbook.utils.extensions.foreachContinued
import norbevel.novi.sportsbook.utils.extensions.getBetStatus
import norbevel.novi.sportsbook.utils.extensions.getIsWon
import norbevel.novi.sportsbook.utils.extensions.price
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

/**
 * isFromLiveEvent is passed unchanged into every EventBetBuilderBinderModel built for bet builder
 * and combo rows; nothing else here reads it.
 */
open class OpenBetsDataFactory(private val isFromLiveEvent: Boolean = false) {

    /**
     * Assigned at the start of each parsed response, before any chain step runs, so it holds the
     * new model even if a later step fails; getSelectedOpenBetItem searches it.
     */
    internal var previousOpenModel: OpenBetsModel? = null

    /**
     * Holds the filter flags, compare toggle, areAllExpanded and sort position; every change
     * replaces it with a copy, and getViewItems adds it as the first row of the list.
     */
    internal var openBetsTitleBinderModel = OpenBetsTitleBinderModel(isLiveFilterOn = false, isCashOutFilterOn = false)
    fun getOpenBetsTitleBinderModel(): OpenBetsTitleBinderModel = openBetsTitleBinderModel

    /**
     * Maps an open bet id to its expanded flag. An id with no entry counts as expanded everywhere
     * it is read (the `?: true` defaults), and cells copy this state only when they are built.
     */
    internal var expandedBets = mutableMapOf<Int, Boolean>()

    /**
     * Bet ids in pin order; getViewItems renders pinned cells in exactly this order, and an id
     * with no matching cell is silently skipped.
     */
    internal var pinList = mutableListOf<Int>() //List<OpenBet Ids>
    /**
     * Sort mode for the unpinned cells; only shortBetsPosition changes it, so until then bets are
     * sorted by time.
     */
    private var shortSelection: OpenBetsShortType = OpenBetsShortType.Time

    /**
     * Replaced as a whole on each parse by populateOpenBetCells; toggleWebView and clearWebView
     * then rewrite the definition lists of these same cell objects in place.
     */
    private var openBetCells = mutableListOf<OpenBetsCell>()

    /**
     * Live data keyed by bet context id, with a null context id stored under key 0; parseResponse
     * hands this same map instance to the cell builders.
     */
    private var eventsLiveDataMap = mutableMapOf<Int, OpenBetsLiveDataModel>()

    private var startDateTimeColor: Int? = null

    /**
     * Holds the web view id currently open, in the form "<bet id> <context id>" built by the
     * header builders; toggleWebView sets it and hideWebView clears it.
     */
    private var toggledWebViewId: String? = null

    /**
     * Rebuilt from every parsed response; stays null until the first parse, in which case no
     * indicator row is added.
     */
    private var betsPageIndicatorBinderModel: BetsPageIndicatorBinderModel? = null

    fun getPreviousOpenModel(): OpenBetsModel? = previousOpenModel

    /**
     * Persisted pinned bet ids, pruned against each response in updatePinnedStorage and updated on
     * each pinToggle.
     */
    private val pinnedStorage = LocalStorage.pinnedBets

    /**
     * Passed to cloneForCompare while building view rows and to binder models while building
     * cells; only toggleCompareBets changes it.
     */
    internal var showBetsCurrentOddForCompare: Boolean = false

    /**
     * Returns a function rather than parsing right away; each call of that function runs the whole
     * chain for one model. The steps run in the written order: cash-out manager data first, then
     * the count callback, storage pruning and the indicator. After that the model is paired with
     * the live-data map, parseCashoutRetryDelay produces the delay, item sequence and map that
     * populateOpenBetCells takes, and the cells are rebuilt. The chain is assembled inside the
     * returned lambda, so toggledWebViewId is read when a model arrives, not when parseResponse is
     * called.
     */
    fun parseResponse(
        buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit,
        partialButtonClickCallback: (PartialCashoutModel) -> Unit,
        cashoutDelayCallback: (Long) -> Unit,
        updatePartialCashoutModelReceiptCallback: (OpenBetItem) -> Unit,
        updatePartialCashoutModelCallback: (PartialCashoutModel) -> Unit,
        updateOpenBetsCountCallback: (Int) -> Unit
    ) = { it: OpenBetsModel ->
        previousOpenModel = it
        (updateCashoutManagerData() curriedChain
                updateOpenBetsCountFromResponse(updateOpenBetsCountCallback) curriedChain
                updatePinnedStorage() curriedChain
                setBetsPageIndicator() curriedChain
                { model: OpenBetsModel -> model to eventsLiveDataMap as Map<Int, OpenBetsLiveDataModel> } curriedChain
                parseCashoutRetryDelay() curriedChain
                populateOpenBetCells(
                    buttonClickCallback,
                    partialButtonClickCallback,
                    cashoutDelayCallback,
                    updatePartialCashoutModelReceiptCallback,
                    updatePartialCashoutModelCallback,
                    toggledWebViewId
                ))(it)
    }

    /**
     * The returned function fills the list passed to it. allCheck is a per-cell pipeline on a
     * nullable pair: the cash-out and live filters come first and turn a rejected cell into null,
     * and each later stage passes null through untouched, so a filtered cell adds no rows.
     * Surviving cells add rows in a fixed order: accumulator header, bet builder header, combo
     * groups, definitions, cash-out button, footer buttons and bottom info. The list ends up with
     * the title, then pinned cells, then the sorted cells, then either the empty model (when
     * areViewItemsEmpty holds) or the page indicator.
     */
    fun getViewItems() = { list: MutableList<Any> ->
        val viewItems = mutableListOf<Any>()
        val openBets = mutableListOf<Any>()
        val pinnedBets = mutableListOf<OpenBetsCell>()

        val allCheck =
            cashOutFilterStateCheck(openBetsTitleBinderModel.isCashOutFilterOn) curriedChain
                    liveFilterStateCheck(openBetsTitleBinderModel.isLiveFilterOn) curriedChain
                    addAccumulatorToViewItems() curriedChain
                    addBetBuilderHeaderToViewItems() curriedChain
                    addBetBuilderComboHeaderToViewItems() curriedChain
                    addBetDefinitionsToViewItems() curriedChain
                    addButtonToViewItems() curriedChain
                    addFooterButtonsViewItem() curriedChain
                    addBottomInfoViewItem()

        //Pinned bets
        pinList.forEach { betId ->
            openBetCells.find { it.openBetId == betId }?.let { pinnedBets.add(it) }
        }

        pinnedBets.forEach {
            // Pinned cells are rendered first into their own list, so they appear above the sorted
            // list; the sorted list below skips them.
            it.isPinned = true
            // Pinned cells go into openBets, which is appended to the list before viewItems, so
            // they stay above the sorted cells whatever the sort mode. The isPinned flag set here
            // stays on the cell object until the next parse rebuilds the cells.
            allCheck(it to openBets)
        }

        var expand = true
        var collapse = true
        openBetCells.foreachContinued({
            // expand stays true only if no accumulator cell is collapsed, and collapse stays true
            // only if none is expanded; cells without an accumulator are ignored. For example, one
            // expanded and one collapsed accumulator leave both false, and areAllExpanded keeps
            // its previous value.
            if (it.accumulatorCell?.isExpanded == false) {
                expand = false
            }
            if (it.accumulatorCell?.isExpanded == true) {
                collapse = false
            }
        }, { false })
        if (expand) {
            // When there are no accumulator cells at all, both flags stay true, and the collapse
            // branch below runs last, so areAllExpanded ends up false.
            openBetsTitleBinderModel = openBetsTitleBinderModel.copy(areAllExpanded = true)
        }
        if (collapse) {
            // The title model is updated before addUserBetsTitleBinderToViewItems adds it further
            // down, so the row added in this same call already carries the new areAllExpanded
            // value.
            openBetsTitleBinderModel = openBetsTitleBinderModel.copy(areAllExpanded = false)
        }

        shortOpenBets(shortSelection)(openBetCells)
            ?.foreachContinued({
                // Unpinned cells go into viewItems after sorting by shortSelection. If
                // shortOpenBets returns null, no unpinned rows are added at all and the pinned
                // ones remain.
                allCheck(it to viewItems)
            }, PinnedCellPredicate(this))

        addUserBetsTitleBinderToViewItems()(list)
        list.addAll(openBets)
        list.addAll(viewItems)

        ifElse(
            areViewItemsEmpty() to addEmptyModelToViewItems(getOpenBetsTitleBinderModel()),
            elseResult = addPageIndicatorToViewItems()
        )(list)
    }

    /**
     * Wraps AddEmptyModelToViewItems with the title model as it stands when getViewItems evaluates
     * it, which is after areAllExpanded has been updated.
     */
    private fun addEmptyModelToViewItems(titleModel: OpenBetsTitleBinderModel) = AddEmptyModelToViewItems(titleModel)

    private fun isInCollapsed(collapsedBetIds: List<Int>) = { it: Pair<OpenBetsCell, MutableList<Any>> ->
        collapsedBetIds.contains(it.first.openBetId)
    }

    private fun addCollapsedToViewItems() = AddCollapsedToViewItems

    private fun addHeaderToViewItems() = { it: Pair<OpenBetsCell, MutableList<Any>>? ->
        it?.also { pair ->
            pair.first.accumulatorCell?.let { header ->
                pair.second.add(header)
            }
        }
    }

    /**
     * Adds the cell's bottom info row only when the cell has one; a null pair from an earlier
     * filter is returned unchanged, so nothing is added.
     */
    private fun addBottomInfoViewItem() = { it: Pair<OpenBetsCell, MutableList<Any>>? ->
        it?.also {
            it.first.bottomInfo?.let { openBetsBottomInfoBinderModel ->
                it.second.add(openBetsBottomInfoBinderModel)
            }
        }
    }

    /**
     * Adds the footer buttons model only when the cell has one; a null pair passes through as
     * null.
     */
    private fun addFooterButtonsViewItem() = { it: Pair<OpenBetsCell, MutableList<Any>>? ->
        it?.also {
            it.first.footerButtons?.let { footerButtonsInfoBinderModel ->
                it.second.add(footerButtonsInfoBinderModel)
            }
        }
    }

    /**
     * Adds the current title model as a row and returns the same list so the caller can keep
     * appending to it.
     */
    private fun addUserBetsTitleBinderToViewItems() = { list: MutableList<Any> ->
        list.add(getOpenBetsTitleBinderModel())
        list
    }

    /**
     * The indicator exists only after a response has been parsed, so before that the list is
     * returned without it.
     */
    private fun addPageIndicatorToViewItems() = { list: MutableList<Any> ->
        betsPageIndicatorBinderModel?.let(list::add)
        list
    }

    /**
     * Adds the cash-out button model when the cell carries one; the null check on the pair keeps
     * filtered cells out.
     */
    private fun addButtonToViewItems() = { it: Pair<OpenBetsCell, MutableList<Any>>? ->
        it?.also {
            it.first.button?.let { cashOutButtonBinderModel ->
                it.second.add(cashOutButtonBinderModel)
            }
        }
    }

    /**
     * Has two modes, chosen by the accumulator's expand state. A collapsed accumulator gets a
     * single BetSummaryModel, while an expanded accumulator or a cell with no accumulator (a
     * single bet, where isExpanded == false is not true) lists each definition as its own row. The
     * non-null pair is returned so the later stages keep running.
     */
    private fun addBetDefinitionsToViewItems() =
        { it: Pair<OpenBetsCell, MutableList<Any>>? ->
            it?.let { pair ->
                if (pair.first.accumulatorCell?.isExpanded == false) {
                    // One summary item per definition. A definition that is not an
                    // OpenBetsDefinitionBinderModel still adds an item, with a null id, caption
                    // and price. For example, a collapsed three-leg accumulator adds one summary
                    // holding three items.
                    pair.second.add(
                        BetSummaryModel(
                            betSummaryItems = pair.first.betDefinitions?.map {
                                val item = it as? OpenBetsDefinitionBinderModel
                                BetSummaryItemModel(
                                    item?.betId,
                                    item?.predictionCaption,
                                    item?.predictionPrice
                                )
                            }?.toMutableList() ?: listOf(),
                            isSuspend = pair.first.accumulatorCell?.isSuspend ?: false
                        )
                    )
                } else {
                    // Each definition is cloned for the current compare flag first, then for its
                    // pin state. Bet builder binder models are left out here because
                    // addBetBuilderHeaderToViewItems adds them.
                    pair.first.betDefinitions?.forEach { conformer ->
                        val cloned = when (conformer) {
                            is OpenBetsCompareConformer -> {
                                // The compare flag is applied at render time, so toggleCompareBets
                                // affects these rows on the next getViewItems without a new parse.
                                conformer.cloneForCompare(showBetsCurrentOddForCompare)
                            }
                            else -> conformer
                        }

                        when (cloned) {
                            is OpenBetsPinConformer -> {
                                pair.second.add(
                                    cloned.cloneForPin(
                                        isPinned = pair.first.isPinned ?: false
                                    )
                                )
                            }
                            is OpenBetsBetBuilderBinderModel -> Unit
                            else -> pair.second.add(cloned)
                        }

                        // The web view row is read from the original conformer, not the clone, and
                        // is placed directly after its definition row so it renders under that
                        // leg.
                        val webViewModel = conformer.liveGameConformer?.webViewModel
                        if (conformer.liveGameConformer?.webViewToggle == true) {
                            pair.second.add(
                                webViewModel!!
                            )
                        }
                    }
                }

                pair
            }
        }

    /**
     * Returns the pair unchanged for cells without a bet builder cell. For bet builder cells, the
     * header is added as a pin clone when it supports pinning, or as itself when it is a bet
     * builder binder model; any other header type adds no row.
     */
    private fun addBetBuilderHeaderToViewItems() =
        { it: Pair<OpenBetsCell, MutableList<Any>>? ->
            it?.let { pair ->
                val betBuilderCell = pair.first.betBuilderCell ?: return@let pair

                val header = betBuilderCell as OpenBetsDefinitionConformer
                val conformer = when (header) {
                    is OpenBetsCompareConformer -> header.cloneForCompare(
                        showBetsCurrentOddForCompare
                    )
                    else -> header
                }

                when (conformer) {
                    is OpenBetsPinConformer -> {
                        pair.second.add(
                            conformer.cloneForPin(
                                isPinned = pair.first.isPinned ?: false
                            )
                        )
                    }
                    is OpenBetsBetBuilderBinderModel -> {
                        pair.second.add(conformer)
                    }
                }

                // The first definition is taken as the builder model. Its shouldShowItems is set
                // on that shared object from the builder's expand state, so the value sticks until
                // the next change. If the first definition is not a builder model, only the header
                // is added.
                val betBuilderModel =
                    pair.first.betDefinitions?.firstOrNull() as? OpenBetsBetBuilderBinderModel
                betBuilderModel?.shouldShowItems = pair.first.betBuilderCell?.isExpanded ?: false
                if (betBuilderModel == null) return@let pair

                pair.second.add(betBuilderModel)

                // A collapsed bet builder only shows a summary of its selections
                if (pair.first.betBuilderCell?.isExpanded == false) {
                    // The builder model row is still added when collapsed, with its items hidden
                    // through shouldShowItems, and this summary follows it. Each item has a null
                    // bet id, uses the prediction and the placement price text, and takes the top
                    // margin.
                    pair.second.add(
                        BetSummaryModel(
                            betBuilderModel.items.map { item ->
                                val builderItem = item as? OpenBetsBetBuilderItemModel
                                BetSummaryItemModel(
                                    null,
                                    builderItem?.prediction,
                                    builderItem?.placementPriceText.toString()
                                )
                            }.toMutableList(),
                            shouldMarginTop = true,
                            isSuspend = pair.first.betBuilderCell?.isSuspended ?: false
                        )
                    )
                }

                pair
            }
        }

    /**
     * Acts only on cells with an accumulator. Expanded, it lists every combo group (header, then
     * its items and open web views) followed by the remaining non-combo definitions. Collapsed, it
     * adds one summary instead. It returns the incoming pair in both cases.
     */
    private fun addBetBuilderComboHeaderToViewItems() =
        { it: Pair<OpenBetsCell, MutableList<Any>>? ->
            it?.let { pair ->
                if (pair.first.accumulatorCell == null) return@let

                if (pair.first.accumulatorCell?.isExpanded == true) {
                    pair.first.betBuilderComboData?.forEach { conformerContainer ->
                        val header = conformerContainer.betBuilderHeader as? OpenBetsDefinitionConformer
                        val conformer = when (header) {
                            is OpenBetsCompareConformer -> header.cloneForCompare(
                                showBetsCurrentOddForCompare
                            )
                            else -> header
                        }

                        when (conformer) {
                            is OpenBetsPinConformer -> {
                                pair.second.add(
                                    conformer.cloneForPin(
                                        isPinned = pair.first.isPinned ?: false
                                    )
                                )

                            }
                            is OpenBetsBetBuilderBinderModel -> {
                                pair.second.add(conformer)

                            }
                        }


                        // Each group's item list, as built in initBetBuilderComboHeader, is added
                        // in order. An item's web view row follows right after it, but only when
                        // its toggle is on and a web view model exists.
                        conformerContainer.betBuilderComboItems?.forEach { betBuilderComboConformer ->
                            pair.second.add(betBuilderComboConformer)
                            betBuilderComboConformer.liveGameConformer?.webViewModel?.let { webViewModel ->
                                if (betBuilderComboConformer.liveGameConformer?.webViewToggle == true) {
                                    pair.second.add(
                                        webViewModel
                                    )
                                }
                            }
                        }

                    }

                    // The remaining definitions go through the same compare-then-pin cloning as
                    // single definitions, and builder binder models are skipped.
                    pair.first.comboBetDefinitions?.forEach { conformer ->

                        val cloned = when (conformer) {
                            is OpenBetsCompareConformer -> {
                                conformer.cloneForCompare(showBetsCurrentOddForCompare)
                            }
                            else -> conformer
                        }

                        when (cloned) {
                            is OpenBetsPinConformer -> {
                                pair.second.add(
                                    cloned.cloneForPin(
                                        isPinned = pair.first.isPinned ?: false
                                    )
                                )

                            }
                            is OpenBetsBetBuilderBinderModel -> Unit
                            else -> pair.second.add(cloned)

                        }


                        val webViewModel = conformer.liveGameConformer?.webViewModel
                        if (conformer.liveGameConformer?.webViewToggle == true) {
                            pair.second.add(
                                webViewModel!!
                            )
                        }
                    }
                } else {
                    // The summary starts with one item per remaining definition and then adds one
                    // "Bet Builder" item per combo group. For example, two groups plus one
                    // remaining definition give three items, with each group shown at its
                    // currentPrice, which holds the group's placed price text.
                    val conformerItems =
                        pair.first.comboBetDefinitions?.map { conformerHeader ->
                            val headerSafeCast =
                                conformerHeader as? OpenBetsDefinitionBinderModel
                            BetSummaryItemModel(
                                headerSafeCast?.betId,
                                headerSafeCast?.predictionCaption, headerSafeCast?.predictionPrice
                            )
                        }?.toMutableList() ?: mutableListOf()

                    pair.first.betBuilderComboData?.forEach { conformerContainer ->
                            conformerItems.add(
                            BetSummaryItemModel(null,"Bet Builder",conformerContainer.currentPrice)
                        )
                    }
                    // Skips the summary when there is neither a remaining definition nor a combo
                    // group, so no empty summary box is shown.
                    if (conformerItems.isNotEmpty()) {
                        pair.second.add(
                            BetSummaryModel(
                                conformerItems,
                                shouldMarginTop = true,
                                isSuspend = pair.first.accumulatorCell?.isSuspend ?: false
                            )
                        )
                    }


                }


            }


            it
        }

    /**
     * Only cells with an accumulator get a header. ClonePin turns the cell into its header
     * conformer, and cloneCurrentOdd then applies the current compare flag to it.
     */
    private fun addAccumulatorToViewItems() =
        { it: Pair<OpenBetsCell, MutableList<Any>>? ->
            it?.let { pair ->
                if (pair.first.accumulatorCell != null) {
                    pair.second.add(
                        (clonePin() curriedChain cloneCurrentOdd())(pair.first)
                    )

                }

            }
            it
        }

    private fun clonePin() = ClonePin

    /**
     * Only conformers that support comparison are cloned; every other conformer is returned as is.
     */
    private fun cloneCurrentOdd() = { cell: OpenBetsDefinitionConformer ->
        when (cell) {
            is OpenBetsCompareConformer -> cell.cloneForCompare(showBetsCurrentOddForCompare)
            else -> cell
        }
    }

    /**
     * With the filter off, the pair, null included, passes through unchanged. In allCheck this
     * filter runs after the cash-out filter, so with both on a cell must pass both.
     */
    private fun liveFilterStateCheck(liveFilterOn: Boolean) =
        { it: Pair<OpenBetsCell, MutableList<Any>>? ->
            when (liveFilterOn) {
                true -> {
                    it?.let {
                        // With the live filter on, only cells with a live leg pass.
                        when (it.first.hasLiveItem()) {
                            true -> it
                            else -> null
                        }
                    }
                }
                false -> it
            }
        }

    /**
     * Runs first in allCheck; with the filter off it returns its input as is, so a null input
     * stays null.
     */
    private fun cashOutFilterStateCheck(cashOutFilterOn: Boolean) =
        { it: Pair<OpenBetsCell, MutableList<Any>>? ->
            when (cashOutFilterOn) {
                true -> {
                    it?.let {
                        // With the cash-out filter on, any cell without cash-out enabled is
                        // dropped.
                        when (it.first.hasCashOutEnabled()) {
                            false -> null
                            true -> it
                        }
                    }
                }
                false -> it
            }
        }

    /**
     * Removes saved pinned ids that are no longer among the response's open bets; pinList itself
     * is not pruned here. When the response has no item list, nothing is removed, so a missing
     * list does not wipe the saved pins.
     */
    private fun updatePinnedStorage() = { openBetsModel: OpenBetsModel ->
        try {
            val savedPinnedCells = pinnedStorage.getUpdatedPinnedOpenBets()
            val currentOpenBetsIds = openBetsModel.openBets?.items?.map { it.id }
            savedPinnedCells?.forEach {
                if (currentOpenBetsIds != null) {
                    if (!currentOpenBetsIds.contains(it)) {
                        pinnedStorage.forceRemoveItem(it)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are recorded and swallowed, and the model is returned either way so the rest
            // of the parse chain still runs.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        openBetsModel
    }

    /**
     * Delegates to UpdateOpenBetsCountFromResponse, passing the factory itself, and returns what
     * it returns for the next chain step.
     */
    private fun updateOpenBetsCountFromResponse(updateOpenBetsCountCallback: (Int) -> Unit) =
        { openBetsModel: OpenBetsModel ->
            UpdateOpenBetsCountFromResponse(updateOpenBetsCountCallback, this)(openBetsModel)
        }

    /**
     * A new indicator is built from every response, replacing the previous one, and the model is
     * passed on unchanged.
     */
    private fun setBetsPageIndicator() = { openBetsModel: OpenBetsModel ->
        betsPageIndicatorBinderModel = BetsPageIndicatorBinderModel(openBetsModel)
        openBetsModel
    }

    /**
     * Its result feeds populateOpenBetCells, whose input is the retry delay, the open bet item
     * sequence and the live-data map.
     */
    private fun parseCashoutRetryDelay() =
        { it: Pair<OpenBetsModel, Map<Int, OpenBetsLiveDataModel>> ->
            CashoutRetryDelayParser(it)
        }

    /**
     * First step of the parse chain, so cash-out manager data is updated before any cell is built.
     */
    private fun updateCashoutManagerData() =
        { it: OpenBetsModel ->
            UpdateCashoutManagerData(it)
        }

    /**
     * Each item first passes through a cash-out state composition, then createOpenBetCell. The
     * conditions are listed as delay, then error, then receipt, with the partial cash-out update
     * as the fallback. A delayed item reports the retry delay, or 0 when none was parsed; an error
     * item is passed on unchanged. mapNotNull drops items whose cell comes back null, and an empty
     * sequence leaves openBetCells empty.
     */
    private fun populateOpenBetCells(
        buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit,
        partialButtonClickCallback: (PartialCashoutModel) -> Unit,
        cashoutDelayCallback: (Long) -> Unit,
        updatePartialCashoutModelReceiptCallback: (OpenBetItem) -> Unit,
        updatePartialCashoutModelCallback: (PartialCashoutModel) -> Unit,
        toggledWebViewId: String?
    ) = { triple: Triple<Long?, Sequence<OpenBetItem>, Map<Int, OpenBetsLiveDataModel>> ->


        val (retryDelay, openBetItems, liveDataMap) = triple

        val composition = ifElse(
            isCashoutDelay() to { openBetItem: OpenBetItem ->
                CashoutDelayTap(retryDelay ?: 0L, cashoutDelayCallback)(openBetItem)
            },
            isCashoutError() to { openBetItem: OpenBetItem ->
                IdentityOpenBetItem(openBetItem)
            }
        ).ifElseCurriedChain(
            isCashoutReceipt() to { openBetItem: OpenBetItem ->
                UpdatePartialCashoutReceiptTap(updatePartialCashoutModelReceiptCallback)(openBetItem)
            },
            `else` = updatePartialCashoutModel(updatePartialCashoutModelCallback)
        )

        openBetCells = openBetItems.mapNotNull(
            composition curriedChain createOpenBetCell(
                liveDataMap,
                buttonClickCallback,
                partialButtonClickCallback,
                toggledWebViewId
            )
        ).toMutableList()
    }

    private fun Map<Int, OpenBetsLiveDataModel>.containsAny(
        sequence: Sequence<Int>?
    ): Boolean {
        return sequence?.firstOrNull { this[it] != null } != null
    }

    private fun OpenBetItem.getBetBuilderContextID() =
        betDefinitions?.firstOrNull()?.betContextId ?: -1

    /**
     * Evaluated once per item in createOpenBetCell to decide whether the combo layout applies.
     */
    private fun isBetBuilderCombo() = { it: OpenBetItem ->
        IsBetBuilderCombo(it)
    }

    /**
     * Evaluated once per item in createOpenBetCell, which uses it both directly and through
     * myOpposite.
     */
    private fun isBetBuilder() = { it: OpenBetItem ->
        IsBetBuilder(it)
    }

    /**
     * As a side effect it also clears toggledWebViewId, but toggleWebView sets that field again
     * after all cells are processed.
     */
    private fun hideWebView() = { it: OpenBetsDefinitionConformer ->
        toggledWebViewId = null
        it.clone(webViewToggle = false)
    }

    /**
     * Builds the cell for a plain bet builder. The detail is the first definition that has a bet
     * instance id, or else the first definition. Live data is looked up by its context id, or by 0
     * when there is none. The web view id joins the bet id and the context id, for example bet 12
     * with context 345 gives "12 345", and with no detail it gives "12 null".
     */
    private fun initBetBuilderHeader(liveDataMap: Map<Int, OpenBetsLiveDataModel>) =
        { openBetItem: OpenBetItem ->

            val betItemDetail by lazy {
                openBetItem.betDefinitions?.firstOrNull {
                    it.betInstanceId != null
                } ?: openBetItem.betDefinitions?.firstOrNull()
            }

            val webViewId = "${openBetItem.id} ${betItemDetail?.betContextId}"
            val betItemLiveData =
                liveDataMap[betItemDetail?.betContextId ?: 0]?.getLiveData()
            val liveGameConformer = LiveGameConformer(
                isLive = liveDataMap.containsKey(betItemDetail?.betContextId),
                gameType = betItemLiveData?.gameType,
                time = betItemLiveData?.gameInfo,
                isInPlayPaused = betItemLiveData?.isInPlayPaused,
                isInterrupted = betItemLiveData?.isInterrupted,
                isInPlay = betItemLiveData?.isInPlay,
                phaseCaption = betItemLiveData?.phaseCaption,
                elapsedDate = betItemLiveData.getElapsedDate(),
                webViewModel = OpenBetsWebViewBinderModel(
                    data = betItemDetail,
                    webViewId = webViewId,
                    background = R.drawable.shape_rounded_bottom_4dp
                ),
                eventInfo = betItemDetail?.betContextCaption ?: "",
                scoreCaption = betItemLiveData?.getEventScore() ?: "",
                stoppageTime = betItemLiveData?.stoppageTime,
                timeAccelerationFactor = betItemLiveData?.timeAccelerationFactor
            )

            (openBetItem to OpenBetsCell(
                openBetId = openBetItem.id,
                betPriceNum = openBetItem.price,
                betReturnsNum = openBetItem.betReturns
            ).apply {
                // A bet not yet in expandedBets starts expanded, and the arrow icon follows the
                // same flag.
                val expanded = (expandedBets[openBetItem.id] ?: true)
                betBuilderCell = EventBetBuilderBinderModel(
                    liveGameConformer = liveGameConformer,
                    betItemData = openBetItem,
                    isExpanded = expanded,
                    data = betItemDetail,
                    expandStateIcon = if (expanded) R.drawable.ic_arrow_up_white else R.drawable.ic_arrow_down_grey,
                    isPinned = pinList.contains(openBetItem.id),
                    showBetCurrentOdd = showBetsCurrentOddForCompare,
                    choicesSize = openBetItem.betDefinitions?.size ?: 0,
                    isBetBuilderCombo = false,
                    isFromLiveEvent = isFromLiveEvent
                )

            })

        }

    /**
     * Delegates row building to BetBuilderRowLambda, passing the factory so it can reach its
     * state.
     */
    private fun initBetBuilderRow(
        liveDataMap: Map<Int, OpenBetsLiveDataModel>,
        toggledWebViewId: String?
    ) = { it: Pair<OpenBetItem, OpenBetsCell> ->
        BetBuilderRowLambda(liveDataMap, toggledWebViewId, this)(it)
    }


    /**
     * Builds a combo cell. Every bet instance id across all selection groups is collected, and the
     * remaining definitions are those whose id, parsed as a Long, is in none of them; an id that
     * is null or not numeric parses to null and so stays in remaining. After the groups are
     * processed, initBetDefinitionsRemaining runs on the pair, reading the toggledWebViewId field.
     * Its return value is discarded, so it matters only through what it changes on the cell.
     */
    private fun initBetBuilderComboHeader(liveDataMap: Map<Int, OpenBetsLiveDataModel>) =
        { openBetItem: OpenBetItem ->

            val isBankerSelectedIds = openBetItem.selectionGroups?.flatMap {
                it.betInstanceIds
            }

            val remainingBetDefinitions =
                openBetItem.betDefinitions?.filter { it.betInstanceId?.toLongOrNull() !in isBankerSelectedIds.orEmpty() }



            //Build Accumulator Cell
            val pair = openBetItem to OpenBetsCell(
                openBetId = openBetItem.id,
                isPinned = pinList.contains(openBetItem.id),
                betPriceNum = openBetItem.price,
                betReturnsNum = openBetItem.betReturns
            ).apply {
                // choices counts groups plus remaining definitions; for example, two selection
                // groups and three remaining definitions give 5.
                accumulatorCell = EventAccumulatorBinderModel(
                    betItemData = openBetItem,
                    isExpanded = expandedBets[openBetItem.id] ?: true,
                    isPinned = pinList.contains(openBetItem.id),
                    expandColorRes = R.color.colorPrimaryGreyDark,
                    showBetCurrentOdd = showBetsCurrentOddForCompare,
                    choices = (openBetItem.selectionGroups?.size ?: 0) + (remainingBetDefinitions?.size ?: 0),
                    isBetBuilderCombo = true
                )


                // A new list for each item. It is assigned to the cell inside the loop, so a bet
                // without selection groups never sets betBuilderComboData.
                val betBuilderComboData =
                    mutableListOf<BetBuilderCombo>()

                // For each group, its definitions are those whose numeric instance id belongs to
                // the group. The detail used for live data and the web view is the definition
                // matching the group's first instance id.
                openBetItem.selectionGroups?.forEachIndexed { selectionGroupIndex, selectionGroup ->

                    val betInstanceId = selectionGroup.betInstanceIds.firstOrNull()?.toString()

                    val selectionGroupBetDefinitions = openBetItem.betDefinitions?.filter {
                        it.betInstanceId?.toLongOrNull() in selectionGroup.betInstanceIds
                    }

                    val betItemDetail =
                        selectionGroupBetDefinitions?.find { it.betInstanceId == betInstanceId }


                    val eventContextId = betItemDetail?.betContextId

                    val betItemLiveData =
                        liveDataMap[eventContextId ?: 0]?.getLiveData()
                    // Same "<bet id> <context id>" format that toggleWebView compares against
                    // toggledWebViewId.
                    val webViewId = "${openBetItem.id} ${eventContextId}"

                    // Unlike the plain bet builder header, the group's live conformer also carries
                    // a score list built by createScoreList.
                    val liveGameConformer =
                        LiveGameConformer(
                            isLive = liveDataMap.containsKey(eventContextId),
                            gameType = betItemLiveData?.gameType,
                            time = betItemLiveData?.gameInfo,
                            isInPlayPaused = betItemLiveData?.isInPlayPaused,
                            isInterrupted = betItemLiveData?.isInterrupted,
                            isInPlay = betItemLiveData?.isInPlay,
                            phaseCaption = betItemLiveData?.phaseCaption,
                            elapsedDate = betItemLiveData.getElapsedDate(),
                            webViewModel = OpenBetsWebViewBinderModel(
                                data = betItemDetail,
                                webViewId = webViewId,
                                background = R.drawable.shape_rounded_bottom_4dp
                            ),
                            eventInfo = betItemDetail?.betContextCaption ?: "",
                            scoreCaption = betItemLiveData?.getEventScore() ?: "",
                            stoppageTime = betItemLiveData?.stoppageTime,
                            timeAccelerationFactor = betItemLiveData?.timeAccelerationFactor,
                            scoreList = createScoreList(
                                liveDataMap[eventContextId],
                                betItemDetail
                            )
                        )

                    // Only chooses the arrow icon; the group row below is always built with
                    // isExpanded true.
                    val rowExpanded = (expandedBets[openBetItem.id] ?: true)


                    // The first item hides its top connector line and the last hides its bottom
                    // one, so a group with one leg hides both. A null result shows no icon, Won
                    // and Void get their own icons, and any other result shows the lost icon.
                    val betBuilderComboItemsData = selectionGroupBetDefinitions?.mapIndexed { betDefinitionIndex, betDefinition ->
                        val isLastItem = betDefinitionIndex == selectionGroupBetDefinitions.lastIndex
                        OpenBetsBetBuilderItemModel(betDefinition.betTypeCaption ?: "",
                            betDefinition.predictionCaption ?: "",
                            dpToPx(7f),
                            topLineVisibility = if (betDefinitionIndex == 0) View.INVISIBLE else View.VISIBLE,
                            bottomLineVisibility = if (isLastItem) View.INVISIBLE else View.VISIBLE,
                            resultIcon = when (betDefinition.getResult()) {
                                null -> null
                                BetResult.Won -> R.drawable.ic_won
                                BetResult.Void -> R.drawable.ic_void
                                else -> R.drawable.ic_lost
                            },
                            betInstanceId = betDefinition.betInstanceId,
                            betContextId = betDefinition.betContextId,
                            betContextTypeSysname = betDefinition.betContextTypeSysname,
                            placementPrice = betDefinition.placementPrice,
                            placementPriceText = betDefinition.placementPriceText,
                            code = betDefinition.code,
                            marketInstanceId = betDefinition.marketInstanceId,
                            isLive =   betDefinition.currentIsLive ?: false,
                            result = betDefinition.getResult())
                    }?.toMutableList() ?: mutableListOf()


                    // choicesSize is the number of legs in this group, not in the whole bet, and
                    // the group's placed and current prices are copied in alongside their text
                    // forms.
                    val betBuilderRow = EventBetBuilderBinderModel(
                        liveGameConformer = liveGameConformer,
                        betItemData = openBetItem,
                        isExpanded = true,
                        data = betItemDetail,
                        expandStateIcon = if (rowExpanded) R.drawable.ic_arrow_up_white else R.drawable.ic_arrow_down_grey,
                        isPinned = pinList.contains(openBetItem.id),
                        showBetCurrentOdd = showBetsCurrentOddForCompare,
                        isBetBuilderCombo = true,
                        choicesSize = betBuilderComboItemsData.size ,
                        bbComboPlacedPrice = selectionGroup.placedPrice,
                        bbComboCurrentPrice = selectionGroup.currentPrice,
                        bbComboCurrentPriceText = selectionGroup.currentPriceText,
                        bbComboPlacedPriceText = selectionGroup.placedPriceText,
                        isFromLiveEvent = isFromLiveEvent,
                        isBanker = selectionGroup.isBanker
                    )
                    // True only for the last group when there is more than one group and the
                    // remaining definitions list is empty. Three groups with no remaining legs
                    // give true at index 2; a single group, or any remaining leg, gives false
                    // throughout.
                    val lastBankerLegWithBetBuilder = openBetItem.selectionGroups?.lastIndex == selectionGroupIndex
                            && (openBetItem.selectionGroups?.size ?: 0) > 1 && remainingBetDefinitions?.isEmpty() == true
                    // A one-element list holding the group's builder model. Its status comes from
                    // the bet's settle status, whether any leg is void and whether all are void.
                    // Its start time data is told whether any leg already has a result.
                    val betBuilderHeader =
                        mutableListOf<OpenBetsDefinitionConformer>(
                            OpenBetsBetBuilderBinderModel(
                                data = betItemDetail,
                                betStatus = openBetItem.getUserBetSettleStatus().getBetStatus(
                                    openBetItem.isBetBuilder ?: false,
                                    openBetItem.betDefinitions?.contains(VoidBetComboPredicate)
                                        ?: false,
                                    openBetItem.betDefinitions?.allOpenBetsAreVoid() ?: false,
                                    openBetItem.getIsWon()
                                ),
                                items = betBuilderComboItemsData,
                                liveGameConformer = liveGameConformer,
                                isExpanded = true,
                                isBetBuilderCombo = true,
                                isLastCombo = lastBankerLegWithBetBuilder,
                                dateTime = getStartTimeData(
                                    betItemDetail?.startTime,
                                    betBuilderComboItemsData.firstOrNull { it.result != null } != null
                                )

                            )

                        )


                    // The group row is stored as betBuilderHeader and the one-element list as
                    // betBuilderComboItems, matching how addBetBuilderComboHeaderToViewItems reads
                    // them; currentPrice takes the placed price text shown in the collapsed
                    // summary.
                    betBuilderComboData.add(
                        BetBuilderCombo(
                            betBuilderHeader = betBuilderRow,
                            betBuilderComboItems = betBuilderHeader,
                            currentPrice = selectionGroup.placedPriceText,
                            selectionGroupItem = selectionGroup
                        )
                    )

                    // Reassigns the same growing list on every group, so the cell ends up holding
                    // all groups.
                    betBuilderComboData.let {
                        this.betBuilderComboData = it
                    }

                }

            }
            initBetDefinitionsRemaining(liveDataMap, toggledWebViewId, remainingBetDefinitions)(pair)
            pair
        }


    /**
     * Returns an empty list when there is no live data. Otherwise there is one score model per
     * result pair, for example [(1,0),(2,1)] gives two models. Only a null result list falls back
     * to a single model built from the first home and away scores; an empty result list yields an
     * empty list.
     */
    internal fun createScoreList(
        betItemLiveData: OpenBetsLiveDataModel?,
        detail: OpenBetItemDetail?
    ): List<OpenBetsScoreDefinitionViewModel> {

        if (betItemLiveData == null) return listOf()

        val scoreArray = mutableListOf<OpenBetsScoreDefinitionViewModel>()

        betItemLiveData.getLiveData()?.openBetsResultList?.map {
            OpenBetsScoreDefinitionViewModel(
                scoreTeam1 = it.first,
                scoreTeam2 = it.second,
                isSuspended = detail?.isSuspended
            )
        }?.also {
            scoreArray.addAll(it)
        } ?: scoreArray.add(
            OpenBetsScoreDefinitionViewModel(
                betItemLiveData.getLiveData()?.teamHomeScore?.firstOrNull(),
                betItemLiveData.getLiveData()?.teamAwayScore?.firstOrNull(),
                isSuspended = detail?.isSuspended
            )
        )
        return scoreArray.toList()
    }


    /**
     * Delegates the remaining definitions of a combo bet to RemainingBetDefinitionsChainMapper,
     * passing the factory itself.
     */
    private fun initBetDefinitionsRemaining(
        liveDataMap: Map<Int, OpenBetsLiveDataModel>,
        toggledWebViewId: String?,
        listOfRemainingBetDefinitions: List<OpenBetItemDetail>?
    ) = { it: Pair<OpenBetItem, OpenBetsCell> ->
        RemainingBetDefinitionsChainMapper(listOfRemainingBetDefinitions, liveDataMap, toggledWebViewId, this)(it)
    }


    /**
     * Delegates building of plain definition rows to BetDefinitionsLambda.
     */
    private fun initBetDefinitions(
        liveDataMap: Map<Int, OpenBetsLiveDataModel>,
        toggledWebViewId: String?
    ) = { it: Pair<OpenBetItem, OpenBetsCell> ->
        BetDefinitionsLambda(liveDataMap, toggledWebViewId, this)(it)
    }

    /**
     * Only bets with more than one definition get an accumulator cell. Single bets therefore skip
     * the accumulator and combo stages when rendered and show their definition in full.
     * initBetDefinitions' return value is ignored, and the same pair is returned.
     */
    private fun initBetDefinitionsRow(
        liveDataMap: Map<Int, OpenBetsLiveDataModel>,
        toggledWebViewId: String?
    ) = { openBetItem: OpenBetItem ->
        val isBet = openBetItem.betDefinitions.orEmpty().size > 1


        val pair = openBetItem to OpenBetsCell(
            openBetId = openBetItem.id,
            isPinned = pinList.contains(openBetItem.id),
            betPriceNum = openBetItem.price,
            betReturnsNum = openBetItem.betReturns
        ).apply {
            if (isBet) {
                accumulatorCell =EventAccumulatorBinderModel(
                    betItemData = openBetItem,
                    isExpanded = expandedBets[openBetItem.id] ?: true,
                    isPinned = pinList.contains(openBetItem.id),
                    expandColorRes = R.color.colorPrimaryGreyDark,
                    showBetCurrentOdd = showBetsCurrentOddForCompare
                )

            }
        }

        initBetDefinitions(liveDataMap, toggledWebViewId)(pair)

        pair
    }

    /**
     * Delegates the cash-out button row to CashoutButtonRowMapper with the tap callback.
     */
    private fun initCashoutButtonRow(buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit) =
        { it: Pair<OpenBetItem, OpenBetsCell> ->
            CashoutButtonRowMapper(buttonClickCallback)(it)
        }

    /**
     * Delegates the footer buttons to BetFooterButtonsMapper with the partial cash-out callback.
     */
    private fun initBetFooterButtons(partialButtonClickCallback: (PartialCashoutModel) -> Unit) =
        { it: Pair<OpenBetItem, OpenBetsCell> ->
            BetFooterButtonsMapper(partialButtonClickCallback)(it)
        }

    /**
     * Last step for every cell in createOpenBetCell.
     */
    private fun initBottomInfoRow() = { it: Pair<OpenBetItem, OpenBetsCell> ->
        BottomInfoRowMapper(it)
    }

    /**
     * Pairs conditions with builders: the bet builder chain when the item is a builder, the plain
     * definitions row when it is not, and the combo chain when it is a combo. When
     * pairConditionedCurriedChain yields a pair, the cash-out button, footer buttons and bottom
     * info are added to it in that order; a null result skips them all and makes the item vanish
     * from openBetCells.
     */
    private fun createOpenBetCell(
        liveDataMap: Map<Int, OpenBetsLiveDataModel>,
        buttonClickCallback: (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit,
        partialButtonClickCallback: (PartialCashoutModel) -> Unit,
        toggledWebViewId: String?
    ) = { betItem: OpenBetItem ->
        val betBuilder = isBetBuilder()(betItem)
        val betBuilderCombo = isBetBuilderCombo()(betItem)
        pairConditionedCurriedChain(
            mutableListOf(
                mySelf(betBuilder) to
                        (initBetBuilderHeader(liveDataMap) curriedChain
                                initBetBuilderRow(
                                    liveDataMap,
                                    toggledWebViewId
                                ) curriedChain
                                initCashoutButtonRow(buttonClickCallback)),

                myOpposite(betBuilder) to
                        initBetDefinitionsRow(
                            liveDataMap,
                            toggledWebViewId
                        ),

                mySelf(betBuilderCombo) to
                        (initBetBuilderComboHeader(liveDataMap) curriedChain
                                initCashoutButtonRow(buttonClickCallback))
            )
        )(betItem)?.let(initCashoutButtonRow(buttonClickCallback))?.let(
            initBetFooterButtons(
                partialButtonClickCallback
            )
        )?.let(initBottomInfoRow())
    }


    private fun shouldShowRebetButton() =
        { it: Pair<OpenBetItem, OpenBetsCell> ->
            ShouldShowRebetButton(it)
        }

    private fun isCashoutReceipt() = { it: OpenBetItem ->
        IsCashoutReceipt(it)

    }

    private fun isCashoutDelay() =
        { it: OpenBetItem ->
            IsCashoutDelay(it)
        }

    private fun isCashoutError() =
        { it: OpenBetItem ->
            IsCashoutError(it)
        }

    private fun updatePartialCashoutModel(
        updatePartialCashoutModelCallback: (PartialCashoutModel) -> Unit
    ) =
        { it: OpenBetItem ->
            UpdatePartialCashoutModel(updatePartialCashoutModelCallback)(it)
        }

    internal fun OpenBetItem.getBetBuilderItems() = (betDefinitions?.let { betDefinitions ->  mutableListOf<OpenBetsBetBuilderItemModel>().apply {
        betDefinitions.forEachIndexed { index,it ->
            val isLastItem = index == this@getBetBuilderItems.betDefinitions?.lastIndex
            OpenBetsBetBuilderItemModel(it.betTypeCaption ?: "",
                it.predictionCaption ?: "",
                dpToPx(7f),
                topLineVisibility = if (index == 0) View.INVISIBLE else View.VISIBLE,
                bottomLineVisibility = if (isLastItem) View.INVISIBLE else View.VISIBLE,
                resultIcon = when (it.getResult()) {
                    null -> null
                    BetResult.Won -> R.drawable.ic_won
                    BetResult.Void -> R.drawable.ic_void
                    else -> R.drawable.ic_lost
                },
                betInstanceId = it.betInstanceId,
                betContextId = it.betContextId,
                betContextTypeSysname = it.betContextTypeSysname,
                placementPrice = it.placementPrice,
                placementPriceText = it.placementPriceText,
                code = it.code,
                marketInstanceId = it.marketInstanceId,
                isLive =   it.currentIsLive ?: false,
                result = it.getResult()).let { item -> add(item)   }
        }
    }} ?: mutableListOf())

    /**
     * Takes the id of the web view being tapped. If it equals the open one, the call closes it;
     * otherwise it opens that one and closes every other. Conformers without a web view model go
     * through hideWebView. For example, with "12 345" open, tapping "12 345" closes all and clears
     * the field, while tapping "12 678" opens only that one. Accumulator and builder header cells
     * are not touched.
     */
    fun toggleWebView() =
        { previousWebViewId: String? ->

            val toggle =  previousWebViewId == toggledWebViewId
            val liveGameConformerList = mutableListOf(
                { conformer: OpenBetsDefinitionConformer ->
                    conformer.liveGameConformer?.webViewModel != null
                } to { conformer: OpenBetsDefinitionConformer ->
                    conformer.clone(
                        webViewToggle = !toggle &&
                                conformer.liveGameConformer?.webViewModel?.webViewId == previousWebViewId
                    )
                },
                { _: OpenBetsDefinitionConformer -> true } to hideWebView()
            )
            // Applies the transformation of the first condition the conformer matches
            val toggleWebViewComposition = { conformer: OpenBetsDefinitionConformer ->
                liveGameConformerList.firstOrNull { it.first(conformer) }?.second?.invoke(conformer) ?: conformer
            }
            openBetCells.forEach {
                // The definition lists are replaced with new lists of cloned conformers rather
                // than edited in place.
                it.betDefinitions =
                    it.betDefinitions?.map(toggleWebViewComposition)
                        ?.toMutableList()
                // Remaining definitions of combo bets get the same treatment as single bet
                // definitions.
                it.comboBetDefinitions =
                    it.comboBetDefinitions?.map(toggleWebViewComposition)
                        ?.toMutableList()

                // Combo groups without an item list are left as they are.
                it.betBuilderComboData?.forEach { betBuilderCombo ->
                    betBuilderCombo.betBuilderComboItems?.also {
                        betBuilderCombo.betBuilderComboItems = it.map(toggleWebViewComposition)
                            .toMutableList()
                    }
                }

            }
            toggledWebViewId = if (toggle) null else previousWebViewId
        }

    /**
     * Both the title row and the render-time clones pick up the flag on the next getViewItems, but
     * binder models built during a parse keep the value they were given until the next parse.
     */
    fun toggleCompareBets() =
        { toggle: Boolean ->
            openBetsTitleBinderModel =
                openBetsTitleBinderModel.copy(isCompareToggleOn = toggle)
            showBetsCurrentOddForCompare = toggle
        }

    /**
     * Touches only each cell's betDefinitions; combo definitions, combo group items and
     * toggledWebViewId stay as they are.
     */
    fun clearWebView() {
        // Closes every live web view of the single bet definitions
        val toggleWebViewComposition = { conformer: OpenBetsDefinitionConformer ->
            conformer.clone(webViewToggle = false)
        }

        openBetCells.forEach {
            // Every conformer is cloned with its toggle off, whether or not it has a web view.
            it.betDefinitions = it.betDefinitions?.map(toggleWebViewComposition)?.toMutableList()
        }
    }

    /**
     * A null id does nothing. Otherwise the id is added to pinList or removed from it, and the
     * result of addOrRemoveReturn is stored as the new pinned state.
     */
    fun pinToggle() =
        { betId: Int? ->
            betId?.also {
                val currentStateIsPinned = pinList.addOrRemoveReturn(betId)
                pinnedStorage.togglePinned(betId, currentStateIsPinned)
            }
            Unit
        }

    /**
     * Updates only the title model, which getViewItems reads for filtering, and returns the flag
     * it was given.
     */
    fun toggleCashOutFilter() =
        { cashOutFilterStateOn: Boolean ->
            openBetsTitleBinderModel =
                openBetsTitleBinderModel.copy(isCashOutFilterOn = cashOutFilterStateOn)
            cashOutFilterStateOn
        }


    /**
     * Same pattern as the cash-out filter: the new state is stored in the title model and
     * returned.
     */
    fun toggleLiveFilter() =
        { liveFilterStateOn: Boolean ->
            openBetsTitleBinderModel =
                openBetsTitleBinderModel.copy(isLiveFilterOn = liveFilterStateOn)
            liveFilterStateOn
        }

    /**
     * A missing id counts as expanded, so the first toggle stores false and the next one stores
     * true; cells see the change only when rebuilt by the next parse.
     */
    fun accumulatorExpandStateToggle() =
        { id: Int ->
            expandedBets[id] = !(expandedBets[id] ?: true)
            Unit
        }

    /**
     * Returns null for a null id or when no cell has that id.
     */
    fun getSelectedOpenBet() = { selectedId: Int? ->
        openBetCells.firstOrNull {
            selectedId != null && it.openBetId == selectedId
        }
    }

    /**
     * Searches the last parsed model rather than the cells, so it finds items even when filters
     * hide them or no cell was built for them.
     */
    fun getSelectedOpenBetItem() = { selectedId: Int? ->
        getPreviousOpenModel()?.openBets?.items?.firstOrNull { selectedId != null && it.id == selectedId }
    }

    fun getOpenBetsCellInfoForRebet() = { openBetCell: OpenBetsCell? ->
        OpenBetsCellRebetInfo(openBetCell)
    }

    fun setStartDateTimeColor() = { color: Int? ->
        startDateTimeColor = color
    }

    /**
     * Collects the context ids of definitions flagged as currently live, dropping null ids and
     * duplicates. A model without an item list gives an empty set.
     */
    fun getLiveGamesBetContextId() = { openBetsModel: OpenBetsModel ->
        openBetsModel.openBets?.items?.flatMap { openBetsItem: OpenBetItem ->
            openBetsItem.betDefinitions.orEmpty()
        }?.mapNotNull { detail ->
            detail.betContextId.takeIf { detail.currentIsLive == true }
        }?.toSet() ?: setOf()
    }

    /**
     * Positions other than 0, 1 and 2 fall back to time sort, and the chosen type itself is stored
     * in the title model as the selected position.
     */
    fun shortBetsPosition(position: Int) {
        shortSelection = when (position) {
            0 -> OpenBetsShortType.Time
            1 -> OpenBetsShortType.MaxBet
            2 -> OpenBetsShortType.MaxReturn
            else -> OpenBetsShortType.Time
        }.also { openBetsTitleBinderModel = openBetsTitleBinderModel.copy(selectedSpinnerPosition = it) }
    }

    /**
     * Delegates sorting to ShortOpenBets; getViewItems applies it only to the unpinned cells.
     */
    private fun shortOpenBets(shortType: OpenBetsShortType) =
        { it: List<OpenBetsCell> ->
            ShortOpenBets(shortType)(it)
        }

    /**
     * Ignores the title model in the pair and uses only the state. Only cells with an accumulator
     * get an entry in expandedBets, so bet builder cells keep their own state. The cells read the
     * new values on the next parse, while the title flag changes at once.
     */
    fun expandCollapseBets() = { it: Pair<OpenBetsTitleBinderModel, LeagueToggleState> ->
        val (_, state) = it
        openBetCells.foreachContinued({ openBetsCell ->
            if (openBetsCell.accumulatorCell != null) {
                // Overwrites any per-bet choice, so every accumulator ends up in the same state.
                expandedBets[openBetsCell.openBetId] = state == LeagueToggleState.EXPANDED
            }
        }, { false })
        openBetsTitleBinderModel =
            openBetsTitleBinderModel.copy(areAllExpanded = state == LeagueToggleState.EXPANDED)

        Unit
    }

    /**
     * The Unit input is ignored; returns 0 until a response has built an indicator.
     */
    fun getCurrentPageIndex() = { it: Unit ->
        betsPageIndicatorBinderModel?.pageIndex ?: 0
    }

    /**
     * Replaces the whole map. Models with a null context id all land under key 0, so the last of
     * them wins.
     */
    fun updateLiveDataMap() = { liveModels: Array<OpenBetsLiveDataModel> ->
        eventsLiveDataMap.clear()
        liveModels.forEach {
            eventsLiveDataMap[it.betContextId ?: 0] = it
        }
    }

    /**
     * Adds or replaces one entry without clearing the rest of the map.
     */
    fun updateEventLiveData() = { liveModel: OpenBetsLiveDataModel ->
        eventsLiveDataMap[liveModel.betContextId ?: 0] = liveModel
    }

    /**
     * Returns true as soon as one id has no entry; an empty set returns false.
     */
    fun missingLiveDataFrom(betContextIds: Set<Int>): Boolean {
        betContextIds.forEach { betContext ->
            if(!eventsLiveDataMap.containsKey(betContext)){
               return true
            }
        }

        return false
    }

    /**
     * Returns the map's own key set rather than a copy, so later live-data updates show through
     * it.
     */
    fun getSavedLiveDataBetcontextIds(): Set<Int> = eventsLiveDataMap.keys

    fun clearLiveDataMap() = eventsLiveDataMap.clear()

    /**
     * A null argument leaves pinList as it is. A non-null list is adopted as the same object, so
     * later pinToggle calls also change the caller's list.
     */
    fun setPinnedOpenBets(listOfSavedPinnedOpenBets : MutableList<Int>?) {
        listOfSavedPinnedOpenBets?: return
        pinList = listOfSavedPinnedOpenBets
    }

    /**
     * Codes 2, 3 and 4 build a model whose first flag is true. The second flag is set only for 3
     * and 4, with 3 taking the lost string and red color and 4 the won string and green color,
     * while 2 gets neither. Codes 10 to 98 build the dead-heat model with the tick icon, and any
     * other code, null included, returns null.
     */
    internal fun createSingleBetClosedBetsResultImageModel(betResult: Int?): ClosedBetsResultImageModel? {
        return when (betResult) {
            2,3,4 -> ClosedBetsResultImageModel(
                true,
                betResult == 3 || betResult == 4,
                when(betResult) {
                    3-> R.string.user_bets_lost
                    4-> R.string.game_status_won
                    else-> null
                },
                when(betResult) {
                    3-> R.color.colorRedLight
                    4-> R.color.colorGreenBright
                    else-> null
                },
                null
            )
            in 10..98 -> ClosedBetsResultImageModel(
                false,
                true,
                R.string.game_status_dead_heat,
                R.color.colorPrimaryGreyDark100,
                R.drawable.ic_tick_green
            )
            else -> null
        }
    }

    companion object {
        const val SINGLE = "SINGLE"
        const val ACCUMULATOR = "ACCUMULATOR"
    }
}
