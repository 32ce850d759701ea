/*
 * Converts server page models for the pre-live page, the edit-coupon page, horse racing days,
 * navigation menus and live in-play markets into flat lists of row models for adapters.
 * convertPreLivePage chains list-building steps with curriedChain and applies them to one
 * ArrayList: promotions, headlines, hot right now, popular, top games, then the country footer.
 * Most steps are delegated to function objects that receive this factory and call back into its
 * internal members. Two pieces of mutable state are shared across calls: soccerScores, which
 * remembers soccer scores per bet context so a goal can be flagged on the side that scored, and
 * sportsIdSelected, the sport shown in the hot-right-now strip.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.GenericConfigCountryFooterManager
import norbevel.novi.sportsbook.models.ScoreTeam
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView
import norbevel.novi.sportsbook.models.live_page.CurrentScore
import norbevel.novi.sportsbook.models.live_page.LiveGameDefaultConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowIconsModel
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowWrapper
import norbevel.novi.sportsbook.models.local.LocalSoccerScores
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.local.prelive.CarouselHeadlineModel
import norbevel.novi.sportsbook.models.local.prelive.CouponHeaderModel
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.HeadLinesBetModel
import norbevel.novi.sportsbook.models.local.prelive.HorseRacingCellModel
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelHorsesItem
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelItem
import norbevel.novi.sportsbook.models.local.prelive.PreLiveBetModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel
import norbevel.novi.sportsbook.ui.adapters.binders.HorseRaceDaysModel
import norbevel.novi.sportsbook.ui.adapters.binders.HorseRacesDayTabModel
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.HorseSportHeaderModel
import norbevel.novi.sportsbook.ui.pages.PreLivePage
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.utils.delegates.headlines.HeadLineCommonConformer
import norbevel.novi.sportsbook.utils.extensions.getTennisLeagueLabel

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.HorseRacingDateViewModel
import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuModel
import novi.norbevel.library.sportsbook.internal.models.events.BetInfoItemType
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayCompetitionModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.isEnhancedCounter
import novi.norbevel.library.sportsbook.pages.EditCouponPage

/**
 * An instance keeps soccerScores and sportsIdSelected between calls, so goal flags and the
 * hot-right-now selection only carry over when the same instance is reused across refreshes.
 */
class PreLiveDataFactory {
    /**
     * Odds transformation handed to every live game model built in extractGamesModel, whatever its
     * sport.
     */
    private val betItemToOddsTransformationHotRightNow = BetItemToHotRightNowOdds

    /**
     * Used by convertCompetition, which pairs each bet item with the counter and team captions
     * taken from its info items.
     */
    private val betItemToOddsExtraInfoTransformation = BetItemToOddsExtraInfo

    /**
     * Score cache keyed by bet context id; it is written only for non-null ids, and an entry is
     * replaced only once isValid() reports false.
     */
    private val soccerScores = hashMapOf<Int?, LocalSoccerScores>()

    /**
     * Returns a step that compares the incoming score with the cached one: a higher home score
     * sets HOME and a higher away score sets AWAY. Example: cached 1-0, current 2-0 gives HOME. If
     * both sides rose, AWAY wins because it is checked second.
     */
    private fun checkMatchesForScoredGoalsModel(betContextId: Int?): (CurrentScore) -> Pair<Int?, CurrentScore>? =
        { currentScore ->
            run {
                val localUpdatingData = soccerScores.get(betContextId)
                if (localUpdatingData != null) {
                    // Any missing score on either side makes the step return null, so the update
                    // step also returns null and no scoring side is reported.
                    if (localUpdatingData.scoreHome == null || localUpdatingData.scoreAway == null || currentScore.home == null || currentScore.away == null) {
                        null
                    } else {
                        if (localUpdatingData.scoreHome!! < currentScore.home!!) {
                            currentScore.scoreTeam = ScoreTeam.HOME
                        }
                        // This check runs after the home check on purpose; if both scores rose,
                        // this assignment overwrites HOME.
                        if (localUpdatingData.scoreAway!! < currentScore.away!!) {
                            currentScore.scoreTeam = ScoreTeam.AWAY
                        }
                        Pair(betContextId, currentScore)
                    }
                } else {
                    // First sighting of this context: the score passes through unflagged so that
                    // updateMatchesGoalsModel can cache it.
                    Pair(betContextId, currentScore)
                }
            }
        }

    /**
     * Writes the new score into soccerScores when the key is not null and the entry is either
     * missing or no longer valid. A context never seen before is cached here, so later goals for it
     * are flagged by the check step.
     */
    private fun updateMatchesGoalsModel(): (Pair<Int?, CurrentScore>?) -> CurrentScore? = { currentWithBetContext ->
        run {
            // A null from the check step is passed on unchanged.
            if (currentWithBetContext == null) null
            else {
                val betContextId = currentWithBetContext.first
                val currentScore = currentWithBetContext.second
                val localUpdatingData = soccerScores.get(betContextId)
                // A still-valid entry is kept as it is, so the score seen earlier stays the
                // baseline and a goal stays flagged until that entry stops being valid.
                if ((localUpdatingData == null || !localUpdatingData.isValid()) && betContextId != null) {
                    soccerScores.put(
                        betContextId,
                        LocalSoccerScores(currentScore.home, currentScore.away, System.currentTimeMillis())
                    )
                }
                currentScore
            }
        }
    }

    private val couponMarketViewModelToPreLiveGame = CouponMarketViewModelToPreLiveGame

    /**
     * Builds a match row with multi-selection odds (false flag). The tooltip text is attached only
     * to the row whose eventBetContextId equals the tooltip id.
     */
    private val competitionEventBetViewModelToPreLiveGame: (Triple<CompetitionEventsBetViewItemModel?, String?, TooltipModel?>) -> PreLiveMatchModelItem =
        { (competitionBetEventInfo, competitionName, tooltipModel) ->
            PreLiveMatchModelItem(
                competitionBetEventInfo,
                betItemToOddsTransformation(false)
            ).apply {
                // The receiver may be null here, so the id comparison and the infos read both use
                // safe calls.
                tooltipModel.apply {
                    if (this?.id == eventBetContextId) {
                        tooltipText = this?.infos?.toList()
                    }
                }
            }
        }

    private val horses = HorseGameModelMapper

    /**
     * Gives the key of the first bet view, or an empty string when there are no highlights or no
     * bet views.
     */
    internal fun filterPageToBetViewKey(highLights: HighlightsMarketViewModel?): String {
        return highLights?.betViews?.firstOrNull()?.betViewKey ?: ""
    }

    internal val betItemToHeadLinePromotion = BetItemToHeadLinePromotion

    /**
     * Headline rows built from promotions use the multi-selection odds transformation.
     */
    internal val promotionToHeadLine: (PromotionsBetViewModel) -> HeadLinesBetModel =
        { HeadLinesBetModel(it, betItemToOddsTransformation(false)) }

    /**
     * Created on first access and then reused for the lifetime of this factory.
     */
    internal val headLineCommonConformer: HeadLineCommonConformer by lazy {
        HeadLineCommonConformerFactory()
    }

    internal val liveHeadlinesBetItemOddsTransformation =
        LiveHeadlinesBetItemOddsTransformation

    internal val betItemToOddsTransformationPreLiveUi: (BetItem?) -> PreliveOddViewModel =
        BetItemToPreLiveUiOdds

    /**
     * Each call returns a new transformation; isSinge is passed through to BetItemToOdds
     * unchanged.
     */
    internal fun betItemToOddsTransformation(isSinge: Boolean): (BetItem) -> PreliveOddViewModel =
        BetItemToOdds(isSinge);

    /**
     * Sport currently shown in the hot-right-now strip. It is set by setSelectedSportsId, or by
     * getHighlightedGamesModel when it is still null or empty.
     */
    private var sportsIdSelected: String? = null

    /**
     * Returns an empty list for a null page; otherwise the chained section steps fill the list in
     * the order written.
     */
    fun convertPreLivePage(
        page: PreLivePage?,
        headlineSelectedPosition: Int,
        popular: NavigationMenuModel?,
        betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>?,
    ): List<*> = ArrayList<Any>().apply {
        if (page == null) return@apply
        // One carousel model is given to both the promotions step and the headlines step, so both
        // feed the same carousel, and it carries the caller's selected position.
        val headlnesPromotions = CarouselHeadlineModel(selectedPosition = headlineSelectedPosition)
        // The cast step passes the list on under the MutableList type that the popular, top-games
        // and footer steps take.
        convertPromotions(page.matchZeroOdds, headlnesPromotions)
            .curriedChain(convertPreLiveHeadlines(page.headLines, headlnesPromotions))
            .curriedChain(addHotRightNowIfNeedIt(page.hotNow))
            .curriedChain { list: List<Any> -> list as MutableList<Any> }
            .curriedChain(convertPreLivePopular(popular))
            .curriedChain(convertPreLiveTopGames(page, betViewKeyTunerMarkets))
            .curriedChain(GenericConfigCountryFooterManager.getFooterSection(false))
            .invoke(this)
    }

    /**
     * Layout is a header row, then rows for each competition or coupon market in page order, then
     * the footer. Data items of any other type are skipped.
     */
    fun convertEditCoupon(
        editCouponPage: EditCouponPage,
        exclusionEvent: Int,
        selectedFilter: FilterModel?,
        collapsedItems: MutableList<Any>,
        tooltip: TooltipModel?,
    ): List<Any> = buildList {
        add(CouponHeaderModel(R.string.header_title))
        editCouponPage.getListOfData().forEach {
            when (it) {
                is CompetitionMarketViewModel -> {
                    addAll(convertCompetition(it, selectedFilter, collapsedItems))
                }
                is CouponMarketViewModel -> {
                    addAll(convertCoupon(it, exclusionEvent, selectedFilter, collapsedItems, tooltip))
                }
            }
        }
        GenericConfigCountryFooterManager.getFooterSection(false).invoke(this)
    }

    /**
     * The appender gets this factory so that it can call back into its internal members.
     */
    private fun addHotRightNowIfNeedIt(array: List<LiveEventsInPlayMarketViewModel>): (List<Any>) -> List<Any> =
        HotRightNowAppender(array, this)

    /**
     * Adds a sport header and stops there if the header is collapsed. Otherwise, for each non-null
     * market, it adds a league row followed by one bet row per bet item.
     */
    private fun convertCompetition(
        data: CompetitionMarketViewModel,
        selectedFilter: FilterModel?,
        collapsedItems: List<*>,
    ): List<Any> = buildList {
        val icon = getIcon(
            selectedFilter?.tag,
            data.pathLocations?.firstOrNull()?.marketViewGroupSysname
        )
        // The header count is the number of bet views (0 when null); collapsedItems with the nulls
        // dropped is passed in, and the header's isExpanded decides whether any rows follow it.
        val sportModel = PreLiveSportModel(data, icon, data.betViews?.size ?: 0, collapsedItems.filterNotNull())
        add(sportModel)
        if (!sportModel.isExpanded) return@buildList
        val betMarketList = data.betViews
        betMarketList?.forEachIndexed { indexMarket, market ->
            if (market == null) return@forEachIndexed
            add(LeagueModelItem(data, market.caption, indexMarket))
            market.betItems.withIndex().forEach { (index, infoGames) ->
                val infoList = market.betInfoItems.filter { betInfoItem ->
                    betInfoItem.betInstanceId.toString() == infoGames.id
                }
                // Info items are matched to the bet by comparing betInstanceId as a string with
                // the item id. The counter item supplies the time caption and value, and the team
                // item supplies the caption.
                val infoTime = infoList.find { it.type == BetInfoItemType.CounterDisplay.type }
                val caption = infoList.find { it.type == BetInfoItemType.TeamDisplay.type }?.caption
                val extraData = CouponExtraInfoBetView(
                    infoTime?.caption,
                    infoTime?.value,
                    caption,
                    infoTime?.isEnhancedCounter()
                )
                // The flag is true only for the last bet item of the market; for example, with
                // three items only index 2 gets true.
                add(
                    PreLiveBetModel(
                        arrayListOf(
                            betItemToOddsExtraInfoTransformation(Pair(infoGames, extraData))
                        ), index == market.betItems.lastIndex
                    )
                )
            }
        }
    }

    /**
     * Coupons of any type other than "EVENT" get one sport header per bet view, followed by its
     * match rows when that header is expanded. "EVENT" coupons get one header labelled with the
     * path captions and a single game row.
     */
    private fun convertCoupon(
        data: CouponMarketViewModel,
        exclusionEvent: Int,
        selectedFilter: FilterModel?,
        collapsedItems: List<*>,
        tooltip: TooltipModel?,
    ): List<Any> = buildList {
        val icon = getIcon(
            selectedFilter?.tag,
            data.betViews?.firstOrNull()?.betViewKey
        )
        // The comparison is an exact, case-sensitive string match.
        if (data.marketViewType != "EVENT") {
            data.betViews?.forEach {
                // Each sport header reports the item count of its own bet view.
                val sportModel = PreLiveSportModel(data, icon, it?.items?.size ?: 0, collapsedItems.filterNotNull())
                add(sportModel)
                if (sportModel.isExpanded) {
                    it?.items?.forEach { match ->
                        add(competitionEventBetViewModelToPreLiveGame(Triple(match, data.caption, tooltip)))
                    }
                }
            }

        } else {
            // The caption is built as the first path caption followed by each later one after a
            // dash, for example "A-B-C". An empty pathLocations gives an empty first caption.
            val commonNameTitle = data.pathLocations?.firstOrNull()?.caption ?: ""
            val matchName = buildString {
                append(commonNameTitle)
                data.pathLocations?.drop(1)?.forEach {
                    append("-${it?.caption}")
                }
            }
            // The header id is competitionMarketViewId turned into a string, and its label is the
            // dash-joined path caption.
            PreLiveSportModel(
                data.competitionMarketViewId.toString(),
                label = matchName,
                icon = icon
            ).also { add(it) }
            add(couponMarketViewModelToPreLiveGame(data))
        }
    }


    /**
     * Layout is a day tab strip, then for the selected day a header per country and one racing
     * cell per meeting, then the footer.
     */
    fun convertHorses(
        data: HorseRacingDateViewModel,
        marketViewGroupId: Int?,
        collapsedItems: List<*>,
        position: Int? = 0
    ): List<Any> = buildList {
        // An index past the last day falls back to 0, and so does a null position. Example: 3 days
        // with position 5 gives 0, and position 2 stays 2. A negative position passes through, so
        // getOrNull then yields no countries and no tab is selected.
        val pos = (if (data.days.size > position ?: 0) position else 0) ?: 0
        // The tab strip is built from all days, whichever one is selected.
        add(data.toHorseRaceDaysModel(pos))
        data.days.getOrNull(pos)?.countries?.forEach { country ->
            add(HorseSportHeaderModel(country.caption ?: ""))
            country.meetings?.forEach { meet ->
                val league = LeagueModelHorsesItem(
                    eventBetContextId = meet.marketViewGroupId,
                    label = meet.caption ?: "",
                    timeSpan = meet.dateStr ?: ""
                )
                val races = buildList {
                    // Each race is mapped with its runner count (0 when null) and
                    // marketViewGroupId (0 when null). A meeting with null races gets an empty
                    // cell.
                    meet.races?.forEachIndexed { index, race ->
                        add(horses(Triple(race, meet.races?.getOrNull(index)?.runnersCount ?: 0, marketViewGroupId ?: 0)))
                    }
                }
                // The races are copied into an ArrayList for the cell model.
                add(HorseRacingCellModel(league, ArrayList(races)))
            }
        }
        GenericConfigCountryFooterManager.getFooterSection(false).invoke(this)
    }

    /**
     * One tab per day; only the tab whose index equals selectedIndex is marked selected.
     */
    private fun HorseRacingDateViewModel.toHorseRaceDaysModel(selectedIndex: Int): HorseRaceDaysModel =
        buildList {
            days.forEachIndexed { index, racingDay ->
                add(
                    HorseRacesDayTabModel(
                        title = racingDay.dateStr ?: "",
                        isSelected = index == selectedIndex,
                    )
                )
            }
        }.let {
            HorseRaceDaysModel(tabsList = it)
        }

    /**
     * Missing fields get defaults: code -1, tag "", image id 0. An item is marked new when its
     * tags contain "NEW".
     */
    internal fun convertPopular(data: NavigationMenuModel): List<FilterItemModelPopular> = buildList {
        data.items.forEach {
            add(
                FilterItemModelPopular(
                    code = it.marketViewGroupId ?: -1,
                    tag = it.sysname ?: "",
                    label = null,
                    labelPlain = it.caption,
                    icon = SharedSportBookRepository.getFilterIcon(it.sysname),
                    indicator = 0,
                    imageUrl = SportsUtils.getImageUrl(it.imageId ?: 0),
                ).apply {
                    isNew = it.tags?.contains("NEW") == true
                }
            )
        }
    }

    /**
     * Returns a step that adds the highlight rows to the list it is given and hands that list
     * back.
     */
    internal fun convertHighLight(
        highLights: List<HighlightsMarketViewModel>,
        listOfMarkets: Set<MarketTunerSysnameCaption>?
    ): (MutableList<Any>) -> MutableList<Any> = ConvertHighLight(highLights, this, listOfMarkets)

    /**
     * Returns a step that adds sport header rows for the highlights and the tuner markets.
     */
    internal fun convertSportHeader(
        highLights: List<HighlightsMarketViewModel>,
        markets: Set<MarketTunerSysnameCaption>?
    ): (MutableList<Any>) -> MutableList<Any> = ConvertSportHeader(highLights, markets)

    /**
     * Top-games step; it receives this factory and the tuner markets keyed by bet view key.
     */
    private fun convertPreLiveTopGames(
        page: PreLivePage,
        betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>?
    ): (MutableList<Any>) -> MutableList<Any> =
        ConvertPreLiveTopGames(page, this, betViewKeyTunerMarkets)

    private fun convertPreLivePopular(popularMenu: NavigationMenuModel?): (MutableList<Any>) -> MutableList<Any> =
        ConvertPreLivePopular(popularMenu, this)

    private fun convertPreLiveHeadlines(
        array: List<HeadlinesMarketViewModel>,
        carouselHeadlineModel: CarouselHeadlineModel
    ): (ArrayList<Any>) -> ArrayList<Any> =
        ConvertPreLiveHeadlines(array, carouselHeadlineModel, this)

    private fun convertPromotions(
        array: List<PromotionsMarketViewModel>,
        carouselHeadlineModel: CarouselHeadlineModel
    ): (ArrayList<Any>) -> ArrayList<Any> =
        ConvertPromotions(array, carouselHeadlineModel, this)

    /**
     * When needFilterVirtualSports is true and the menu produced at least one filter, the virtual
     * filter is inserted into the list.
     */
    fun convertMenu(
        data: NavigationMenuModel,
        selectedFilter: FilterModel?,
        needFilterVirtualSports: Boolean = true
    ): List<FilterModel> = buildList {
        addAll(convertMenuModelToFilter(selectedFilter).invoke(data))
        if (needFilterVirtualSports.not()) return@buildList
        // Insert position: index 4 when there are more than 4 filters, otherwise index 1. Example:
        // 6 filters puts it fifth, and 2 filters puts it second. With no filters it returns before
        // inserting.
        val name = this.takeIf { isNotEmpty() }?.let {
            it.size.takeIf { count -> count > 4 }?.let { 4 } ?: 1
        } ?: return@buildList
        add(name, createVirtualFilter(selectedFilter))
    }

    /**
     * The code is the hash of the virtual tag. The filter is selected only when the selected
     * filter has that same tag.
     */
    private fun createVirtualFilter(selectedFilter: FilterModel?): FilterModel {
        val virtualFilter = FilterModel(
            tag = FilterModel.FilterEnum.VIRTUAL.tag,
            label = R.string.menu_virtuals,
            code = FilterModel.FilterEnum.VIRTUAL.tag.hashCode(),
            icon = SharedSportBookRepository.getFilterIcon(FilterModel.FilterEnum.VIRTUAL.tag),
            sysname = FilterModel.FilterEnum.VIRTUAL.tag
        )
        return virtualFilter.apply {
            isSelected = FilterModel.FilterEnum.VIRTUAL.tag == selectedFilter?.tag
        }
    }

    private fun convertMenuModelToFilter(selectedFilter: FilterModel?): (NavigationMenuModel) -> List<FilterModel> =
        ConvertMenuModelToFilter(selectedFilter)

    /**
     * The first list is always a new empty list. The second holds the games of every non-null
     * competition, and the last-league flag is set only for the competition at the last index.
     */
    internal fun extractLeaguesModel(sport: LiveEventsInPlayBetViewModel): Pair<List<Any>, List<IGameTimeTextViewModel>> =
        Pair(
            first = mutableListOf(),
            second = buildList {
                sport.competitions.forEachIndexed { index, competition ->
                    competition?.also {
                        addAll(
                            extractGamesModel(
                                sport.betViewKey,
                                it,
                                (index == sport.competitions.lastIndex)
                            )
                        )
                    }
                }
            }
        )

    /**
     * Picks the model by sport tag: tennis singles, then the group of sports using the extra-score
     * conformer, then the default model. Only soccer also gets a scoring side.
     */
    private fun extractGamesModel(
        sportTag: String,
        league: LiveEventsInPlayCompetitionModel,
        isLastLeagueInSports: Boolean
    ): List<IGameTimeTextViewModel> =
        buildList {
            league.events.forEachIndexed { index, events ->
                events?.let { event ->
                    when {
                        // The region and history captions are combined by getTennisLeagueLabel
                        // instead of the plain "region - caption" join used by the other branches.
                        sportTag == LiveDataTypes.TENNIS_SINGLES_MATCH.toString() ->
                            add(
                                LiveGameTennisViewModel(
                                    liveInPlay = event,
                                    currentLeague = event.getTennisLeagueLabel(
                                        regionCaption = league.regionCaption,
                                        caption = league.competitionHistoryCaption
                                    ),
                                    sportId = sportTag,
                                    isLastGameOfLeague = (index == league.events.lastIndex),
                                    betItemToOddsTransformation = betItemToOddsTransformationHotRightNow,
                                    isLastLeague = isLastLeagueInSports,
                                    isInLivePageFragment = false,
                                    scoreConformer = LiveGameTennisConformer(),
                                    regionImageId = league.regionImageId
                                )
                            )
                        sportTag == LiveDataTypes.SNOOKER_GAME.toString() ||
                                sportTag == LiveDataTypes.BASEBALL_GAME.toString() ||
                                sportTag == LiveDataTypes.ICE_HOCKEY_GAME.toString() ||
                                sportTag == LiveDataTypes.TABLE_TENNIS_SINGLES_MATCH.toString() ||
                                sportTag == LiveDataTypes.BADMINTON_MATCH.toString() ||
                                sportTag == LiveDataTypes.VOLLEYBALL_GAME.toString() ||
                                sportTag == LiveDataTypes.BEACH_VOLLEY_GAME.toString() ->
                            add(
                                LiveGameExtraScoreViewModel(
                                    liveInPlay = event,
                                    currentLeague = league.regionCaption + " - " + league.competitionHistoryCaption,
                                    sportId = sportTag,
                                    isLastGameOfLeague = (index == league.events.lastIndex),
                                    betItemToOddsTransformation = betItemToOddsTransformationHotRightNow,
                                    isLastLeague = isLastLeagueInSports,
                                    isInLivePageFragment = false,
                                    scoreConformer = LiveGameExtraScoreConformer(),
                                    imageRegionId = league.regionImageId
                                )
                            )
                        else -> {
                            add(
                                LiveGameViewModel(
                                    liveInPlay = event,
                                    currentLeague = league.regionCaption + " - " + league.competitionHistoryCaption,
                                    sportId = sportTag,
                                    isLastGameOfLeague = (index == league.events.lastIndex),
                                    betItemToOddsTransformation = betItemToOddsTransformationHotRightNow,
                                    isLastGameInSports = isLastLeagueInSports,
                                    scoreConformer = LiveGameDefaultConformer(),
                                    isInLivePageFragment = false,
                                    regionImageId = league.regionImageId
                                ).apply {
                                    if (sportTag == LiveDataTypes.SOCCER_MATCH.toString()) {
                                        // Both score strings are parsed with toIntOrNull, then
                                        // checked against and stored in soccerScores. Example:
                                        // cached 0-0 and current "1","0" gives HOME. A non-numeric
                                        // score gives null once an entry is cached.
                                        scored = CurrentScore(
                                            scoreHomeAway.first?.toIntOrNull(),
                                            scoreHomeAway.second?.toIntOrNull()
                                        )
                                            .run(checkMatchesForScoredGoalsModel(event.betContextId))
                                            .run(updateMatchesGoalsModel())
                                            ?.scoreTeam
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }

    /**
     * Looks up the icon by the filter tag first. If that gives the generic icon, it looks up by
     * the market sysname, and that result is returned even if it is also generic.
     */
    private fun getIcon(tag: String?, marketViewGroupSysname: String?): Int {
        var firstTag = tag
        var icon = SharedSportBookRepository.getFilterIcon(firstTag)
        if (icon == R.drawable.ic_generic_icon) {
            firstTag = marketViewGroupSysname
            icon = SharedSportBookRepository.getFilterIcon(firstTag)
        }
        return icon
    }

    /**
     *Select sport for live bets
     */

    fun setSelectedSportsId(id: String?) {
        // Read by getHighlightedGamesModel; setting it to null or empty makes that step pick the
        // first sport it sees again.
        sportsIdSelected = id
    }

    /**
     * Takes the top games and the page list. It adds a hot-right-now wrapper holding the games of
     * the selected sport and one icon per sport, but only when there are any top games. It returns
     * the page list.
     */
    internal fun getHighlightedGamesModel(): (Pair<List<IGameTimeTextViewModel>, MutableList<Any>>) -> List<Any> =
        {
            val topGames = it.first
            val list = mutableListOf<LiveHotRightNowIconsModel>()
            val highlightedGames: (List<IGameTimeTextViewModel>) -> List<IGameTimeTextViewModel> =
                {
                    buildList {
                        // Collects the sport id of every live game, in order, so that an icon can
                        // be built for each sport present.
                        val listIds = mutableListOf<String>()
                        // Nothing selected yet, so the first sport in the list becomes the
                        // selection before the games are filtered by it.
                        if (sportsIdSelected.isNullOrEmpty()) sportsIdSelected =
                            it.firstNotNullOfOrNull { game ->
                                when (game) {
                                    is LiveGameViewModel -> game.sportId
                                    is LiveGameTennisViewModel -> game.sportId
                                    is LiveGameExtraScoreViewModel -> game.sportId
                                    else -> null
                                }
                            }
                        // Game types other than these three are neither shown nor counted as a
                        // sport.
                        it.forEachIndexed { index, game ->
                            when (game) {
                                is LiveGameViewModel -> game.also { liveGameViewModel ->
                                    liveGameViewModel.sportId?.also { listIds.add(it) }
                                    if (liveGameViewModel.sportId == sportsIdSelected) {
                                        add(liveGameViewModel)
                                    }
                                }
                                is LiveGameTennisViewModel -> game.also { liveGameTennisViewModel ->
                                    liveGameTennisViewModel.sportId?.also { listIds.add(it) }
                                    if (liveGameTennisViewModel.sportId == sportsIdSelected) {
                                        add(liveGameTennisViewModel)
                                    }
                                }
                                is LiveGameExtraScoreViewModel -> game.also { liveGameExtraScoreViewModel ->
                                    liveGameExtraScoreViewModel.sportId?.also { listIds.add(it) }
                                    if (liveGameExtraScoreViewModel.sportId == sportsIdSelected) {
                                        add(liveGameExtraScoreViewModel)
                                    }
                                }
                            }
                        }

                        // distinct keeps the first occurrence of each id, so the icons follow the
                        // order in which each sport first appears. Every icon gets the selected
                        // background, and isSelected is a case-sensitive match with
                        // sportsIdSelected.
                        listIds.distinct()
                            .forEach {
                                list.add(
                                    LiveHotRightNowIconsModel(
                                        backgroundColor = it?.let {
                                            return@let R.drawable.hotright_now_selected_bg
                                        },
                                        isSelected = sportsIdSelected.equals(it, false),
                                        sportsId = it
                                    )
                                )
                            }
                    }
                }
            val rightNow = LiveHotRightNowWrapper(
                hotRightNow = topGames.run(highlightedGames),
                isInLiveFragment = false,
                iconsList = list
            )
            it.second.also {
                // With no top games the page list is returned without a hot-right-now section.
                if (topGames.isNotEmpty())
                    it.add(rightNow)
            }
        }

    /**
     * Returns a step that builds the live game models and passes on the top games together with
     * the page list, the pair that getHighlightedGamesModel takes.
     */
    internal fun getLiveGamesModel(array: List<LiveEventsInPlayMarketViewModel>): (MutableList<Any>) -> Pair<List<IGameTimeTextViewModel>, MutableList<Any>> =
        GetLiveGamesModel(array, this)

    /**
     * Maps event sysnames to lowercase hyphenated group names by exact match; any other sysname
     * gives an empty string.
     */
    internal fun matchingPopularToMarketViewGroup(eventSysname: String): String {
        return when (eventSysname) {
            "DOTA_MATCH" -> {
                "dota-2"
            }
            "LEAGUE_OF_LEGENDS_MATCH" -> {
                "league-of-legends"
            }
            "COUNTER_STRIKE_GO_MATCH" -> {
                "counter-strike"
            }
            "BASKETBALL_GAME" -> {
                "basketball"
            }
            "BEACH_VOLLEY_GAME" -> {
                "beach-volley"
            }
            "MIXED_MARTIAL_ARTS_MATCH" -> {
                "mma"
            }
            "CRICKET_MATCH" -> {
                "cricket"
            }
            "DARTS_GAME" -> {
                "darts"
            }
            "SOCCER_MATCH" -> {
                "soccer"
            }
            "BOXING_GAME" -> {
                "boxing"
            }
            "VOLLEYBALL_GAME" -> {
                "volleyball"
            }
            "TENNIS_SINGLES_MATCH" -> {
                "tennis"
            }
            "RUGBY_GAME" -> {
                "rugby"
            }
            "SNOOKER_GAME" -> {
                "snooker"
            }
            "ICE_HOCKEY_GAME" -> {
                "ice-hockey"
            }
            "BASEBALL_GAME" -> {
                "baseball"
            }
            "AMERICAN_FOOTBALL_GAME" -> {
                "american-football"
            }
            else -> ""
        }
    }

}
