/*
 * Turns upcoming-event market data into the rows of a daily coupon screen, plus the filter chips
 * above it. The function returned by parseUpcoming flattens each event array into
 * DailyCouponSportDataModel entries and stores them per tag in one map. getViewItems and
 * getTunerAction read only the first stored model for the selected tag. getViewItems runs that
 * model through ordering, an hour-window filter, league/game mapping and an empty-state fallback,
 * then passes the list to the footer manager. The cache must be filled through parseUpcoming
 * first; until then these readers see no events.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.LocalStorageLeague
import norbevel.novi.sportsbook.managers.GenericConfigCountryFooterManager
import norbevel.novi.sportsbook.models.LocalDailyCouponItem
import norbevel.novi.sportsbook.models.OddRange
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.coupon.DailyCouponLeagueModel
import norbevel.novi.sportsbook.models.coupon.DailyCouponSportDataModel
import norbevel.novi.sportsbook.models.live_page.DailyCouponPreLiveFilterView
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.local.prelive.CouponLeagueModelItem
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelItem
import norbevel.novi.sportsbook.models.local.prelive.MarketTunerModelDisplay
import norbevel.novi.sportsbook.models.local.prelive.PreLiveEmptyViewBinderModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.ui.binders.dailyCoupon.DailyCouponHourFilterItem
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.compactMap
import norbevel.novi.sportsbook.utils.extensions.handleNullOrEmptyStringForLeague
import norbevel.novi.sportsbook.utils.extensions.isCollapsed
import norbevel.novi.sportsbook.utils.getEndOfDay
import norbevel.novi.sportsbook.utils.getStartOfDay
import norbevel.novi.sportsbook.utils.millisToSeconds

import com.velbetec.novilogger.managers.PrintLogger

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel
import novi.norbevel.library.sportsbook.internal.models.NavigationPreLiveCoupon
import novi.norbevel.library.sportsbook.internal.models.events.UpcomingEventsMarketViewModel

/**
 * State lives in sportsData, so the instance whose parseUpcoming callbacks fill the cache must
 * also be the one asked for view items, tuner data and presence checks.
 */
class DailyCouponDataFactory {

    /**
     * Shared by every PreLiveMatchModelItem built in mapCouponItemsToLeaguesAndGames; each BetItem
     * is wrapped with false as the second constructor argument.
     */
    val betItemToOddsTransformation : (BetItem) -> PreliveOddViewModel = {
        PreliveOddViewModel(it, false)
    }

    /**
     * Keyed by filter tag; the value holds one model per incoming event, but readers only use the
     * first one.
     */
    private val sportsData: MutableMap<String, List<DailyCouponSportDataModel>> = mutableMapOf()

    /**
     * Empties every tag at once; afterwards getIfDataIsPresent is false for any tag.
     */
    fun clearUpComing() {
        sportsData.clear()
    }

    /**
     * Returned as a callback so it can be handed to a data source; each call replaces the tag's
     * entry. An empty array stores an empty list, which getIfDataIsPresent reports as absent.
     */
    fun parseUpcoming(tag: String): (Array<UpcomingEventsMarketViewModel>) -> Unit = { data ->
        sportsData[tag] = concatEvents(tag)(data) ?: listOf()
    }

    /**
     * A missing tag gives null, and null == true is false, so absent and empty entries behave the
     * same.
     */
    fun getIfDataIsPresent(tag: String): Boolean {
        return sportsData[tag]?.isNotEmpty() == true
    }

    /**
     * Each incoming view model becomes one DailyCouponSportDataModel tagged with sysName. Items
     * from all its bet views are merged into one list, but captions and key come only from the
     * first bet view.
     */
    private fun concatEvents(sysName: String): (Array<UpcomingEventsMarketViewModel>?) -> List<DailyCouponSportDataModel>? =
        { dataModel ->
            dataModel?.map { event ->
                event.calcCompositeId()
                // With no bet views this is null, so the model gets null captions and a null
                // betViewKey, and the tuner stays disabled for it.
                val gameTying =
                    event.betViews.firstOrNull()

                val parsedData = ParsedData(
                    mappedData =
                    event.betViews
                        .mapNotNull { disclosedGame ->
                            disclosedGame?.items?.mapNotNull { localGame ->
                                localGame?.let {
                                    // Null bet views and null items are skipped before wrapping;
                                    // e.g. bet views holding 3 items and 2 items (one of them
                                    // null) yield 4 LocalDailyCouponItem entries.
                                    LocalDailyCouponItem(
                                        it
                                    )
                                }
                            }
                        }.flatten(),
                    marketCaptions = gameTying?.marketCaptions,
                    betViewKey = gameTying?.betViewKey,
                )

                DailyCouponSportDataModel(
                    parsedData.mappedData,
                    sysName,
                    parsedData.marketCaptions,
                    parsedData.betViewKey
                )
            }
        }

    /**
     * Tuner is enabled only when the lookup by the first model's betViewKey returns a non-null
     * set; an unknown tag leaves key, captions and the flag empty or false.
     */
    fun getTunerAction(
        selectedFilterTag: String?,
        betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>?>?
    ): MarketTunerModelDisplay {
        val currentBetView = sportsData[selectedFilterTag]?.firstOrNull()
        return MarketTunerModelDisplay(
            title = R.string.market_tuner_title,
            betViewKey = currentBetView?.betViewKey,
            marketCaptions = currentBetView?.marketCaptions,
            isSpecialLeague = false,
            isMarketTunerEnabled = betViewKeyTunerMarkets?.get(currentBetView?.betViewKey) != null
        )
    }

    /**
     * Read the nested calls from the inside out: getCouponItems picks a list by ordering, filterBy
     * keeps events in the hour window, the mapper builds headers and games, and the fallback
     * replaces an empty result.
     */
    fun getViewItems(
        selectedFilterTag: String?,
        orderingType: DailyCouponDataOrdering,
        timestampRange: DailyCouponHourFilterItem?,
        oddRange: OddRange?,
        tooltip: TooltipModel? = null,
        isCollapsed: (CouponLeagueModelItem) -> Boolean,
        betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>?>? = null
    ): List<Any> {
        PrintLogger.simpleLog("Test", "mem")
        // With no hour filter, a default item covering today from start to end of day, converted
        // to seconds, is used, so event start times are compared in seconds.
        return mutableListOf<Any>().apply {
            // Only the first cached model is used, matching getTunerAction, so header flag and
            // market set agree.
            val betViewObject = sportsData[selectedFilterTag]?.firstOrNull()
            // The filter view is added first, before any league, game or empty-state item.
            this.add(
                DailyCouponPreLiveFilterView(
                    oddRange,
                    betViewKeyTunerMarkets?.get(betViewObject?.betViewKey) != null
                )
            )
            // coupon items -> time filter -> leagues and games -> empty view fallback
            this.addAll(
                getEmptyViewIfNoGamesAvailable()(
                    mapCouponItemsToLeaguesAndGames(tooltip, oddRange, isCollapsed, betViewKeyTunerMarkets?.get(betViewObject?.betViewKey))(
                        filterBy(
                            timestampRange ?: DailyCouponHourFilterItem(
                                4,
                                isSelected = true,
                                startTime = System.currentTimeMillis().getStartOfDay()
                                    .millisToSeconds(),
                                endTime = System.currentTimeMillis().getEndOfDay().millisToSeconds()
                            )
                        )(
                            getCouponItems(orderingType)(betViewObject)
                        )
                    )
                )
            )
            // Runs on the list built so far, after the filter view and content items have been
            // added.
            GenericConfigCountryFooterManager.getFooterSection(false)(this)
        }.apply {
            // Logged after the list is complete, pairing with the start marker.
            PrintLogger.simpleLog("TestEnd", "mem")
        }
    }

    /**
     * Uses only the first navigation entry; an empty array yields an empty tag, null label, code 0
     * and the image URL for id -1.
     */
    fun getDefaultFilter(
        data: Array<NavigationPreLiveCoupon>
    ): FilterModel {
        val filter = data.firstOrNull()
        return FilterModel(
            tag = filter?.path.orEmpty(),
            labelPlain = filter?.caption,
            code = filter?.marketViewGroupId ?: 0,
            imageUrl = SportsUtils.getImageUrl(filter?.imageId ?: -1),
            isSelected = true
        )
    }

    /**
     * A null path becomes an empty tag, yet selection compares the raw path, so a null
     * selectedFilterTag selects entries whose path is null.
     */
    fun getFiltersUpdated(
        selectedFilterTag: String?,
        data: Array<NavigationPreLiveCoupon>
    ) = data.map { item ->
        FilterModel(
            tag = item.path.orEmpty(),
            labelPlain = item.caption,
            code = item.marketViewGroupId ?: 0,
            imageUrl = SportsUtils.getImageUrl(item.imageId ?: -1),
            isSelected = item.path == selectedFilterTag
        )
    }

    /**
     * Compares against the stored tag, which is never null, so a null selectedFilterTag deselects
     * every item.
     */
    fun updateFilter(selectedFilterTag: String?, data: List<FilterModel>) = data.map { item ->
        item.copy(isSelected = item.tag == selectedFilterTag)
    }

    /**
     * The first pair whose predicate accepts orderingType wins: TIME reads eventList, POPULARITY
     * reads groupedEvents, and any other value or a null model gives an empty list.
     */
    private fun getCouponItems(orderingType: DailyCouponDataOrdering):
            (DailyCouponSportDataModel?) -> List<DailyCouponLeagueModel> =
        { couponSportDataModel ->
            listOf(
                { couponSportDataModel?.eventList.orEmpty() } to
                        { ordering: DailyCouponDataOrdering -> ordering == DailyCouponDataOrdering.TIME },
                { couponSportDataModel?.groupedEvents.orEmpty() } to
                        { ordering: DailyCouponDataOrdering -> ordering == DailyCouponDataOrdering.POPULARITY }
            ).mapNotNull { (getter, predicate) ->
                getter().takeIf { predicate.invoke(orderingType) }
            }.firstOrNull().orEmpty()
        }

    /**
     * Bounds are inclusive and missing times count as 0; with start 1000 and end 2000, events at
     * 999, 1000, 2000 and null keep only 1000 and 2000. A league with no match maps to null, and
     * survivors keep only marketViewId.
     */
    private fun filterBy(timestampRange: DailyCouponHourFilterItem?) =
        { dataList: List<DailyCouponLeagueModel> ->
            dataList.compactMap { coupon ->
                coupon.events
                    .filter {
                        (it.startDateTimeUnix ?: 0L) >= (timestampRange?.startTime ?: 0L) &&
                            (it.startDateTimeUnix ?: 0L) <= (timestampRange?.endTime ?: 0L)
                    }.takeUnless { list -> list.isEmpty() }
                    ?.let { newList ->
                        DailyCouponLeagueModel(
                            marketViewId = coupon.marketViewId,
                            events = newList
                        )
                    }
            }
        }

    /**
     * Leagues are emitted in input order, each as a header followed by its games; the header
     * appears only when at least one game remains, and games are added only while the league is
     * expanded.
     */
    private fun mapCouponItemsToLeaguesAndGames(
        tooltipModel: TooltipModel? = null,
        oddRange: OddRange?,
        isCollapsed: (CouponLeagueModelItem) -> Boolean,
        markets: Set<MarketTunerSysnameCaption>?
    ): (List<DailyCouponLeagueModel>) -> List<Any> = { couponsMap ->
        mutableListOf<Any>().apply {
            couponsMap.forEach { item ->
                val leaguesLabel = item.events.firstOrNull()?.let(getCouponLeagueLabel())
                val regionId = item.events.firstOrNull()?.regionImageId
                val leagueModelItem = LeagueModelItem(
                    label = leaguesLabel,
                    backgroundColor = R.color.colorWhite,
                    marketId = 0,
                    regionImageUrl = SportsUtils.getImageUrl(regionId ?: 0),
                    textColor = R.color.listLeaguePreLiveTextColor

                )
                // Pairs the first event's bet context id (0 when absent) with the header label;
                // isCollapsed receives the resulting item to choose its state.
                val leaguesData = LocalStorageLeague(
                    betContextId = item.events.firstOrNull()?.eventBetContextId ?: 0,
                    leagueLabel = leagueModelItem.label
                )
                val leagueViewableItem = CouponLeagueModelItem(
                    leagueModelItem, leaguesData
                ).apply {
                    expandedCollapsedState =
                        if (isCollapsed(this)) {
                            ExpandedCollapsedState.COLLAPSED
                        } else {
                            ExpandedCollapsedState.EXPANDED
                        }
                }
                // Odd-range filtering runs only when no tuner market set exists for the bet view
                // key; with a set, every game is kept regardless of oddRange.
                val shouldEnableFiltering = markets == null
                // Each event whose bet context id equals the last event's id is flagged as last,
                // so duplicates of that id are all flagged.
                val lastId =  item.events.lastOrNull()?.eventBetContextId
                val games = item.events.compactMap { event ->
                    val game = PreLiveMatchModelItem(
                        localDailyCouponItem = event,
                        lastGameOfLeague = lastId == event.eventBetContextId,
                        betItemToOddsTransformation = betItemToOddsTransformation,
                        betTypeSysNames = markets
                    )
                    // The tooltip's infos are copied only onto the game whose id matches.
                    if (tooltipModel?.id == game.eventBetContextId) {
                        game.tooltipText = tooltipModel?.infos?.toList()
                    }
                    if (shouldEnableFiltering) {
                        // keep the game only if its first market has an odd inside the selected range
                        return@compactMap game.preLiveBetItemModel?.map { data ->
                            if (!data.betItemModel.isNullOrEmpty() && oddRange != null) {
                                // Prices are compared inclusively and a missing price counts as 0;
                                // with range 1.5 to 2.0, prices 1.2 and 1.8 give 1 match and keep
                                // the game, while 2.5 and 3.0 drop it.
                                val matches = data.betItemModel?.count { odd ->
                                    val price = (odd.betItem?.price ?: 0).toFloat()
                                    oddRange.from <= price && price <= oddRange.to
                                } ?: 0
                                if (matches > 0) game else null
                            } else {
                                // A market without odds, or no range at all, keeps the game; no
                                // markets at all drops it.
                                game
                            }
                        }?.firstOrNull()
                    }
                    return@compactMap game
                }
                if (games.isEmpty().not()) {
                    add(leagueViewableItem)
                }
                // Collapsed leagues still show their header but contribute no games.
                if (leagueViewableItem.expandedCollapsedState.isCollapsed) {
                    return@forEach
                }
                addAll(games)

            }
        }
    }

    /**
     * The empty state replaces only the content part, so the filter view and footer still appear
     * around it.
     */
    private fun getEmptyViewIfNoGamesAvailable(): (List<Any>) -> List<Any> = {
        if (it.isEmpty()) {
            listOf(
                PreLiveEmptyViewBinderModel(
                    title = R.string.pre_live_empty_view_title,
                    subtitle = R.string.pre_live_empty_view_subtitle,
                    icon = R.drawable.ic_info_blue_new
                )
            )
        } else {
            it
        }
    }

    /**
     * Empty whenever the region or competition part comes back empty from the helper. Otherwise
     * the region, competition and court-surface parts are joined in that order, the last two
     * formatted with the separators passed to the helper.
     */
    private fun getCouponLeagueLabel(): (LocalDailyCouponItem) -> String = { new ->
        val region = new.regionCaption.handleNullOrEmptyStringForLeague()
        val competition = new.competitionHistoryCaption.handleNullOrEmptyStringForLeague(" - ")
        if (region.isEmpty() || competition.isEmpty()) {
            ""
        } else {
            region + competition + new.metadata?.courtSurfaceText.handleNullOrEmptyStringForLeague(", ")
        }
    }

    /**
     * Holds one event's flattened items with the captions and key of its first bet view, only
     * between parsing and model construction.
     */
    class ParsedData (
        val mappedData : List<LocalDailyCouponItem>,
        val marketCaptions : List<GenericEventMarketCaptionsModel>?,
        val betViewKey : String?
    )
}
