/*
 * Builds the display data for a prelive event screen: the event header, the market filter tabs,
 * the market rows with their odds, and the coupon dropdown list. Most public methods return
 * functions rather than results, so callers can chain steps that each take the running list of
 * view items and return it extended. getMarkets chains a category transform, null-to-empty
 * handling, setMarkets() and the step that appends markets and odds, and it applies the chain to
 * the event. Exact-score models live in the shared exactScoreManager and persist across rebuilds
 * until cleanExactScoreModels is called. getMarketViewModel turns one market category item into
 * PreliveMarketViewModel rows.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.managers.ExactScoreManager
import norbevel.novi.sportsbook.models.BetBuilderModeState
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.SpecialBetItemModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.ui.models.exact_score.ClickOrigin
import norbevel.novi.sportsbook.ui.models.exact_score.ExactScoreModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveMarketViewModel
import norbevel.novi.sportsbook.ui.views.OddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.ui.views.SpecialLiveOddViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.getAnalyticsURL
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getTooltipText
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.models.PreliveBetItemModel

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.GroupType
import novi.norbevel.library.sportsbook.pages.EditCouponPage

/**
 * The exactScoreManager passed in here is the only state shared with other components, so
 * exact-score selections survive rebuilds that go through the same manager.
 */
class PreliveEventDataFactory(
	val exactScoreManager: ExactScoreManager,
) : DataFactoryMarketsConformer<PreliveMarketViewModel> {

	/**
	 * Used as the display-item transform for ordinary matches; special matches use
	 * betItemToSpecialOddTransformation instead.
	 */
	private val betsToUIModelTransformation = { bets: BetItemsModel -> PreliveBetItemModel(bets) }

	/**
	 * getMarketViewModel passes true only for a single-group market whose exact-score model exists
	 * with showExactScore false, so that its selected bet item is rendered.
	 */
	private fun betItemToOddsTransformation(isSinge: Boolean): (BetItem?) -> PreliveOddViewModel = BetItemToOddsMapper(isSinge)

	private val betItemToSpecialOddTransformation = BetItemToSpecialOddMapper

	private val betItemSpecialToOddsTransformation = SpecialBetItemToOddsMapper

	fun addEmptyViewToRelatedBSIfEmpty(): (List<Any>) -> List<Any> = EmptyViewAppender

	/**
	 * Both overrides call the default implementations in DataFactoryMarketsConformer.
	 */
	override fun handleMarketArrowClick() = super.handleMarketArrowClick()
	override fun setMarkets() = super.setMarkets()

	/**
	 * Starts empty and holds the market list from the most recent build.
	 */
	override var markets: List<PreliveMarketViewModel> = emptyList()

	/**
	 * Each call of the returned function asks the manager for a fresh updater bound to
	 * refreshTrigger and applies it straight away to the model, click origin and flag triple.
	 */
	fun updateExactMarketModel(refreshTrigger: () -> Unit) = { exactScoreModelToUpdate: Triple<ExactScoreModel, ClickOrigin?, Boolean?> ->
		exactScoreManager.updateExactMarketModel(refreshTrigger)
			.invoke(exactScoreModelToUpdate)
	}

	fun cleanExactScoreModels() = exactScoreManager.cleanExactScoreModels()

	/**
	 * A null event yields an empty label instead of null.
	 */
	private fun getLeagueLabel() = { eventData: EventMarketViewModel? ->
		eventData?.getLeague().orEmpty()
	}

	/**
	 * A null event yields a null header. Missing captions or a missing competitor pair give a
	 * badge id of 0, and the badge URLs are built from that same 0.
	 */
	fun getHeaderModel(isSpecialMatch: Boolean): (EventMarketViewModel?) -> EventHeaderModel? = { eventData: EventMarketViewModel? ->
		eventData?.let {
			EventHeaderModel(
				league = getLeagueLabel()(it),
				homeAwayNames = it.getHomeAwayCompetitors().orEmptyNames(),
				tooltipText = it.getTooltipText(),
				analyticsURL = it.getAnalyticsURL(),
				startTime = it.startTime,
				hasNotificationList = it.hasNotificationList,
				date = it.startTimeUTC,
				homeBadge = it.getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0,
				awayBadge = it.getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0,
				regionImageUrl = SportsUtils.getImageUrl(it.regionImageId),
				homeBadgeUrl = SportsUtils.getImageUrl(it.getAdditionalCaptions()?.twoCompetitors?.competitor1ImageId ?: 0),
				awayBadgeUrl = SportsUtils.getImageUrl(it.getAdditionalCaptions()?.twoCompetitors?.competitor2ImageId ?: 0),
				isSpecialMatchHeader = isSpecialMatch,
				eventSysName = it.eventSysname,
				caption = it.caption,
				hasEnrichedStats = it.hasEnrichedStats,
				homeTeamId = it.competitors?.homeTeam?.teamId,
				awayTeamId = it.competitors?.awayTeam?.teamId,
				competitionHistoryBetContextId = it.competitionHistoryBetContextId,
			)
		}
	}

	/**
	 * Adds the filter tab of the event to the items and hands on the selected filter.
	 */
	internal fun getFilters(
		selectedFilter: MarketFilterViewModel?,
		eventData: EventMarketViewModel,
		mode: () -> BetBuilderModeState?,
		isSpecialMatch: Boolean,
		callBackChangeSelectedFilter: (MarketFilterViewModel?) -> Unit,
	): (List<Any>) -> Pair<MutableList<Any>, MarketFilterViewModel?> = { items ->
		FiltersMapper(eventData, mode, this, isSpecialMatch, callBackChangeSelectedFilter, selectedFilter)(items as MutableList<Any>)
	}

	/**
	 * isBetBuilderActive defaults to false, so callers that omit it get the list without bet
	 * builder mode.
	 */
	internal fun getMarketFilters(
		isBetBuilderActive: Boolean = false,
		isSpecialMatch: Boolean,
	): (EventMarketViewModel) -> List<MarketFilterViewModel> = MarketFilterListMapper(isBetBuilderActive, isSpecialMatch)

	/**
	 * The builder is returned as the item transform itself. Arguments are captured at this call,
	 * so a changed filter or event needs a new call.
	 */
	fun getViewItems(
		selectedFilter: MarketFilterViewModel?,
		eventData: EventMarketViewModel?,
		isSpecialMatch: Boolean = false,
		callBackChangeSelectedFilter: (MarketFilterViewModel?) -> Unit,
		expandCondition: (MarketViewModel) -> Boolean,
		betBuilderMode: () -> BetBuilderModeState,
		isMarketFullyExpanded: (Int?) -> Boolean,
	): (List<Any>) -> List<Any> = PreliveViewItemsBuilder(
		eventData,
		isSpecialMatch,
		this,
		selectedFilter,
		betBuilderMode,
		callBackChangeSelectedFilter,
		expandCondition,
		isMarketFullyExpanded
	)

	/**
	 * Returns the items unchanged.
	 */
	internal fun addKerobinderModel(eventData: EventMarketViewModel): (List<Any>) -> List<Any> =
		{ items -> items }

	/**
	 * Builds the market rows of every category of the event, stores them as the current markets and
	 * adds them, with their odds, to the items.
	 */
	internal fun getMarkets(
		mode: () -> BetBuilderModeState?,
		expandCollapseCondition: (MarketViewModel) -> Boolean,
		eventModel: EventMarketViewModel,
		isSpecialMatch: Boolean,
		isMarketFullyExpanded: (Int?) -> Boolean,
	) = { it: Pair<MutableList<Any>, MarketFilterViewModel?> ->
		val (viewItems, selectedFilter) = it
		(
			MarketCategoriesTransform(
				mode() == BetBuilderModeState.BET_BUILDER_ON,
				this,
				{ market -> expandCollapseCondition(market as MarketViewModel) },
				isSpecialMatch,
				eventModel
			) { marketId -> isMarketFullyExpanded(marketId as Int?) }
				curriedChain { markets: List<PreliveMarketViewModel>? -> markets.orEmpty() }
				curriedChain setMarkets()
				curriedChain addMarketsAndOddsToViewItems(viewItems, isSpecialMatch = isSpecialMatch)
		).invoke(eventModel)
		Pair(viewItems, selectedFilter)
	}

	/**
	 * A market whose group type is Single yields one row per bet view. Any other market, including
	 * a null one, yields exactly one row that merges the odds of all its bet views.
	 */
	internal fun getMarketViewModel(
		expandedFilter: (PreliveMarketViewModel) -> Boolean,
		marketCategorySysName: String?,
		market: EventMarketCategoryItemModel?,
		eventSysName: String?,
		isSpecialMatch: Boolean,
		marketTags: List<MarketTagItem>?,
		isMarketFullyExpanded: ((Int?) -> Boolean)? = null,
		additionalCaptions: Pair<String?, String?>? = null,
	): List<PreliveMarketViewModel> {

		val getBetItemModel = BetItemModelTransform

		// The same choice of display transform applies in both branches below.
		val setDisplayItemTransformation = if (isSpecialMatch) {
			betItemToSpecialOddTransformation
		} else {
			betsToUIModelTransformation
		}

		return if (market != null && market.groupType == GroupType.Single) {
			market.run {
				// Requires at least one bet view, since first() throws on an empty list.
				val marketSysName = betViews.first().marketSysname
				val isExactScoreSingleMarket = exactScoreManager.isSysnameOnExactScoreSysnames(marketSysName)
				val item = if (isExactScoreSingleMarket) {
					// A model already in the manager is reused so the user's choice is kept.
					// Otherwise a new one is built and registered through setUpExactScoreModels,
					// so the next rebuild takes the reuse path.
					val exactScoreModel = if (exactScoreManager.isExactScoreModelOnList(marketSysName)) {
						exactScoreManager.fetchExactScoreModel(marketSysName)(betViews.first().getBetItems().filterNotNull())
					} else {
						val exactScoreBetItems = betViews.first().getBetItems().filterNotNull()
						exactScoreManager.getExactScoreInfo(marketSysName)(exactScoreBetItems)
							.run {
								val (homeValue, awayValue, selectedBetItem) = this
								val homeTeam = additionalCaptions?.first
								val awayTeam = additionalCaptions?.second
								ExactScoreModel(
									marketSysName,
									false,
									homeTeam,
									awayTeam,
									awayValue,
									homeValue,
									true,
									false,
									true,
									false,
									exactScoreBetItems,
									selectedBetItem,
									false
								).apply { exactScoreManager.setUpExactScoreModels(this) }
							}
					}
					exactScoreModel
				} else {
					null
				}

				val showMoreCount = market.showMore
				// The market counts as over the limit when the show-more count is below the number
				// of bet items, for example a count of 3 with 5 items, and never for an
				// exact-score market.
				val isMarketOverLimit =
					if (showMoreCount != null) {
						(showMoreCount.toInt() < (market.betViews.first().getBetItems()?.size ?: 0)) && isExactScoreSingleMarket.not()
					} else {
						false
					}

				// Null hides the show-more text. This happens when no expansion callback is given,
				// when the market is already fully expanded, when it is under the limit, or when
				// it is an exact-score market.
				val shouldShowMoreText =
					if (isMarketFullyExpanded == null || isMarketFullyExpanded(market.id) || !isMarketOverLimit || isExactScoreSingleMarket) {
						null
					} else {
						market.showMore
					}

				betViews.map { eventBetViewModel ->
					val showMore = isMarketOverLimit
					// The selected bet item is only passed on when an exact-score model exists and
					// its showExactScore is false. Otherwise marketItem is null, and the odds
					// mapper gets false.
					val marketItem = item.takeIf { it?.showExactScore?.not() == true }?.selectedBetItem

					PreliveMarketViewModel(
						marketCategorySysName = marketCategorySysName ?: "",
						marketCaption = eventBetViewModel.caption,
						eventSysName = eventSysName,
						betItemsModelList = eventBetViewModel.getDisplayFormattedBetItems(
							oddsTransformation = if (isSpecialMatch) {
								betItemSpecialToOddsTransformation
							} else {
								betItemToOddsTransformation(marketItem != null)
							},
							betItemTransformation = setDisplayItemTransformation,
							betItemModelTransformation = getBetItemModel,
							isSingle = true,
							oddsFactory = oddRepresentationFactory,
							hasShowMoreAction = showMore,
							itemsToShow = shouldShowMoreText,
							betItem = marketItem
						) as List<BetItemUIModel>,
						marketTagItems = marketTags?.filter { it.marketId == eventBetViewModel.marketId },
						showMoreId = market.id,
						isSpecialMatch = isSpecialMatch,
						id = "${eventBetViewModel.marketId}",
						isFullyExpanded = isMarketFullyExpanded?.invoke(market.id) ?: false,
						hasShowMoreAction = showMore,
						marketSysName = eventBetViewModel.marketSysname,
						exactScoreModel = item,

					).apply {
						// Set after construction because the caller's filter inspects the finished
						// model.
						expandedCollapsedState =
							if (expandedFilter(this)) ExpandedCollapsedState.EXPANDED else ExpandedCollapsedState.COLLAPSED
					}
				}
			}
		} else {
			// Grouped markets always build the odds mapper with false.
			val item = if (isSpecialMatch) {
				betItemSpecialToOddsTransformation
			} else {
				betItemToOddsTransformation(false)
			}
			// Concatenates the odds of every bet view in order. isLastItem is true only for the
			// last one. A null market leaves eventOdds null.
			val eventOdds: List<BetItemUIModel>? = market?.betViews?.withIndex()?.flatMap { value ->
				value.value.getDisplayFormattedBetItems(
					oddsTransformation = item,
					betItemTransformation = setDisplayItemTransformation,
					betItemModelTransformation = getBetItemModel,
					isLastItem = (value.index == market.betViews.lastIndex),
					oddsFactory = oddRepresentationFactory
				) as List<BetItemUIModel>
			}
			val showMoreCount = market?.showMore
			// For example, a show-more count of 4 with 6 merged odds marks the market as over the
			// limit. The odds are then cut to 4 unless it is fully expanded.
			val isMarketOverLimit =
				if (showMoreCount != null) {
					(showMoreCount.toInt() < (eventOdds?.size ?: 0))
				} else {
					false
				}
			// Cut the odds to the show-more limit unless the market is fully expanded
			val filteredEventOdds =
				if (isMarketFullyExpanded != null && !isMarketFullyExpanded(market?.id) && isMarketOverLimit && showMoreCount != null) {
					eventOdds?.take(showMoreCount.toInt())
				} else {
					eventOdds
				}


			// Keeps only the tags whose marketId belongs to one of this market's bet views. If
			// market is null but tags are given, the filter returns an empty list.
			val shownBetViews = market?.betViews?.map { it.marketId }
			val filteredMarketTags =
				marketTags?.filter {
					shownBetViews != null && it.marketId in shownBetViews
				}

			// Always a one-element list. A null market produces the id and showMoreId values
			// "null" and null.
			mutableListOf(
				PreliveMarketViewModel(
					marketCategorySysName = marketCategorySysName ?: "",
					marketCaption = market?.caption ?: market?.betViews?.firstOrNull()?.caption,
					eventSysName = eventSysName,
					id = "${market?.id}",
					betItemsModelList = filteredEventOdds,
					showMoreId = market?.id,
					marketTagItems = filteredMarketTags,
					isSpecialMatch = isSpecialMatch,
					isFullyExpanded = isMarketFullyExpanded?.invoke(market?.id) ?: false,
					hasShowMoreAction = isMarketOverLimit,
					marketSysName = market?.betViews?.firstOrNull()?.marketSysname,
					exactScoreModel = null
				).apply {
					// Same rule as the single-group branch: the caller's filter decides the state
					// after the model is built.
					expandedCollapsedState =
						if (expandedFilter(this)) ExpandedCollapsedState.EXPANDED else ExpandedCollapsedState.COLLAPSED
				}
			)
		}
	}

	/**
	 * A null result from the mapper becomes an empty list, so callers never receive null.
	 */
	fun getDropdownList(isCurrentlyDisplayedCondition: (Int) -> Boolean): (EditCouponPage) -> List<Any> = { couponPage ->
		DropdownListMapper(isCurrentlyDisplayedCondition)(couponPage).orEmpty()
	}

	fun minFunds() = 100.0

	companion object {
		const val BET_REQUEST = "BET_REQUEST"
	}

	/**
	 * This single instance formats the odds in both branches of getMarketViewModel. It is
	 * initialised during construction, so it is ready before any method runs, even though it is
	 * declared last.
	 */
	private val oddRepresentationFactory = OddRepresentationFactory()
}
