/*
 * Turns a live in-play page into one flat list of rows for the live screen: an optional headline
 * carousel, an optional favourites header, sport headers with their league headers and game rows,
 * an optional highlighted-games strip, and a trailing footer section. getLiveDataModel runs these
 * builders in a fixed order, each one taking the list and handing it on. The factory keeps state
 * between builds: favourite game ids with their sport tag, which favourite rows are expanded, the
 * league rows cached per sport, and a baseline soccer score per game that is used to mark which
 * team just scored. getAllFilters and updateFavourite change that same favourites state, so their
 * results also shape the next list that is built.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.GenericConfigCountryFooterManager
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.ScoreTeam
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.enums.FavouriteGamesState
import norbevel.novi.sportsbook.models.live_page.CurrentScore
import norbevel.novi.sportsbook.models.live_page.FavouriteHeader
import norbevel.novi.sportsbook.models.live_page.LiveGameDefaultConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraFavViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameFavTennisViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameFavViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel
import norbevel.novi.sportsbook.models.live_page.LiveHeadLineWrapper
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowWrapper
import norbevel.novi.sportsbook.models.live_page.LiveLeagueHeaderViewModel
import norbevel.novi.sportsbook.models.live_page.LiveSportHeaderViewModel
import norbevel.novi.sportsbook.models.local.LocalSoccerScores
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.ui.pages.LiveInPlayPage
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInHeadLinesOddViewModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.utils.delegates.headlines.HeadLineCommonConformer
import norbevel.novi.sportsbook.utils.delegates.headlines.HeadLineCommonImpl
import norbevel.novi.sportsbook.utils.delegates.headlines.HeadLineCompetitors
import norbevel.novi.sportsbook.utils.extensions.getLeagueName
import norbevel.novi.sportsbook.utils.extensions.getTennisLeagueLabel

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayCompetitionModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

/**
 * One instance should serve repeated builds, because the favourites, the expanded rows and the
 * score baselines persist in its fields and are read back on the next call.
 */
class LiveDataFactory {

    /**
     * Holds the league rows built for each sport header, keyed by the header tag (the betViewKey,
     * or "" when it is null). Each build overwrites the entry for every sport it builds, and
     * nothing in this class removes entries.
     */
    private val sportLeaguesModel = mutableMapOf<String, List<Any>>()
    /**
     * Maps a favourite game's betContextId to its sport tag. The value can be null:
     * updateFavourite may store a null tag, and replaceFavourites nulls the entries of the
     * filtered sport.
     */
    val favouriteGames = HashMap<Int, String?>()
    /**
     * Collects the favourites that were actually met while games were extracted during the current
     * build; replaceFavourites copies them back into favouriteGames and then empties this map.
     */
    private val favouriteGamesFiltered = HashMap<Int, String?>()
    /**
     * Holds the favourite rows the user expanded, keyed by betContextId. Any entry here makes the
     * favourites header show as expanded.
     */
    private val expandedFavouriteItems = HashMap<Int, String?>()
    /**
     * Stores the last accepted soccer score per betContextId. New scores are compared against it
     * to decide which team scored.
     */
    private val soccerScores = HashMap<Int, LocalSoccerScores>()

    /**
     * Wraps each BetItem in the odds model used by game rows. The same lambda is passed to every
     * game view model this factory creates.
     */
    private val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel = {
        LiveInPlayOddViewModel(it)
    }
    private val liveHeadlinesBetItemOddsTransformation: (BetItem) -> LiveInHeadLinesOddViewModel = {
        LiveInHeadLinesOddViewModel(it)
    }
    /**
     * Passed to the headline conformer for prelive-style odds; the false flag is fixed for every
     * item.
     */
    private val betItemToOddsTransformationPreLiveUi: (BetItem) -> PreliveOddViewModel = {
        PreliveOddViewModel(it, false)
    }
    /**
     * Created lazily and then shared by all rows of the matching sport kind, so each builds at
     * most one instance of each conformer.
     */
    private val liveGameTennisConformer by lazy { LiveGameTennisConformer() }
    private val liveGameDefaultBallConformer by lazy { LiveGameDefaultConformer() }
    private val liveExtraScoreConformer by lazy { LiveGameExtraScoreConformer() }
    private val headLineCommonConformer: HeadLineCommonConformer by lazy { HeadLineCommonImpl() }


    fun getLiveDataModel(
        page: LiveInPlayPage,
        selectedFilter: FilterModel,
        headlineSelectedPosition: Int,
        collapsedItems: Set<Int>,
        tooltipModel: TooltipModel? = null,
        shouldUpdateCookie: Boolean = false,
        betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>?
    ): List<Any> {
        // The order matters. Headlines come first and may swap the list for a new one.
        // getLiveGamesModel turns the list into a Pair of highlighted games and rows, which only
        // getHighlightedGamesModel accepts. replaceFavourites must run after game extraction,
        // because it relies on favouriteGamesFiltered having been filled during that step.
        return mutableListOf<Any>().let(getLiveHeadlinesModel(
            selectedFilter,
            page.headLines,
            headlineSelectedPosition
        )).let(getFavouriteSettingsModel(selectedFilter)).let(
            getLiveGamesModel(
                page.liveEvents,
                selectedFilter,
                collapsedItems,
                tooltipModel,
                shouldUpdateCookie,
                betViewKeyTunerMarkets
            )
        ).let(getHighlightedGamesModel(selectedFilter))
            .let(replaceFavourites(selectedFilter)).let(GenericConfigCountryFooterManager.getFooterSection())
    }

    /**
     * Returns the league rows cached by the last build for this sport header's tag, or null if
     * that sport has not been built yet.
     */
    fun extractLeaguesFromSportModel(sport: LiveSportHeaderViewModel): List<Any>? =
        sportLeaguesModel[sport.tag]

    /**
     * Builds the filter chips: "all" first, then "favourites" only when at least one favourite
     * exists, then one chip per non-null bet view in input order. A betViewKey that appears in
     * several market views gives one chip for each occurrence. Exactly the chips whose tag equals
     * the selected tag are marked as selected.
     */
    fun getAllFilters(
        array: List<LiveEventsInPlayMarketViewModel>,
        selectedFilter: FilterModel
    ): List<FilterModel> {
        val filters = mutableListOf<FilterModel>()
        // An empty input returns before the favourites fallback below, so in that case
        // selectedFilter is left unchanged.
        if (array.isEmpty()) return emptyList()

        // check if favourites is applied as filter but no favourite games are
        // selected.
        // fallback to all
        if (selectedFilter.tag == FilterModel.FilterEnum.LIVE_FAVOURITES.tag && favouriteGames.isEmpty()) {
            // This changes the caller's FilterModel in place. A later getLiveDataModel call with
            // the same object will therefore build the "all" view instead of an empty favourites
            // view.
            selectedFilter.tag = Filter.allFilterTag
        }

        filters.add(
            FilterModel(
                Filter.allFilterTag,
                null,
                R.string.filter_all,
                isSelected = (Filter.allFilterTag == selectedFilter.tag),
                icon = SharedSportBookRepository.getFilterIcon(Filter.allFilterTag)
            )
        )
        if (favouriteGames.size > 0) {
            filters.add(
                FilterModel(
                    FilterModel.FilterEnum.LIVE_FAVOURITES.tag,
                    null,
                    R.string.favourites,
                    isSelected = (FilterModel.FilterEnum.LIVE_FAVOURITES.tag == selectedFilter.tag),
                    icon = SharedSportBookRepository.getFilterIcon(FilterModel.FilterEnum.LIVE_FAVOURITES.tag)
                )
            )
        }
        for (item in array) {
            item.betViews.forEach {
                if (it != null) {
                    // A null betViewKey becomes an empty tag, so such a chip is selected only when
                    // the selected tag is also empty.
                    FilterModel(
                        it.betViewKey ?: "",
                        it.competitionContextCaption,
                        null,
                        icon = SharedSportBookRepository.getFilterIcon(it.betViewKey)
                    ).let { filter ->
                        filter.isSelected = (filter.tag == selectedFilter.tag)
                        filters.add(filter)
                    }
                }
            }
        }
        return filters
    }

    /**
     * Records a favourite row as expanded under its id; a null id is ignored.
     */
    fun updateFavouriteCollapseStateSingleGameModel(betContextId: Int?, tag: String?) {
        betContextId?.run {
            expandedFavouriteItems[this] = tag
        }
    }

    fun resetExpanded() {
        expandedFavouriteItems.clear()
    }

    /**
     * Toggles a game's favourite state. It returns null for a null id. Removing a favourite
     * returns FAVOURITE_GAME_CLEAR when none remain and FAVOURITE_GAME_UPDATE otherwise. Adding
     * always ends with at least one favourite, so that branch returns FAVOURITE_GAME_UPDATE.
     */
    fun updateFavourite(betContextId: Int?, tag: String?): FavouriteGamesState? {
        return betContextId?.run {
            when {
                favouriteGames.containsKey(betContextId) -> {
                    favouriteGames.remove(betContextId)
                    // Drops the expanded state together with the favourite, so that a later re-add
                    // does not start out expanded.
                    expandedFavouriteItems.remove(betContextId)

                    if (favouriteGames.size > 0) {
                        FavouriteGamesState.FAVOURITE_GAME_UPDATE
                    } else {
                        FavouriteGamesState.FAVOURITE_GAME_CLEAR
                    }
                }
                else -> {
                    favouriteGames[this] = tag
                    if (favouriteGames.size > 0) {
                        FavouriteGamesState.FAVOURITE_GAME_UPDATE
                    } else {
                        FavouriteGamesState.FAVOURITE_GAME_CLEAR
                    }
                }
            }
        }
    }


    /**
     * Returns a step that appends a FavouriteHeader only under the favourites filter and only when
     * there is at least one favourite. In every other case the list is passed on unchanged.
     */
    private fun getFavouriteSettingsModel(
        selectedFilter: FilterModel
    ) = { list: MutableList<Any> ->
        when {
            selectedFilter.tag == Filter.LIVE_FAVOURITES.tag && favouriteGames.size > 0 ->
                list.apply {
                    add(
                        FavouriteHeader(
                            numberOfFavourites = favouriteGames.size,
                            isExpanded = expandedFavouriteItems.isNotEmpty()
                        )
                    )
                }
            else -> list
        }
    }

    /**
     * Rebuilds favouriteGames after the rows are built. Under "all" or favourites, every game was
     * visited, so the map is cleared and refilled from favouriteGamesFiltered; favourites that are
     * no longer live drop out. Under a sport filter, only entries whose tag equals that sport are
     * nulled, and they get their tag back only if the game was seen. Example: with {1→A, 2→B} and
     * filter B, the map becomes {1→A, 2→null}; it then returns to {1→A, 2→B} if game 2 was
     * extracted, and otherwise stays with 2→null.
     */
    private fun replaceFavourites(selectedFilter: FilterModel) = { list: MutableList<Any> ->
        when {
            (selectedFilter.tag != Filter.allFilterTag && selectedFilter.tag != Filter.LIVE_FAVOURITES.tag) ->
                favouriteGames.replaceAll { key, v -> v.takeIf { v != selectedFilter.tag } }
            else -> favouriteGames.clear()
        }

        favouriteGamesFiltered.forEach {
            favouriteGames[it.key] = it.value
        }

        favouriteGamesFiltered.clear()

        list
    }

    /**
     * Returns the headline step. With no headlines it returns a new empty list in place of the
     * incoming one. Under a filter other than "all" it keeps at most the first four incoming rows.
     * Only under "all" is a LiveHeadLineWrapper built, and it is appended to the incoming list.
     */
    private fun getLiveHeadlinesModel(
        selectedFilter: FilterModel,
        headLines: List<HeadlinesMarketViewModel>?,
        headlineSelectedPosition: Int
    ) = { list: MutableList<Any> ->
        var livePageHeadLinesModel: LiveHeadLineWrapper? = null

        if (headLines.isNullOrEmpty()) {
            mutableListOf<Any>()
        } else if (selectedFilter.tag != Filter.allFilterTag) {
            list.takeExtractedModel()
        } else {
            val modernEvents = mutableListOf<Any>()
            for (headLineData in headLines) {
                // For each headline market, at most four bet views of the HEADLINES model type are
                // handed to the conformer. Each resulting step is invoked on the shared
                // modernEvents list that feeds the single wrapper.
                headLineData.betViews.asSequence()
                    .filter { it.modelType == HeadLineCompetitors.HEADLINES.value }
                    .take(4)
                    .forEach { betView ->
                        headLineCommonConformer.handleHeadlines(
                            betView,
                            liveHeadlinesBetItemOddsTransformation,
                            betItemToOddsTransformationPreLiveUi
                        ).invoke(modernEvents)
                    }
            }

            // wrap modernEvents
            livePageHeadLinesModel =
                LiveHeadLineWrapper(modernEvents, selectedPosition = headlineSelectedPosition)
            // The wrapper is added after the if/else chain. Because it is set only in this branch,
            // the other two branches never get a headline row.
            list
        }.apply { livePageHeadLinesModel?.run { add(this) } }
    }

    /**
     * Copies at most the first four elements into a new list; a shorter list is copied whole.
     */
    private fun MutableList<Any>.takeExtractedModel(): MutableList<Any> {
        return this.take(4).toMutableList()
    }

    /**
     * Inserts the highlighted-games strip only when there are highlighted games. Under "all" it
     * goes in at index 1, which is right after the headline wrapper when one was added, and
     * otherwise at index 0. The favourites filter never yields highlighted games, so no strip
     * appears there.
     */
    private fun getHighlightedGamesModel(
        filter: FilterModel
    ) = { (highlightedGames, list): Pair<List<IGameTimeTextViewModel>, MutableList<Any>>
        ->
        list.apply {
            convertLiveHighlightModel(highlightedGames)?.apply {
                add(
                    if (filter.tag == Filter.allFilterTag) 1 else 0,
                    this
                )
            }
        }
    }

    /**
     * Walks every non-null bet view of every market. Under the favourites filter, each
     * non-matching sport contributes only its favourite games, flattened without headers. A
     * matching sport, or any sport under "all", contributes a sport header followed by its leagues
     * and games. It returns the highlighted games paired with the list.
     */
    private fun getLiveGamesModel(
        array: List<LiveEventsInPlayMarketViewModel>?,
        filter: FilterModel,
        collapsedItems: Set<Int>,
        tooltipModel: TooltipModel? = null,
        shouldUpdateCookie: Boolean = false,
        betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>?
    ) = { list: MutableList<Any> ->

        when {
            // A null or empty event list still returns the Pair shape that the next step in the
            // chain expects.
            array.isNullOrEmpty() -> {
                Pair(mutableListOf<IGameTimeTextViewModel>(), list)
            }
            else -> {
                val highlightedGames = mutableListOf<IGameTimeTextViewModel>()

                val underScoreIndex = mutableListOf<Int?>()
                array.forEach {
                    it.betViews.forEach { betView ->
                        if (betView != null) {
                            when {
                                // sport not matching the selected filter
                                (filter.tag != Filter.allFilterTag && filter.tag != betView.betViewKey) -> {
                                    // Under any other sport filter, a non-matching sport adds
                                    // nothing at all.
                                    filter.tag.let { filterTag ->
                                        if (filterTag == FilterModel.FilterEnum.LIVE_FAVOURITES.tag) {
                                            betView.competitions.forEach competitions@{ competitionModel ->
                                                competitionModel?.run {
                                                    val favouriteItemsExtracted =
                                                        extractFavouriteGamesModel(
                                                            betView.betViewKey,
                                                            this,
                                                            tooltipModel,
                                                            shouldUpdateCookie,
                                                            betViewKeyTunerMarkets
                                                        )

                                                    underScoreIndex.addAll(favouriteItemsExtracted.second)

                                                    favouriteItemsExtracted.first.forEach {
                                                        list.add(it)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    // The header is always added, even when collapsed, so the user
                                    // can expand it again.
                                    val sportModel =
                                        extractSportsModel(
                                            betView,
                                            collapsedItems,
                                            betViewKeyTunerMarkets
                                        )
                                    list.add(sportModel)
                                    val leagueItemsExtracted =
                                        extractLeaguesModel(
                                            betView,
                                            collapsedItems,
                                            betViewKeyTunerMarkets
                                        )
                                    // League rows are cached and their highlighted games are
                                    // collected whether or not the sport is expanded. A collapsed
                                    // sport still feeds the highlighted strip and
                                    // extractLeaguesFromSportModel.
                                    sportLeaguesModel[sportModel.tag] =
                                        leagueItemsExtracted.first.apply {
                                            leagueItemsExtracted.second.run {
                                                highlightedGames.addAll(this)
                                            }
                                        }
                                    // League rows go into the visible list only when the sport is
                                    // expanded and its count is above zero.
                                    if (sportModel.isExpanded) {
                                        if (sportModel.count > 0) {
                                            leagueItemsExtracted.first.forEach {
                                                list.add(it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Pair(highlightedGames, list)
            }
        }
    }


    // collects the favourite games of a league and records their bet context ids
    private fun extractFavouriteGamesModel(
        sportTag: String?,
        league: LiveEventsInPlayCompetitionModel,
        tooltipModel: TooltipModel? = null,
        shouldUpdateCookie: Boolean = false,
        betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>?
    ): Pair<MutableList<Any>, ArrayList<Int?>> {
        // Both lists follow the order of league.events. A game that is a favourite but has no id,
        // or that comes with a null sportTag, is skipped.
        val favouriteModel = mutableListOf<Any>()
        val underScoresIndex = arrayListOf<Int?>()

        for (game in league.events) {
            if (favouriteGames.containsKey(game?.betContextId)) {
                game?.run {
                    betContextId?.let { contextId ->
                        sportTag?.run {
                            // Marks the game as seen in this build, so replaceFavourites keeps it
                            // as a favourite.
                            favouriteGamesFiltered[contextId] = sportTag
                            val expanded = expandedFavouriteItems[game.betContextId]
                            underScoresIndex.add(game.betContextId)
                            // Picks the favourite row type from the sport tag of the bet view
                            // being walked. Tennis singles gets the tennis row. The listed
                            // set-based or extra-score sports, plus badminton, get the extra-score
                            // row. Anything else gets the default row, with soccer additionally
                            // getting a goal marker.
                            when (this) {
                                LiveDataTypes.TENNIS_SINGLES_MATCH.toString() -> {
                                    favouriteModel.add(
                                        LiveGameFavTennisViewModel(
                                            game,
                                            "${league.regionCaption} - ${league.caption}",
                                            sportTag,
                                            betItemToOddsTransformation,
                                            true,
                                            expanded,
                                            shouldUpdateCookie,
                                            liveGameTennisConformer,
                                            null
                                        )
                                    )
                                }
                                LiveDataTypes.SNOOKER_GAME.toString(),
                                LiveDataTypes.BASEBALL_GAME.toString(),
                                LiveDataTypes.ICE_HOCKEY_GAME.toString(),
                                LiveDataTypes.TABLE_TENNIS_SINGLES_MATCH.toString(),
                                LiveDataTypes.VOLLEYBALL_GAME.toString(),
                                LiveDataTypes.BEACH_VOLLEY_GAME.toString() -> {
                                    favouriteModel.add(
                                        LiveGameExtraFavViewModel(
                                            game,
                                            "${league.regionCaption} - ${league.caption}",
                                            sportTag,
                                            betItemToOddsTransformation,
                                            true,
                                            expanded,
                                            shouldUpdateCookie,
                                            liveExtraScoreConformer,
                                            null
                                        )
                                    )
                                }
                                LiveDataTypes.BADMINTON_MATCH.toString() -> {
                                    favouriteModel.add(
                                        LiveGameExtraFavViewModel(
                                            game,
                                            "${league.regionCaption} - ${league.caption}",
                                            sportTag,
                                            betItemToOddsTransformation,
                                            true,
                                            expanded,
                                            shouldUpdateCookie,
                                            liveExtraScoreConformer,
                                            null
                                        )
                                    )
                                }
                                else -> {
                                    // Favourite rows caption the league as "regionCaption -
                                    // caption", whereas the regular rows below use
                                    // competitionHistoryCaption.
                                    LiveGameFavViewModel(
                                        game,
                                        "${league.regionCaption} - ${league.caption}",
                                        sportTag,
                                        betItemToOddsTransformation,
                                        true,
                                        expanded,
                                        shouldUpdateCookie,
                                        liveGameDefaultBallConformer,
                                        null
                                    ).apply {
                                        // The score text of each side is parsed with toIntOrNull,
                                        // so a missing or non-numeric side becomes null. The goal
                                        // check then yields null, and scored ends up null.
                                        if (sportTag == LiveDataTypes.SOCCER_MATCH.toString()) {
                                            this.scored =
                                                CurrentScore(
                                                    scoreHomeAway.first?.toIntOrNull(),
                                                    scoreHomeAway.second?.toIntOrNull()
                                                ).let(checkMatchesForScoredGoalsModel(game.betContextId))
                                                    .let(updateMatchesGoalsModel())?.scoreTeam
                                        }
                                        favouriteModel.add(
                                            this
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Pair(favouriteModel, underScoresIndex)
    }

    /**
     * Builds a sport header. The market tuner is enabled when the tuner map has an entry for this
     * betViewKey. The header counts as expanded unless collapsedItems contains its hashCode.
     */
    private fun extractSportsModel(
        betView: LiveEventsInPlayBetViewModel,
        collapsedItems: Set<Int>,
        betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>?
    ): LiveSportHeaderViewModel {
        val sportItem =
            LiveSportHeaderViewModel(
                betView.betViewKey ?: "",
                betView.competitionContextCaption,
                betView.totalCount,
                marketCaptions = betView.marketCaptions,
                isMarketTunerEnabled = betViewKeyTunerMarkets?.get(betView.betViewKey) != null
            )
        sportItem.isExpanded = !collapsedItems.contains(sportItem.hashCode())
        return sportItem
    }

    /**
     * Returns null for a null or empty list so that the caller adds no strip.
     */
    private fun convertLiveHighlightModel(array: List<IGameTimeTextViewModel>?): LiveHotRightNowWrapper? {
        return if (!array.isNullOrEmpty()) LiveHotRightNowWrapper(array, true) else null
    }

    private fun extractLeaguesModel(
        sport: LiveEventsInPlayBetViewModel,
        collapsedItems: Set<Int>,
        betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>?
    ): Pair<MutableList<Any>, MutableList<IGameTimeTextViewModel>> {
        val list = mutableListOf<Any>()
        val highlightedGamesList = mutableListOf<IGameTimeTextViewModel>()

        // competitions hold events
        for ((i, competition) in sport.competitions.withIndex()) {
            // Index i counts null competitions too. So isFirstLeague is false for every league
            // when the first competition is null, and the last-league flag follows the same rule.
            competition?.run {
                val leagueHeader = LiveLeagueHeaderViewModel(
                    betContextId = betContextId,
                    label = getLeagueName(),
                    sportTag = sport.betViewKey,
                    isFirstLeague = i == 0,
                    isExpanded = false,
                    imageFlagUrl = SportsUtils.getImageUrl(regionImageId)
                ).apply {
                    // The header is built with isExpanded false and then set from collapsedItems,
                    // matched by the header's hashCode.
                    isExpanded = collapsedItems.contains(this.hashCode()).not()
                }
                list.add(leagueHeader)
                // Games are extracted for every league, including collapsed ones, because their
                // highlighted games and the favourites bookkeeping are needed in every case.
                val (eventList, event) = extractGamesModel(
                    sport.betViewKey, this,
                    i == sport.competitions.lastIndex,
                    betViewKeyTunerMarkets
                )
                // The game rows are hidden when the league is collapsed, while the league header
                // stays in the list.
                if (!collapsedItems.contains(leagueHeader.hashCode())) {
                    eventList.forEach {
                        list.add(it)
                    }
                }
                // Highlighted games are gathered regardless of whether the league is collapsed.
                highlightedGamesList.addAll(event)
            }
        }
        return Pair(list, highlightedGamesList)
    }

    private fun extractGamesModel(
        sportTag: String?,
        league: LiveEventsInPlayCompetitionModel,
        isLastLeagueInSports: Boolean,
        betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>?
    ): Pair<MutableList<Any>, MutableList<IGameTimeTextViewModel>> {
        val gamesList = mutableListOf<Any>()
        val highlightedGamesList = mutableListOf<IGameTimeTextViewModel>()

        // Builds one row per non-null game and, in the same pass, collects the highlighted subset.
        // Favourites met here are recorded in favouriteGamesFiltered.
        add_game@ for ((i, game) in league.events.withIndex()) {
            if (game == null) continue@add_game
            var isGameFavourite = false
            if (favouriteGames.containsKey(game.betContextId)) {
                // a favourite game without id or sport tag is left out
                val betContextId = game.betContextId ?: continue@add_game
                if (sportTag == null) continue@add_game
                favouriteGamesFiltered[betContextId] = sportTag
                isGameFavourite = true
            }

            // The index includes null events, so when the last event is null, no row is flagged as
            // the last game in the league.
            val lastGameInLeague = i == league.events.lastIndex
            val liveInPlayItem = when {

                // The row type is chosen by the sport tag. Each type gets its own conformer and
                // the tuner markets registered for that sport tag (null when there are none).
                sportTag == LiveDataTypes.TENNIS_SINGLES_MATCH.toString() -> {
                    LiveGameTennisViewModel(
                        game,
                        game.getTennisLeagueLabel(
                            regionCaption = league.regionCaption,
                            caption = league.competitionHistoryCaption
                        ),
                        sportTag,
                        lastGameInLeague,
                        betItemToOddsTransformation,
                        isGameFavourite,
                        isLastLeagueInSports,
                        liveGameTennisConformer,
                        true,
                        league.regionImageId,
                        betViewKeyTunerMarkets?.get(sportTag)
                    )
                }

                sportTag == LiveDataTypes.SNOOKER_GAME.toString() ||
                        sportTag == LiveDataTypes.BASEBALL_GAME.toString() ||
                        sportTag == LiveDataTypes.ICE_HOCKEY_GAME.toString() ||
                        sportTag == LiveDataTypes.TABLE_TENNIS_SINGLES_MATCH.toString() ||
                        sportTag == LiveDataTypes.BADMINTON_MATCH.toString() ||
                        sportTag == LiveDataTypes.VOLLEYBALL_GAME.toString() ||
                        sportTag == LiveDataTypes.BEACH_VOLLEY_GAME.toString() -> {
                    LiveGameExtraScoreViewModel(
                        game,
                        "${league.regionCaption} - ${league.competitionHistoryCaption}",
                        sportTag,
                        lastGameInLeague,
                        betItemToOddsTransformation,
                        isGameFavourite,
                        isLastLeagueInSports,
                        liveExtraScoreConformer,
                        true,
                        league.regionImageId,
                        betViewKeyTunerMarkets?.get(sportTag)
                    )
                }
                else -> {
                    // The default row is used for any other tag, including a null sportTag.
                    LiveGameViewModel(
                        game,
                        "${league.regionCaption} - ${league.competitionHistoryCaption}",
                        sportTag,
                        lastGameInLeague,
                        betItemToOddsTransformation,
                        isGameFavourite,
                        isLastLeagueInSports,
                        liveGameDefaultBallConformer,
                        true,
                        league.regionImageId,
                        betViewKeyTunerMarkets?.get(sportTag)
                    ).apply {
                        // Compares the parsed score against the stored baseline and stores a
                        // baseline when needed. scored becomes the team that just scored, or null.
                        if (sportTag == LiveDataTypes.SOCCER_MATCH.toString()) {
                            this.scored = CurrentScore(
                                scoreHomeAway.first?.toIntOrNull(),
                                scoreHomeAway.second?.toIntOrNull()
                            ).let(checkMatchesForScoredGoalsModel(game.betContextId))
                                .let(updateMatchesGoalsModel())?.scoreTeam
                        }
                    }
                }
            }

            gamesList.add(liveInPlayItem)
            // A null isHighlighted counts as not highlighted.
            if (game.isHighlighted == true) {
                highlightedGamesList.add(liveInPlayItem)
            }
        }
        return Pair(gamesList, highlightedGamesList)
    }

    /**
     * Returns a step that pairs the id with the score. If no baseline is stored, the score passes
     * through unmarked. If any side of the baseline or of the new score is null, it yields null.
     * Otherwise it marks the side that went up compared with the baseline. Example: baseline 1-0
     * and new score 2-0 marks HOME. The baseline itself is not changed here.
     */
    private fun checkMatchesForScoredGoalsModel(betContextId: Int?) = { score: CurrentScore ->
        if (soccerScores.containsKey(betContextId)) {
            val scoreHome = soccerScores[betContextId]?.scoreHome
            val scoreAway = soccerScores[betContextId]?.scoreAway
            val scoreHomeTemp = score.home
            val scoreAwayTemp = score.away

            // returns null when a stored or a new score is missing
            if (scoreHome == null || scoreAway == null || scoreHomeTemp == null || scoreAwayTemp == null) {
                null
            } else {

                // marks the team whose score went up
                if (scoreHome < scoreHomeTemp) {
                    score.scoreTeam = ScoreTeam.HOME
                }
                // Checked after home, so when both sides went up (baseline 1-0, new score 2-1),
                // AWAY wins.
                if (scoreAway < scoreAwayTemp) {
                    score.scoreTeam = ScoreTeam.AWAY
                }
                // The baseline stays as it is while it remains valid. Each rebuild compares
                // against that same baseline, so the scoring side stays marked until
                // updateMatchesGoalsModel replaces the entry.
                Pair(betContextId, score)
            }
        } else Pair(betContextId, score)
    }

    // stores the score of a game that is not yet tracked, or refreshes it once the stored one is no longer valid
    private fun updateMatchesGoalsModel() = { scores: Pair<Int?, CurrentScore>? ->
        scores?.run {
            val betContextId = scores.first
            val goals = scores.second
            // A null pair skips storing entirely and yields null. A null id is never stored.
            // Otherwise the new score is stored with the current time when there is no entry yet
            // or when isValid() reports the entry as no longer valid.
            with(soccerScores[betContextId]) {
                if ((this == null || !this.isValid()) && betContextId != null) {
                    soccerScores[betContextId] =
                        LocalSoccerScores(
                            goals.home,
                            goals.away,
                            System.currentTimeMillis()
                        )
                }
            }
            // Returns the score together with the scoreTeam that the check set, which the caller
            // then reads.
            goals
        }
    }
}
