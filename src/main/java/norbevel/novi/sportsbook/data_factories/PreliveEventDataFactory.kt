package norbevel.novi.sportsbook.data_factories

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

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.GroupType
import novi.norbevel.library.sportsbook.pages.EditCouponPage

class PreliveEventDataFactory(
	val exactScoreManager: ExactScoreManager,
) : DataFactoryMarketsConformer<PreliveMarketViewModel> {

	private val betsToUIModelTransformation = { bets: BetItemsModel ->
		BetItemUIModel(
			eventItems = bets.oddRepresentationData.eventItems.map { it?.toUIModel() },
			showMoreText = (bets.oddRepresentationData.pagination?.remainingOddsCount?.toInt() ?: 0).run {
				// The "show all N" text appears only when odds remain and the mode is null or 0;
				// mode 1 shows the "show less" text instead.
				if (this > 0) {
					if (bets.oddRepresentationData.mode == null || bets.oddRepresentationData.mode == 0) {
						"${stringIds.showAll} $this"
					} else {
						null
					}
				} else {
					null
				}
			},
			showLessText =
			if (bets.oddRepresentationData.mode == 1) {
				stringIds.showLess
			} else {
				null
			},
			showMarginInfo = bets.margin

		)
	}

	private fun betItemToOddsTransformation(isSinge: Boolean): (BetItem) -> PreliveOddViewModel = { betItem ->
		PreliveOddViewModel(
			oddsValueText = betItem.price.toString(),
			oddsNameText = if (isSinge) betItem.getDynamicName(null) else betItem.getDynamicName(),
			isActive = betItem.active,
			eventId = betItem.eventId,
			marketId = betItem.marketId,
			adsBetItem = betItem
		)
	}

	private val betItemToSpecialOddTransformation = { betItem: BetItemsModel ->
		SpecialBetItemModel(
			eventItems = betItem.oddRepresentationData.eventItems,
			marketName = betItem.oddRepresentationData.eventItems.first()?.lastNonNullCaption(),
			betContextType = SpecialBetContextType.DEFAULT
		)
	}

	private val betItemSpecialToOddsTransformation = { betItem: BetItem ->
		SpecialLiveOddViewModel(
			oddsValueText = betItem.price.toString(),
			oddsNameText = betItem.getDynamicName(),
			isActive = betItem.active,
			adsBetItem = betItem
		)
	}

	fun addEmptyViewToRelatedBSIfEmpty(): (List<Any>) -> List<Any> = { items ->
		if (items.isEmpty()) {
			// The empty placeholder takes the place of an empty list so the screen always has at
			// least one row.
			listOf(EmptyViewModel())
		} else {
			items
		}
	}

	override fun handleMarketArrowClick() = super.handleMarketArrowClick()
	override fun setMarkets() = super.setMarkets()

	override var markets: List<PreliveMarketViewModel>? = null

	fun updateExactMarketModel(refreshTrigger: () -> Unit) = { exactScoreModelToUpdate: Triple<ExactScoreModel, ClickOrigin?, Boolean> ->
		exactScoreManager.updateExactMarketModel(refreshTrigger)
			.invoke(exactScoreModelToUpdate)
	}

	fun cleanExactScoreModels() = exactScoreManager.cleanExactScoreModels()

	private fun getLeagueLabel() = { eventData: EventMarketViewModel? ->
		"${eventData?.categoryName} / ${eventData?.tournamentName}"
	}

	fun getHeaderModel(isSpecialMatch: Boolean): (EventMarketViewModel?) -> EventHeaderModel? = { eventData: EventMarketViewModel? ->
		eventData?.let {
			EventHeaderModel(
				event = getLeagueLabel()(it),
				competitors = getHomeAwayCompetitors(it),
				tooltipText = getTooltipText(it),
				analyticsURL = getAnalyticsURL(it),
				startTime = it.startTime,
				hasNotificationList = it.hasNotificationList,
				startTimeUTC = it.startTimeUTC,
				event1ImageId = it.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
				event2ImageId = it.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
				regionImageURL = SportsUtils.getImageUrl(it.regionImageId),
				event1ImageURL = SportsUtils.getImageUrl(it.additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
				event2ImageURL = SportsUtils.getImageUrl(it.additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
				isSpecialMatch = isSpecialMatch,
				eventSysName = it.eventSysname,
				caption = it.caption,
				hasEnrichedStats = it.hasEnrichedStats,
				eventsHomeTeamID = it.competitors?.homeTeam?.teamId,
				eventsAwayTeamID = it.competitors?.awayTeam?.teamId,
				competitionHistoryBetContextId = it.competitionHistoryBetContextId,
			)
		}
	}

	private fun getFilters(
		selectedFilter: MarketFilterViewModel?,
		eventData: EventMarketViewModel,
		mode: () -> BetBuilderModeState,
		isSpecialMatch: Boolean,
		callBackChangeSelectedFilter: (MarketFilterViewModel) -> Unit,
	): (List<Any>) -> Pair<List<Any>, MarketFilterViewModel> =
		{ markets: List<Any> ->
			val marketFilters = getMarketFilters(mode() == BetBuilderModeState.BET_BUILDER_ON, isSpecialMatch).invoke(eventData)
			val marketFiltersUpdated = markets.filterIsInstance<MarketViewModel>().map { market ->
				market.categoryName
			}.toSet().toList()

			val selectedFilterReset = when {
				// Turning on bet builder forces the personal-selections filter, and turning it off
				// moves away from that filter to all markets; the choice is rebuilt on each call.
				mode() == BetBuilderModeState.BET_BUILDER_ON && selectedFilter?.sysname != MarketCategoryType.PersonalSelections.sysname -> MarketFilterViewModel(
					text = stringIds.personalSelections,
					sysname = MarketCategoryType.PersonalSelections.sysname,
					selectFilterAction = callBackChangeSelectedFilter
				)

				mode() == BetBuilderModeState.BET_BUILDER_OFF && selectedFilter?.sysname == MarketCategoryType.PersonalSelections.sysname -> MarketFilterViewModel(
					text = getMarketCategoryName(MarketCategoryType.AllMarkets),
					sysname = MarketCategoryType.AllMarkets.sysname,
					selectFilterAction = callBackChangeSelectedFilter
				)

				else -> selectedFilter
			}

			val filters = mutableListOf(
				selectedFilterReset?.copy(selectFilterAction = callBackChangeSelectedFilter)
						?: MarketFilterViewModel(
							text = getMarketCategoryName(MarketCategoryType.AllMarkets),
							sysname = MarketCategoryType.AllMarkets.sysname,
							selectFilterAction = callBackChangeSelectedFilter
						)
			)
				.plus(marketFilters.filter {
					// Filters are matched by display text, so two categories that share a name
					// would both stay or both go.
					it.text in marketFiltersUpdated.map { categoryNameItem ->
						if (categoryNameItem != null) {
							getMarketCategoryName(MarketCategoryType.getBySysname(categoryNameItem))
						} else {
							categoryNameItem
						}
					}
				}
					.map {
						it.copy(
							badge = it.getBadgeValue(markets.filterIsInstance<MarketViewModel>())
								.takeIf { it >= 1 }, selectFilterAction = callBackChangeSelectedFilter
						)
					})
			Pair(markets, filters.first())
		}


	private fun getMarketFilters(
		isBetBuilderActive: Boolean = false,
		isSpecialMatch: Boolean,
	): (EventMarketViewModel) -> List<MarketFilterViewModel> = { eventWithMarkets ->
		if (isSpecialMatch) {
			val betContexts: List<SpecialBetContextType> =
				if (!isBetBuilderActive) {
					eventWithMarkets.billionairesContextType.map {
						SpecialBetContextType.getBySysname(it)
					}
				} else {
					eventWithMarkets.prelivePersonalSelectionCategoriesByBetContextType?.map {
						SpecialBetContextType.getBySysname(it)
					} ?: emptyList()
				}

			betContexts.map { context ->
				MarketFilterViewModel(
					text = getSpecialMatchContextName(context),
					sysname = context.name
				)
			}
		} else {
			val marketCategories: List<String?> =
				if (!isBetBuilderActive) {
					// Each sysname appears once among the filters, but a null category still goes
					// to getByCategoryType.
					eventWithMarkets.markets.map {
						it?.categorySysName
					}
				} else {
					eventWithMarkets.prelivePersonalSelectionCategories
				}

			marketCategories
				.distinct()
				.map { categorySysname ->
					MarketFilterViewModel.getByCategoryType(categorySysname)
				}
		}
	}

	fun getViewItems(
		selectedFilter: MarketFilterViewModel?,
		eventData: EventMarketViewModel?,
		isSpecialMatch: Boolean = false,
		callBackChangeSelectedFilter: (MarketFilterViewModel) -> Unit,
		expandCondition: (MarketViewModel) -> Boolean,
		betBuilderMode: () -> BetBuilderModeState,
		isMarketFullyExpanded: ((Int?) -> Boolean)? = null,
	): (List<Any>) -> List<Any> = { items ->
		if (eventData == null) {
			items
		} else {
			(
				getFilters(selectedFilter, eventData, betBuilderMode, isSpecialMatch, callBackChangeSelectedFilter)
					curriedChain getMarkets(betBuilderMode, expandCondition, eventData, isSpecialMatch, isMarketFullyExpanded)
					curriedChain { it.first }
					curriedChain addKerobinderModel(eventData)
					curriedChain addEmptyViewToRelatedBSIfEmpty()
			).invoke(items)
		}
	}

	private fun addKerobinderModel(eventData: EventMarketViewModel): (List<Any>) -> List<Any> =
		{ items -> items }

	private fun getMarkets(
		mode: () -> BetBuilderModeState,
		expandCollapseCondition: (MarketViewModel) -> Boolean,
		eventModel: EventMarketViewModel,
		isSpecialMatch: Boolean,
		isMarketFullyExpanded: ((Int?) -> Boolean)? = null,
	) = { it: Pair<List<Any>, MarketFilterViewModel> ->
		val markets = it.first
		val selectedFilter = it.second
		(
			transformResponseToMarkets<PreliveMarketViewModel>(mode() == BetBuilderModeState.BET_BUILDER_ON) { transformationData ->
				transformationData.eventWithMarkets.markets.flatMap { market ->
					getMarketViewModel(
						expandedFilter = expandCollapseCondition,
						marketCategorySysName = market?.categorySysName,
						market = market,
						eventSysName = eventModel.eventSysname,
						isSpecialMatch = isSpecialMatch,
						marketTags = eventModel.marketTags,
						isMarketFullyExpanded = isMarketFullyExpanded,
						competitors = getHomeAwayCompetitors(eventModel)
					)
				}
			} curriedChain setMarkets()
				curriedChain addMarketsAndOddsToViewItems(markets, isSpecialMatch = isSpecialMatch)
		).invoke(eventModel)
		Pair(
			markets,
			selectedFilter
		)
	}


	private inline fun <reified T : MarketViewModel> transformResponseToMarkets(
		isBetBuilderActive: Boolean = false,
		crossinline transform: (MarketTransformationData) -> List<T>,
	): (EventMarketViewModel) -> List<T> = { eventWithMarkets: EventMarketViewModel ->
		val transformationData = MarketTransformationData(
			isBetBuilderActive = isBetBuilderActive,
			eventWithMarkets = eventWithMarkets,
			personalSelectionCategories = eventWithMarkets.prelivePersonalSelectionCategories,
			personalSelectionByContextType = eventWithMarkets.prelivePersonalSelectionCategoriesByBetContextType
		)
		transform(transformationData)
	}

	private fun getMarketViewModel(
		expandedFilter: (PreliveMarketViewModel) -> Boolean,
		marketCategorySysName: String?,
		market: EventMarketCategoryItemModel?,
		eventSysName: String?,
		isSpecialMatch: Boolean,
		marketTags: List<MarketTagItem>?,
		isMarketFullyExpanded: ((Int?) -> Boolean)? = null,
		competitors: Pair<String, String>? = null,
	): List<PreliveMarketViewModel> {

		val getBetItemModel =
			{ oddRepresentationData: OddRepresentationData<OddViewModel> -> BetItemsModel(oddRepresentationData = oddRepresentationData) }

		val setDisplayItemTransformation = if (isSpecialMatch) {
			betItemToSpecialOddTransformation
		} else {
			betsToUIModelTransformation
		}

		return if (market != null && market.groupType == GroupType.Single) {
			market.run {
				// Only the first bet view is read for the sysname and bet items; an empty betViews
				// list throws here, so Single markets are assumed to carry at least one view.
				val marketSysName = betViews.first().marketSysname
				val isExactScoreSingleMarket = exactScoreManager.isSysnameOnExactScoreSysnames()(marketSysName)
				// The exact-score model is built only for markets whose sysname the manager lists;
				// every other Single market gets null and renders as plain odds.
				val item = if (isExactScoreSingleMarket) {
					// A model already held by the manager is fetched with fresh bet items rather
					// than rebuilt, so state kept on it is carried over across refreshes.
					val exactScoreModel = if (exactScoreManager.isExactScoreModelOnList()(marketSysName)) {
						exactScoreManager.fetchExactScoreModel(marketSysName)(betViews.first().betItems.filterNotNull())
					} else {
						val exactScoreBetItems = betViews.first().betItems.filterNotNull()
						exactScoreManager.getExactScoreInfo(marketSysName)(exactScoreBetItems)
							.run {
								// The triple comes back as home value, away value, selected bet
								// item, but the constructor takes the away value before the home
								// value; keep this order in step with the ExactScoreModel
								// parameter list.
								val (homeValue, awayValue, selectedBetItem) = this
								val homeTeam = competitors?.let { it.getHome() }
								val awayTeam = competitors?.let { it.getAway() }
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
								).apply { exactScoreManager.getSetUpExactScoreModels()(this) }
							}
					}
					exactScoreModel
				} else {
					null
				}

				val showMoreCount = market.showMore
				// Exact-score markets never count as over the limit, so they get no show-more
				// control. With showMore "5" and 8 bet items in the first view the market is over
				// the limit; with 8 and 8 it is not.
				val isMarketOverLimit =
					if (showMoreCount != null) {
						(showMoreCount.toInt() < (market.betViews.first().betItems?.size ?: 0)) && isExactScoreSingleMarket.not()
					} else {
						false
					}

				val shouldShowMoreText =
					if (isMarketFullyExpanded == null || isMarketFullyExpanded(market.id) || !isMarketOverLimit || isExactScoreSingleMarket) {
						null
					} else {
						market.showMore
					}

				betViews.map { eventBetViewModel ->
					val showMore = isMarketOverLimit
					// A selected bet item is passed on only while the exact-score grid is hidden;
					// it also switches the odd names to the single-caption form.
					val marketItem = item.takeIf { it?.showExactScore?.not() == true }?.selectedBetItem

					PreliveMarketViewModel(
						market = marketCategorySysName ?: "",
						eventName = eventBetViewModel.caption,
						eventOdds = eventBetViewModel.getDisplayFormattedBetItems(
							oddToDataModelTransformation = if (isSpecialMatch) {
								betItemSpecialToOddsTransformation
							} else {
								betItemToOddsTransformation(marketItem != null)
							},
							betsToUIModelTransformation = setDisplayItemTransformation,
							betItemToContentModel = getBetItemModel,
							withFooter = true,
							oddRepresentationFactory = oddRepresentationFactory,
							expansionEnabled = showMore,
							showMorePosition = shouldShowMoreText,
							selectedBetItem = marketItem
						) as List<BetItemUIModel>,
						marketTag = marketTags?.filter { it.marketId == eventBetViewModel.marketId },
						eventSysname = eventSysName,
						isSpecialMatch = isSpecialMatch,
						sysName = "${eventBetViewModel.marketId}",
						isMarketShowingAll = isMarketFullyExpanded?.invoke(market.id) ?: false,
						isMarketOverLimit = showMore,
						marketId = market.id,
						marketSysname = eventBetViewModel.marketSysname,
						exactScoreModel = item,

					).apply {
						// The expansion state is set after the model is built, because the
						// condition reads the finished model.
						expandedCollapsedState =
							if (expandedFilter(this)) ExpandedCollapsedState.EXPANDED else ExpandedCollapsedState.COLLAPSED
					}
				}
			}
		} else {
			val item = if (isSpecialMatch) {
				betItemSpecialToOddsTransformation
			} else {
				betItemToOddsTransformation(false)
			}
			// Odds from every bet view are flattened into one list, and only the last view is
			// flagged as the last item so that only it draws the closing divider.
			val eventOdds: List<Any>? = market?.betViews?.withIndex()?.flatMap { value ->
				value.value.getDisplayFormattedBetItems(
					oddToDataModelTransformation = item,
					betsToUIModelTransformation = setDisplayItemTransformation,
					betItemToContentModel = getBetItemModel,
					isLastItem = (value.index == market.betViews.lastIndex),
					oddRepresentationFactory = oddRepresentationFactory
				) as List<BetItemUIModel>
			}
			val showMoreCount = market?.showMore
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


			val shownBetViews = market?.betViews?.map { it.marketId }
			val filteredMarketTags =
				marketTags?.filter {
					// Only tags whose marketId matches one of this market's bet views are kept; a
					// null market yields an empty list, not null.
					shownBetViews != null && it.marketId in shownBetViews
				}

			// Non-Single markets, and a null market, always give exactly one view model; Single
			// markets give one per bet view.
			mutableListOf(
				PreliveMarketViewModel(
					market = marketCategorySysName ?: "",
					eventName = market?.caption ?: market?.betViews?.firstOrNull()?.caption,
					sysName = "${market?.id}",
					eventOdds = filteredEventOdds,
					eventSysname = eventSysName,
					marketTag = filteredMarketTags,
					isSpecialMatch = isSpecialMatch,
					isMarketShowingAll = isMarketFullyExpanded?.invoke(market?.id) ?: false,
					isMarketOverLimit = isMarketOverLimit,
					marketId = market?.id,
					marketSysname = market?.betViews?.firstOrNull()?.marketSysname,
					exactScoreModel = null
				).apply {
					expandedCollapsedState =
						if (expandedFilter(this)) ExpandedCollapsedState.EXPANDED else ExpandedCollapsedState.COLLAPSED
				}
			)
		}
	}

	fun getDropdownList(isCurrentlyDisplayedCondition: (Int) -> Boolean) = { couponPage: EditCouponPage ->
		if (couponPage.hasEventWithAlerts) {
			listOf(
				EditCouponHeaderModel(couponPage),
				*couponPage.eventBags.map { eventBag ->
					EditCouponEventAlertModel(eventBag)
				}.toTypedArray(),
				CouponListDescriptionModel(),
				EventDropDownViewModel(
					eventData = couponPage,
					isCurrentlyDisplayed = isCurrentlyDisplayedCondition
				)
			)
		} else {
			listOf(
				EventDropDownViewModel(
					eventData = couponPage,
					isCurrentlyDisplayed = isCurrentlyDisplayedCondition
				)
			)
		}
	}

	fun minFunds() = 100.0

	companion object {
		const val BET_REQUEST = "BET_REQUEST"
	}

	private val oddRepresentationFactory = OddRepresentationFactory()
}
