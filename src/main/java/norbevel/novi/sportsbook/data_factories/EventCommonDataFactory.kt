/*
 * Builds the flat item lists for an event's market screens and shapes a market's bet items into
 * rows of odds. The curried helpers take a shared mutable viewItems list, append to it and return
 * the same instance, so their results can be chained. A bet request row comes first when the
 * filter matches, then each market header is followed by its bet items and an optional show-more
 * row. The two getDisplayFormattedBetItems extensions map a market's display format to a column
 * count and flags, then pass the bet items and the caller's transformations to
 * OddRepresentationFactory.modelBetItems. The event variant can trim or narrow the items first and
 * marks a single market's last row itself; the competition variant hands that job to a callback.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.isExpanded
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.EventBetRequestViewModel
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.models.coupon.CouponExtraViewModel
import norbevel.novi.sportsbook.models.local.prelive.OddRepresentationConformer
import norbevel.novi.sportsbook.ui.viewmodels.EventBottomMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveMarketViewModel
import norbevel.novi.sportsbook.ui.views.OddViewModel
import norbevel.novi.sportsbook.utils.extensions.isExpanded

import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.EventBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.MarketDisplayFormat

/**
 * Returns a function that appends the bet request model only when the filter's category sys name
 * is exactly "BET_REQUEST". A null filter or any other category leaves the list unchanged. The
 * same list instance is returned in both cases.
 */
fun addBetRequestToViewItems(betRequestModel: EventBetRequestViewModel): (Pair<MutableList<Any>, MarketFilterViewModel?>) -> MutableList<Any> =
    { (viewItems, marketFilter) ->
        if (marketFilter?.marketCategorySysName == "BET_REQUEST") {
            viewItems.add(betRequestModel)
        }
        viewItems
    }

/**
 * Reads the markets half of the pair; the filter half is ignored.
 */
fun Pair<List<LiveMarketViewModel>, EventFiltersTabViewModel>.getMarkets() = first

/**
 * The receiver's second element is nullable here, so callers must handle a missing filter tab.
 */
fun Pair<List<LiveMarketViewModel>, EventFiltersTabViewModel?>.getMarketFilters() = second

/**
 * Markets are handled in list order against one shared list, so headers and their items
 * interleave: header, items, optional footer, then the next header. A null market list returns
 * viewItems untouched. isLive and isSpecialMatch are passed through unchanged to every market.
 */
fun addMarketsAndOddsToViewItems(
    viewItems: MutableList<Any>,
    isLive: Boolean = false,
    isSpecialMatch: Boolean? = null
): (List<MarketViewModel>?) -> MutableList<Any> = { markets ->
    markets?.forEach {
        // A fresh lambda is built for each market and invoked at once; each one appends to the
        // same viewItems.
        addOddsToViewItems(viewItems, isLive = isLive, isSpecialMatch = isSpecialMatch)(it)
    }
    viewItems
}

/**
 * Always appends the market header first; its bet items and bottom row follow only when the market
 * is expanded. isLive selects which concrete market type the three show-more values are read from.
 * If the flag does not match the market's real type, the cast yields null, the flags become false
 * and the id null, so no show-more row is added.
 */
fun addOddsToViewItems(
    viewItems: MutableList<Any>,
    isLive: Boolean,
    isSpecialMatch: Boolean? = null
): (MarketViewModel) -> MutableList<Any> = { market ->
    viewItems.add(market)
    val isFullyExpanded =
        if (isLive) (market as? LiveMarketViewModel)?.isFullyExpanded == true
        else (market as? PreliveMarketViewModel)?.isFullyExpanded == true
    val showMoreAction =
        if (isLive) (market as? LiveMarketViewModel)?.hasShowMoreAction == true
        else (market as? PreliveMarketViewModel)?.hasShowMoreAction == true
    val showMoreId =
        if (isLive) (market as? LiveMarketViewModel)?.showMoreId
        else (market as? PreliveMarketViewModel)?.showMoreId
    if (market.expandedCollapsedState.isExpanded) {
        // A null betItemsModelList adds nothing, leaving only the header.
        viewItems.addAll(market.betItemsModelList ?: listOf())
        // The bottom row carries showMoreId, the fully-expanded state and the live and
        // special-match flags. A collapsed market never gets this row.
        if (showMoreAction) {
            viewItems.add(
                EventBottomMarketViewModel(
                    showMoreId,
                    isFullyExpanded,
                    isLive,
                    isSpecialMatch
                )
            )
        }
    }
    viewItems
}

/**
 * Converts this event market's bet items into representation rows. itemsToShow caps the count:
 * with 7 items and itemsToShow = 3, only the first 3 are used. When betItem is given and an item
 * with the same code exists, that single item is shown instead and the cap is ignored. When no
 * item matches, the capped list is used.
 */
fun EventBetViewModel.getDisplayFormattedBetItems(
    oddsTransformation: (BetItem) -> OddViewModel,
    betItemTransformation: (BetItemsModel) -> OddRepresentationConformer,
    betItemModelTransformation: (OddRepresentationData<OddViewModel>) -> BetItemsModel,
    isLastItem: Boolean? = false,
    isSingle: Boolean? = false,
    oddsFactory: OddRepresentationFactory,
    hasShowMoreAction: Boolean = false,
    itemsToShow: Int? = null,
    betItem: BetItem? = null
): List<OddRepresentationConformer> {
    // take keeps every item when the cap exceeds the size, and throws IllegalArgumentException for
    // a negative cap.
    val bet = itemsToShow?.let { getBetItems().take(it) } ?: getBetItems()
    val selectedBet =   if (betItem != null) {
                            // The search runs over the full, uncapped list, so a selected bet
                            // beyond itemsToShow is still found. If several items share a code,
                            // the first one wins.
                            getBetItems().find { it?.code == betItem.code }
                        } else null
    val betToDisplay = selectedBet?.let { listOf(it) } ?: bet

    // Column counts by format: 3 for vertical1X2, verticalThree and tableFooter; 2 for
    // verticalTwo, multiInstanceTwo and versus; 1 for verticalOne. Only versus sets isVersus, and
    // only tableFooter passes true as the second argument.
    val betItems = when (displayFormatType) {
        MarketDisplayFormat.vertical1X2 ->
            oddsFactory.modelBetItems(
                3,
                false,
                betToDisplay,
                isVersus = false,
                versusCaption = null,
                oddsTransformation = oddsTransformation,
                betItemModelTransformation = betItemModelTransformation,
                betItemTransformation = betItemTransformation,
                isLastItem = isLastItem
            )
        MarketDisplayFormat.verticalTwo ->
            oddsFactory.modelBetItems(
                2,
                false,
                betToDisplay,
                isVersus = false,
                versusCaption = null,
                oddsTransformation = oddsTransformation,
                betItemModelTransformation = betItemModelTransformation,
                betItemTransformation = betItemTransformation,
                isLastItem = isLastItem
            )
        MarketDisplayFormat.verticalThree ->
            oddsFactory.modelBetItems(
                3,
                false,
                betToDisplay,
                isVersus = false,
                versusCaption = null,
                oddsTransformation = oddsTransformation,
                betItemModelTransformation = betItemModelTransformation,
                betItemTransformation = betItemTransformation,
                isLastItem = isLastItem
            )
        MarketDisplayFormat.verticalOne ->
            oddsFactory.modelBetItems(
                1,
                false,
                betToDisplay,
                isVersus = false,
                versusCaption = null,
                oddsTransformation = oddsTransformation,
                betItemModelTransformation = betItemModelTransformation,
                betItemTransformation = betItemTransformation,
                isLastItem = isLastItem
            )
        MarketDisplayFormat.multiInstanceTwo ->
            oddsFactory.modelBetItems(
                2,
                false,
                betToDisplay,
                isVersus = false,
                versusCaption = null,
                oddsTransformation = oddsTransformation,
                betItemModelTransformation = betItemModelTransformation,
                betItemTransformation = betItemTransformation,
                isLastItem = isLastItem
            )
        // This is the only branch that passes the market's caption as the versus caption.
        MarketDisplayFormat.versus ->
            oddsFactory.modelBetItems(
                2,
                false,
                betToDisplay,
                isVersus = true,
                versusCaption = caption,
                oddsTransformation = oddsTransformation,
                betItemModelTransformation = betItemModelTransformation,
                betItemTransformation = betItemTransformation,
                isLastItem = isLastItem
            )
        // The market's own numColumns is used here, falling back to 3 when it is null.
        MarketDisplayFormat.table ->
            oddsFactory.modelBetItems(
                numColumns ?: 3,
                false,
                betToDisplay,
                isVersus = false,
                versusCaption = null,
                oddsTransformation = oddsTransformation,
                betItemModelTransformation = betItemModelTransformation,
                betItemTransformation = betItemTransformation,
                isLastItem = isLastItem
            )
        MarketDisplayFormat.tableFooter ->
            oddsFactory.modelBetItems(
                3,
                true,
                betToDisplay,
                isVersus = false,
                versusCaption = null,
                oddsTransformation = oddsTransformation,
                betItemModelTransformation = betItemModelTransformation,
                betItemTransformation = betItemTransformation,
                isLastItem = isLastItem
            )
        else -> {
            // Formats without a branch of their own get 2 columns when exactly two items are shown
            // and 3 otherwise. For example, a single selected bet lands in a 3-column layout.
            if (betToDisplay.size == 2) oddsFactory.modelBetItems(
                2,
                false,
                betToDisplay,
                isVersus = false,
                versusCaption = null,
                oddsTransformation = oddsTransformation,
                betItemModelTransformation = betItemModelTransformation,
                betItemTransformation = betItemTransformation,
                isLastItem = isLastItem
            )
            else
                oddsFactory.modelBetItems(
                    3,
                    false,
                    betToDisplay,
                    isVersus = false,
                    versusCaption = null,
                    oddsTransformation = oddsTransformation,
                    betItemModelTransformation = betItemModelTransformation,
                    betItemTransformation = betItemTransformation,
                    isLastItem = isLastItem
                )
        }
    }
    // A single market marks its last bet item as the closing one
    if (isSingle == true) (betItems as? List<BetItemUIModel>)?.lastOrNull()?.betItem?.apply {
        // The qualifier is needed because the isLastItem parameter would otherwise shadow the bet
        // item's property inside apply.
        this.isLastItem = true
        // The padding is rebuilt with the last-item value, so the closing row gets the larger
        // bottom space.
        betItemPadding = provideBetItemPadding(true)
        // On the right-hand side, the unqualified name resolves to the function parameter, because
        // locals take precedence over the apply receiver's members.
        this.hasShowMoreAction = hasShowMoreAction
    }
    return betItems
}

/**
 * Returns dimension resource ids. Both variants keep normal start and end spacing and zero top
 * spacing. Only a last item gets the normal bottom space; others get the smaller one. A null
 * argument counts as not last.
 */
private fun provideBetItemPadding(isLastItem: Boolean?) = if (isLastItem == true)
    BetItemPadding(
        start = R.dimen.space_normal,
        top = R.dimen.space_zero,
        end = R.dimen.space_normal,
        bottom = R.dimen.space_normal
    ) else
    BetItemPadding(
        start = R.dimen.space_normal,
        top = R.dimen.space_zero,
        end = R.dimen.space_normal,
        bottom = R.dimen.space_smaller
    )

/**
 * The competition variant always uses every bet item, with no cap and no selection. It also gives
 * lastCheck to the factory as recomputeLastIndex instead of marking the last row itself. Its
 * format mapping differs from the event variant: there are no versus or table branches, so those
 * formats fall through to the else branch.
 */
fun CompetitionBetViewModel.getDisplayFormattedBetItems(
    oddsTransformation: (BetItem) -> CouponExtraViewModel,
    betItemModelTransformation: (OddRepresentationData<CouponExtraViewModel>) -> Pair<ArrayList<CouponExtraViewModel>, Boolean>,
    transformation: (Pair<ArrayList<CouponExtraViewModel>, Boolean>) -> OddRepresentationConformer,
    oddsFactory: OddRepresentationFactory,
    lastCheck: (isLastItem: Int, size: Int, item: OddRepresentationConformer) -> Unit
): List<Any> = when (displayFormatType) {
    MarketDisplayFormat.vertical1X2 ->
        oddsFactory.modelBetItems(
            3,
            false,
            betItems,
            isVersus = false,
            versusCaption = null,
            oddsTransformation = oddsTransformation,
            betItemModelTransformation = betItemModelTransformation,
            betItemTransformation = transformation,
            recomputeLastIndex = lastCheck
        )
    MarketDisplayFormat.verticalTwo ->
        oddsFactory.modelBetItems(
            2,
            false,
            betItems,
            isVersus = false,
            versusCaption = null,
            oddsTransformation = oddsTransformation,
            betItemModelTransformation = betItemModelTransformation,
            betItemTransformation = transformation,
            recomputeLastIndex = lastCheck
        )
    MarketDisplayFormat.verticalThree ->
        oddsFactory.modelBetItems(
            3,
            false,
            betItems,
            isVersus = false,
            versusCaption = null,
            oddsTransformation = oddsTransformation,
            betItemModelTransformation = betItemModelTransformation,
            betItemTransformation = transformation,
            recomputeLastIndex = lastCheck
        )
    // default shares the one-column layout with verticalOne, so it never reaches the else branch.
    MarketDisplayFormat.verticalOne, MarketDisplayFormat.default->
        oddsFactory.modelBetItems(
            1,
            false,
            betItems,
            isVersus = false,
            versusCaption = null,
            oddsTransformation = oddsTransformation,
            betItemModelTransformation = betItemModelTransformation,
            betItemTransformation = transformation,
            recomputeLastIndex = lastCheck
        )
    MarketDisplayFormat.multiInstanceTwo ->
        oddsFactory.modelBetItems(
            2,
            false,
            betItems,
            isVersus = false,
            versusCaption = null,
            oddsTransformation = oddsTransformation,
            betItemModelTransformation = betItemModelTransformation,
            betItemTransformation = transformation,
            recomputeLastIndex = lastCheck
        )
    // As in the event variant, only tableFooter passes true as the second argument.
    MarketDisplayFormat.tableFooter ->
        oddsFactory.modelBetItems(
            3,
            true,
            betItems,
            isVersus = false,
            versusCaption = null,
            oddsTransformation = oddsTransformation,
            betItemModelTransformation = betItemModelTransformation,
            betItemTransformation = transformation,
            recomputeLastIndex = lastCheck
        )
    else -> {
        // For any other format, exactly two items give 2 columns and any other count gives 3.
        if (betItems.size == 2) oddsFactory.modelBetItems(
            2,
            false,
            betItems,
            isVersus = false,
            versusCaption = null,
            oddsTransformation = oddsTransformation,
            betItemModelTransformation = betItemModelTransformation,
            betItemTransformation = transformation,
            recomputeLastIndex = lastCheck
        )
        else
            oddsFactory.modelBetItems(
                3,
                false,
                betItems,
                isVersus = false,
                versusCaption = null,
                oddsTransformation = oddsTransformation,
                betItemModelTransformation = betItemModelTransformation,
                betItemTransformation = transformation,
                recomputeLastIndex = lastCheck
            )
    }
}
