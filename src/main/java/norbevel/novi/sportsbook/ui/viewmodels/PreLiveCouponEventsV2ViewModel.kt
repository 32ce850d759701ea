/*
 * Drives a pre-live coupon screen by keeping the set of chosen leagues, picking one as selected,
 * and loading that league's tabs and events through lazily built controllers. optionToFetchData
 * starts a level-two menu request. Its response fills each league's related leagues and tabs, then
 * selects a league through handleOneItemClicked or handleListItems. Tab data is fetched into
 * localDataReference, a CouponTempLocalData snapshot that every controller callback updates, and
 * postData converts that snapshot on the IO dispatcher into the pager list. Views read results
 * through pairs of observe and stop methods, and the expand, collapse and chip actions are
 * returned as lambdas that change the data factory and then call postData.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.shared_module.SpecialLeagues
import norbevel.novi.shared_module.SpecialLeaguesConformer
import norbevel.novi.sportsbook.BuildConfig
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.special_competition.CouponSubItemData
import norbevel.novi.sportsbook.data_factories.special_competition.CouponTempLocalData
import norbevel.novi.sportsbook.data_factories.special_competition.PreLiveCouponEventsV2DataFactory
import norbevel.novi.sportsbook.data_factories.special_competition.StateLeague
import norbevel.novi.sportsbook.data_factories.special_competition.StatesOfExpandCollapse
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.coupon.CouponMarketViews
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.local.prelive.BottomSheetModelItem
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelItem
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.TeamFormMatchesOtherRootData
import norbevel.novi.sportsbook.utils.delegates.CompetitionsConformerImpl
import norbevel.novi.sportsbook.utils.delegates.special_competition.CompetitionStage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.ExceptionsCode
import novi.norbevel.library.sportsbook.CouponLevelTwoController
import novi.norbevel.library.sportsbook.NoviException
import novi.norbevel.library.sportsbook.controllers.coupon.CouponGamesControllerV2
import novi.norbevel.library.sportsbook.controllers.coupon.CouponStatisticsController
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Screen state lives in plain fields that are written from the main thread and from the IO
 * coroutine in postData; only localDataReference is held in an AtomicReference.
 */
class PreLiveCouponEventsV2ViewModel(application: VelbetecApplication, private val dataFactory: PreLiveCouponEventsV2DataFactory) : BaseViewModel(application) {

    /**
     * Mirrors the last value posted to expandCollapseButtonState, so
     * setOpacityExpandCollapseButton and getIsExpandCollapseToggleEnabled can read it at once; it
     * is written only through setExpandCollapseAllButtonEnabled.
     */
    private var isExpandCollapseAllButtonEnabled = false
    /**
     * This is the tab's market view group id passed to the factory's expand and collapse calls. It
     * is set by setMarketViewGroupId (which ignores null and 0), by a successful plain tab
     * response and by a POPULAR_BETS sub item, and clearAll clears it.
     */
    private var subItemId: Int? = null  // used for expand / collapse and toggle
    var selectedTabPosition: Int?=0
    /**
     * True when more than one league was in allCouponLeagueItems at the last
     * setDefaultSelectedCoupon; while true, hasSpecialViewForThisLeagueEnabled always gives false.
     */
    var isMultipleView = false
        private set
    var competitionHistoryBetContextId: Int? = null
        private set
    /**
     * Market tuner selections keyed by string; set by updateMarkets and passed to
     * convertEditCoupon on every postData.
     */
    private var betViewKeyTunerMarkets: Map<String, Set<MarketTunerSysnameCaption>>? = null
    /**
     * Market view group id of the last selected league; handleListItems uses it to keep the same
     * league selected when the list is replaced.
     */
    private var selectedRecyclerLeagueMarketViewId: Int? = null
    /**
     * Rebuilt by prepareDataForBottomSheet and returned as is by fetchToolBarData; it becomes null
     * when no league is selected or the league has no sub items.
     */
    private var bottomSheetDataList: List<BottomSheetModelItem>? = listOf() // for bottomsheet data creation
    var tabSelected = true
    /**
     * Holds the tab index found for a chip or "more" click; clearAll posts null to it.
     */
    private var selectedPositionFromChip = SingleLiveEvent<Int?>() // this  used for chip navigation to another tab
    /**
     * The leagues currently in the coupon. Being a set, adding an equal model twice keeps one
     * entry; title lists and lookups by market view group id all read from it.
     */
    private var allCouponLeagueItems: MutableSet<CouponLeagueModel> = mutableSetOf()
    private var selectedCouponLeagueItem = MutableLiveData<CouponLeagueModel?>()

    /**
     * Pager content is the converted events list, a single LoadingModel while loading, or null
     * after clearAll; observeViewPagerFragmentData swaps in a new instance when tabSelected is
     * true.
     */
    private var viewPagerFragmentData = MutableLiveData<List<Any>?>()
    /**
     * Whether the toggle-all button currently stands for everything expanded; setToggleAll flips
     * it and updateIsExpanded recomputes it after each conversion.
     */
    private var isExpanded: Boolean = true
    /**
     * Pair of whether the special league view is on and which special league applies.
     */
    private var isSpecialViewMutable = MutableLiveData<Pair<Boolean, SpecialLeagues?>>()

    /**
     * Related leagues for the dropdown, after the factory adds an empty view when there are none.
     */
    private val leagueDropdownStream = MutableLiveData<List<Any>?>()

    /**
     * Snapshot of the fetched tab data. fetchDataForSelectedTabItem resets it before each fetch,
     * and callbacks replace it through updateAndGet; postData does nothing while it is null.
     */
    private val localDataReference: AtomicReference<CouponTempLocalData?> = AtomicReference(null)

    private val expandCollapseButtonState = MutableLiveData<Boolean?>()

    private val competitionsConformer: CompetitionsConformerImpl by lazy {
        CompetitionsConformerLambda()
    }
    /**
     * Finds a league in allCouponLeagueItems by market view group id; used both for removing a
     * league and for reselecting one from the title list.
     */
    private val returnTheMatchingItem = { marketViewGroupId: Int? ->
        dataFactory.returnTheMatchingItem(
            marketViewGroupId,
            allCouponLeagueItems,
        )
    }
    /**
     * Expands or collapses one league for the current subItemId, then rebuilds the pager data.
     */
    private val expandCollapseLeague: (Pair<Int, Int>) -> Unit = {
        dataFactory.expandCollapseLeague(subItemId).invoke(it)
        postData()
    }
    /**
     * Same for a group of ids: the set is widened to MutableSet<Int?> to fit the factory's
     * handler, which curriedChain joins with postData.
     */
    private val expandCollapseGroup: (Pair<Set<Int>, Int>) -> Unit = {
        (dataFactory.expandCollapseGroup(subItemId) curriedChain ::postData).invoke(it.first.toMutableSet<Int?>() to it.second)
    }

    /**
     * A special view is offered only for a single-league coupon whose group sysname
     * SpecialLeaguesConformer accepts under BuildConfig.HasNBASpecialViewInThisCountry.
     */
    private val hasSpecialViewForThisLeagueEnabled: (CouponLeagueModel) -> Boolean =
        { SpecialLeaguesConformer.hasThisLeagueSpecialView(it.marketViewGroupSysName, BuildConfig.HasNBASpecialViewInThisCountry) && !isMultipleView }
    /**
     * Invoked with a league in triggerSpecialViewObserver to pick its special league.
     */
    private val fetchSpecialLeague = FetchSpecialLeagueSelector


    /**
     * One controller per tab kind, each created on first use: plain events here, and top events,
     * popular bets, enhanced odds and teams below for the enriched tab.
     */
    private val couponPlainEventsControllerV2: CouponGamesControllerV2 by lazy {
        CouponPlainEventsControllerV2Lambda()
    }
    private val couponTopEventsControllerV2: CouponGamesControllerV2 by lazy {
        CouponTopEventsControllerV2Lambda()
    }
    private val couponsPopularBetsControllerV2: CouponGamesControllerV2 by lazy {
        CouponsPopularBetsControllerV2Lambda()
    }
    private val couponsEnhancedOddsControllerV2: CouponGamesControllerV2 by lazy {
        CouponsEnhancedOddsControllerV2Lambda()
    }
    private val couponsTeamsControllerV2: CouponGamesControllerV2 by lazy {
        CouponsTeamsControllerV2Lambda()
    }

    /**
     * The level-two menu controller serves both second-level fetch paths; the statistics
     * controller feeds only the enriched tab.
     */
    private val couponLevelTwoController: CouponLevelTwoController by lazy { CouponLevelTwoControllerLambda() }
    private val couponStatisticsController: CouponStatisticsController by lazy { CouponStatisticsControllerLambda() }


    /**
     * Keeps the field and the LiveData in step; postValue lets this run from the IO coroutine in
     * postData.
     */
    private fun setExpandCollapseAllButtonEnabled(value: Boolean) {
        isExpandCollapseAllButtonEnabled = value
        expandCollapseButtonState.postValue(value)
    }

    /**
     * These return the stored lambdas, so callers get the same instance on every call.
     */
    fun getExpandCollapseLeague(): (Pair<Int, Int>) -> Unit = expandCollapseLeague
    fun getExpandCollapseGroup(): (Pair<Set<Int>, Int>) -> Unit = expandCollapseGroup

    /**
     * Puts the screen into Loading before the base reset runs; clearAll ends with this call.
     */
    override fun resetData() {
        viewState = ViewState.Loading(null)
        super.resetData()
    }

    /**
     * Runs the base postData, then converts the current snapshot on the IO dispatcher; the
     * conversion also reads selectedCouponLeagueItem.value for the league image.
     */
    override fun postData() {
        super.postData()
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing is posted before a fetch has set a snapshot.
            val data = localDataReference.get() ?: return@launch
            dataFactory.convertEditCoupon(
                localModels = data,
                tooltip = null,
                competitionsConformer = competitionsConformer,
                betViewKeyTunerMarkets = betViewKeyTunerMarkets,
                leagueImageId = selectedCouponLeagueItem.value?.regionImageId
            ).let { (couponEventsUI, sizeOfCollapsedCompetitions) ->
                viewPagerFragmentData.postValue(couponEventsUI)
                // The second value of the conversion is the number of collapsed competitions, and
                // it decides the state of the toggle-all icon.
                updateIsExpanded(sizeOfCollapsedCompetitions)
            }
            // The button is enabled only when competitions exist and the enriched tab is not
            // selected, so an enriched tab that has competitions still gives false.
            val showExpandCollapseButton = data.competitionMarketViewModel?.isNotEmpty() == true && localDataReference.get()?.isEnrichedSelected != true
            setExpandCollapseAllButtonEnabled(showExpandCollapseButton)
        }
    }

    /**
     * Returns a handler that rebuilds the title list with the given title marked by its delete
     * state.
     */
    fun recreateRecyclerListAndSetSelectedItemToStateToBeDeletedOrNot(): (Pair<CouponTitleModelItem, StateLeague?>) -> Unit =

        {
            viewState = (
                ViewState.Loaded(
                    dataFactory.createTitleListDeleted(
                        allCouponLeagueItems,
                        it.first,
                        it.second,
                        isMultipleView
                    )
                )
            )
        }

    /**
     * Removes the league with this id from the set and passes it to the caller's callback, then
     * selects the first league left. Returns true when none remain; when the id matches nothing,
     * nothing is removed but the selection still moves to the first item.
     */
    fun removeDataAndReturnsIfItIsEmpty(
        marketViewGroupId: Int?,
        removeItemFromSelectedCouponItems: (CouponLeagueModel) -> Unit
    ): Boolean {
        returnTheMatchingItem(marketViewGroupId)?.also(removeItemFromTheAllCouponList())?.also(removeItemFromSelectedCouponItems)
        // When the set is empty this passes null, which only resets the stage selection.
        setDefaultSelectedCoupon(allCouponLeagueItems.firstOrNull())
        return allCouponLeagueItems.isEmpty()
    }

    internal fun removeItemFromTheAllCouponList(): (CouponLeagueModel) -> Unit =
        {
            allCouponLeagueItems.remove(it)
        }

    /**
     * Posts empty values to every stream and ends with resetData, so the screen shows Loading.
     * selectedRecyclerLeagueMarketViewId is kept, so a later handleListItems can reselect the same
     * league.
     */
    fun clearAll() {
        allCouponLeagueItems.clear()
        viewPagerFragmentData.postValue(null)
        selectedCouponLeagueItem.postValue(null)
        selectedPositionFromChip.postValue(null)
        isMultipleView = false
        isSpecialViewMutable.postValue(Pair(false, null))
        subItemId = null
        resetData()
    }

    /**
     * Selects a league by id from the title list; an unknown id gives null, which only resets the
     * stage selection.
     */
    fun recreateRecyclerListAndSetSelectedItem(): (Int) -> Unit = {
        returnTheMatchingItem.invoke(it).let(::setDefaultSelectedCoupon)
    }

    /**
     * A null list of related leagues is treated as an empty list.
     */
    private fun checkAreRelatedLeaguesEmpty(): (relatedLeagues: List<CouponMenuItemModel>?) -> List<Any>? {
        return { dataFactory.addEmptyViewToRelatedBSIfEmpty()(it.orEmpty()) }
    }

    /**
     * This is the central selection step. It publishes the league, remembers its id, recomputes
     * isMultipleView from the set size and rebuilds the title list, the special view flag and the
     * related-leagues dropdown. The set must already hold every chosen league; for example, three
     * leagues give isMultipleView true, which turns off the special view.
     */
    internal fun setDefaultSelectedCoupon(couponLeagueModel: CouponLeagueModel?) {
        // reset
        dataFactory.resetStageSelection()
        // A null league skips everything except the stage reset above.
        couponLeagueModel?.let { nonNullCoupon ->
            selectedCouponLeagueItem.postValue(nonNullCoupon)
            selectedRecyclerLeagueMarketViewId = nonNullCoupon.marketViewGroupId
            isMultipleView = allCouponLeagueItems.size > 1

            viewState = (
                ViewState.Loaded(
                    dataFactory.createTitleList(
                        allCouponLeagueItems,
                        nonNullCoupon,
                        isMultipleView = isMultipleView,
                        isSpecialLeagueEnabled = hasSpecialViewForThisLeagueEnabled(nonNullCoupon)
                    )
                )
            )
            // Must come after isMultipleView is updated, because the special view check reads it.
            triggerSpecialViewObserver.invoke(nonNullCoupon)
            leagueDropdownStream.postValue(checkAreRelatedLeaguesEmpty().invoke(nonNullCoupon.relatedLeagues))
        }
    }

    private val triggerSpecialViewObserver: (CouponLeagueModel) -> Unit = {
        val specialLeague = fetchSpecialLeague(it)
        val isEnabled = hasSpecialViewForThisLeagueEnabled(it)
        isSpecialViewMutable.postValue(Pair(isEnabled, specialLeague))
    }


    /**
     * Entry point for loading leagues. A negative root market id ends in an Error state with
     * LOCATIONNOTFOUND. Exactly one coupon takes the single path; any other count, zero included,
     * takes the multiples path.
     */
    fun optionToFetchData(selectedCoupons: List<CouponLeagueModel>, rootMarketId: Int) {
        // takeIf turns a negative id into null, so -1 gives the error and 0 passes.
        rootMarketId.takeIf { it >= 0 }.let {
            if (it == null) {
                val exception = NoviException(ExceptionsCode.LOCATIONNOTFOUND.code, " ")
                viewState = ViewState.Error(exception)
                return
            }
            if (selectedCoupons.size == 1) {
                fetchSecondLevelDataForItem(
                    selectedCoupons.firstOrNull(),
                    it
                )
            } else {
                fetchSecondLevelDataForMultiples(selectedCoupons, it)
            }
        }
    }


    /**
     * Ignores null and 0, so a missing id keeps the previous subItemId.
     */
    fun setMarketViewGroupId(subItemMarketViewGroupId: Int?) {
        if (subItemMarketViewGroupId != 0 && subItemMarketViewGroupId != null)
            subItemId = subItemMarketViewGroupId
    }

    /**
     * Loads one tab. A plain tab fetches only its first sub item through the plain controller. An
     * enriched tab fetches statistics and each sub item of a known sysname, and each response
     * copies its part into the shared snapshot; other sysnames are skipped.
     */
    fun fetchDataForSelectedTabItem(
        isEnrichedTabItemSelected: Boolean,
        subItems: ArrayList<CouponSubItemData>?,
        competitionHistoryBetContextId: Int? = null
    ) {
        // A fresh snapshot stops data from the previous tab from being converted for this one.
        localDataReference.set(
            CouponTempLocalData(
                isEnrichedSelected = isEnrichedTabItemSelected
            )
        )
        if (isEnrichedTabItemSelected.not()) {
            // Only the first sub item's group id is used for a plain tab.
            return fetchDataForPlainTabItem(subItems?.firstOrNull()?.subItemMarketViewGroupId)
        }
        // The parameter hides the property of the same name, which this call does not change.
        fetchStatistics(competitionHistoryBetContextId)
        subItems?.forEach {
            when (it.subItemMarketViewGroupSysName) {
                "TOP_EVENTS" -> {
                    // Stores the tab caption under its sysname, or an empty string when the
                    // caption is missing; nothing is stored when enrichedSubItemsCaptions is null.
                    localDataReference.updateAndGet { localData ->
                        localData?.apply {
                            enrichedSubItemsCaptions?.put(
                                it.subItemMarketViewGroupSysName,
                                it.subItemMarketCaption ?: ""
                            )
                        }
                    }
                    // Each case registers its response handler and then sends the request; a null
                    // group id is sent as 0.
                    configTopEventsController()
                    couponTopEventsControllerV2.fetchDatWithTimeStamp(
                        it.subItemMarketViewGroupId ?: 0
                    )
                }
                "POPULAR_BETS" -> {
                    subItemId = it.subItemMarketViewGroupId
                    // A POPULAR_BETS item without a group id returns from the whole method, so the
                    // remaining sub items and the notify below are skipped.
                    it.subItemMarketViewGroupId?.let(dataFactory::serializeTabWithCollapseItems) ?: return
                    configPopularEventsController()
                    couponsPopularBetsControllerV2.fetchDatWithTimeStamp(it.subItemMarketViewGroupId)
                }

                "ENHANCED_ODDS" -> {
                    configEnhancedOddsController()
                    couponsEnhancedOddsControllerV2.fetchDatWithTimeStamp(
                        it.subItemMarketViewGroupId ?: 0
                    )
                }

                "TEAMS" -> {
                    configTeamsController()
                    couponsTeamsControllerV2.fetchDatWithTimeStamp(it.subItemMarketViewGroupId ?: 0)
                }
            }
        }
        // Posts only if dispatchGroup is set, and the block clears it before posting.
        dispatchGroup?.notify {
            dispatchGroup = null
            postData()
        }

    }

    fun observeRelatedLeagues(owner: LifecycleOwner, observer: Observer<List<Any>?>) =
        leagueDropdownStream.observe(owner, observer)

    fun stopRelatedLeaguesObservation(observer: Observer<List<Any>?>) =
        leagueDropdownStream.removeObserver(observer)

    /**
     * Maps a menu item to a league that is not in the selection, using the item's image id as the
     * region image.
     */
    fun convertLeagueModel(it: CouponMenuItemModel): CouponLeagueModel {
        return CouponLeagueModel(
            marketViewGroupId = it.marketViewGroupId,
            caption = it.caption,
            regionId = it.regionId,
            regionCaption = it.regionCaption,
            regionImageId = it.imageId,
            isInSelection = false,
            isPopular = it.isPopular,
            displayType = it.displayType
        )
    }

    /**
     * Detaches the owner from the streams the parent screen watches; stopCouponTabItemsObservation
     * removes the tab streams.
     */
    fun stopParentFragmentObservation(owner: LifecycleOwner) {
        selectedCouponLeagueItem.removeObservers(owner)
        expandCollapseButtonState.removeObservers(owner)
        selectedPositionFromChip.removeObservers(owner)
    }

    fun stopCouponTabItemsObservation(owner: LifecycleOwner) {
        viewPagerFragmentData.removeObservers(owner)
        // Also stops SignalR observation on all five tab controllers.
        removeSignalRObservables()
    }

    fun observeExpandCollapseButtonState(owner: LifecycleOwner, observer: Observer<Boolean?>) {
        expandCollapseButtonState.observe(owner, observer)
    }

    /**
     * The icon shows the next action: the expand icon while collapsed and the collapse icon while
     * expanded.
     */
    fun setExpandCollapseImageState() = if (!isExpanded)
        R.drawable.ic_expand_white
    else
        R.drawable.ic_collapse_white

    /**
     * Full opacity when the button is enabled, half when it is not.
     */
    fun setOpacityExpandCollapseButton() = if (isExpandCollapseAllButtonEnabled)
        1.0f
    else
        0.5f

    fun observeChipSelection(owner: LifecycleOwner, observer: Observer<Int?>) =
        selectedPositionFromChip.observe(owner, observer)

    fun observeSelectedCouponLeagueItem(
        owner: LifecycleOwner,
        observer: Observer<CouponLeagueModel?>
    ) {
        selectedCouponLeagueItem.observe(owner, observer)
    }

    /**
     * Shows a single loading item in the pager until postData replaces it.
     */
    fun viewPagerLoadingState() {
        val loading = LoadingModel(
            imageResource = R.drawable.ic_logo_toolbar_n_dark ,
            imgResourceColor = R.color.colorWhite
           )
        viewPagerFragmentData.postValue(arrayListOf(loading));
    }

    /**
     * Marks the sub item at currentItem as selected. For example, 1 over three tabs selects the
     * second, while null or an index out of range selects none. It reads the LiveData value, so a
     * selection posted but not yet delivered is not seen.
     */
    fun prepareDataForBottomSheet(currentItem: Int?) {
        val data = selectedCouponLeagueItem.value
        bottomSheetDataList = data?.subItems?.mapIndexed { index, couponMarketViewModel ->
            BottomSheetModelItem(
                couponMarketView = couponMarketViewModel,
                isSelected = currentItem == index
            )
        }
    }

    fun observeIsSpecialView(
        owner: LifecycleOwner,
        observer: Observer<Pair<Boolean, SpecialLeagues?>>
    ) {
        isSpecialViewMutable.observe(owner, observer)
    }

    // handle navigation from chip
    fun findPositionSelectedFromChip(): (Int?) -> Unit = {
        this.selectedPositionFromChip.postValue(
            dataFactory.findLocationOfTabLayout(
                it,
                selectedCouponLeagueItem.value?.subItems
            )
        )
    }


     /**
      * Same as the chip handler, but finds the tab by a sysname string.
      */
     fun onMoreClicked():(String)->Unit{
         return     {
            this.selectedPositionFromChip.postValue(
                dataFactory.findLocationOfTabLayoutSysname(
                    it,
                    selectedCouponLeagueItem.value?.subItems
                )
            )
        }
    }



    fun fetchToolBarData(): List<BottomSheetModelItem>? = bottomSheetDataList
    fun getIsExpandCollapseToggleEnabled() = isExpandCollapseAllButtonEnabled

    /**
     * Each handler from here on changes state in the data factory and then rebuilds the pager with
     * postData.
     */
    fun toggleHeaderStatistics(): () -> Unit = {
        dataFactory.toggleStageHeaderStatistics()
        postData()
    }

    fun showMoreLessClickEvent(): (Boolean) -> Unit = {
        (dataFactory.showMoreLessClick() curriedChain ::postData).invoke(it)
    }

    /**
     * When tabSelected is true a new LiveData replaces the old one. The new observer then gets no
     * earlier list, and observers still on the old instance get no further updates.
     */
    fun observeViewPagerFragmentData(owner: LifecycleOwner, observer: Observer<List<Any>?>) {
        if (tabSelected) {
            viewPagerFragmentData = MutableLiveData<List<Any>?>()
        }
        viewPagerFragmentData.observe(owner, observer)
    }

    /**
     * Flips the flag first. Expanding reopens every competition of subItemId. Collapsing needs the
     * snapshot's competitions: when the snapshot has none, the method returns without postData,
     * but the flag stays flipped.
     */
    fun setToggleAll() {
        isExpanded = !isExpanded
        if (isExpanded)
            dataFactory.expandCompetitions(subItemId)
        else {
            localDataReference.get()?.let {
                dataFactory.collapseAllCompetitions(it.competitionMarketViewModel ?: return, subItemId)
            }
        }
        postData()
    }

    /**
     * Only the two extreme states set the flag; MIDDLE keeps it, so collapsing one of three
     * competitions leaves the icon as it was.
     */
    private fun updateIsExpanded(sizeOfCompetition: Int?) {
        isExpanded = when (dataFactory.checkSizeOfCollapsedItems(sizeOfCompetition)) {
            StatesOfExpandCollapse.COLLAPSED_ALL -> false
            StatesOfExpandCollapse.EXPANDED_ALL -> true
            StatesOfExpandCollapse.MIDDLE -> isExpanded
        }
    }

    /**
     * Stores the tuner selection and reconverts the current snapshot.
     */
    fun updateMarkets(item: Map<String, Set<MarketTunerSysnameCaption>>) {
        betViewKeyTunerMarkets = item
        postData()
    }

    fun chipSelectedAction(): (CompetitionStage) -> Unit {
        return {
            (dataFactory.updateChipSelection() curriedChain ::postData).invoke(it)
        }
    }

    /**
     * Reading each lazy property builds any controller not yet created before stopping it.
     */
    private fun removeSignalRObservables() {
        couponPlainEventsControllerV2.stopSignalRObservation()
        couponTopEventsControllerV2.stopSignalRObservation()
        couponsEnhancedOddsControllerV2.stopSignalRObservation()
        couponsTeamsControllerV2.stopSignalRObservation()
        couponsPopularBetsControllerV2.stopSignalRObservation()
    }

    fun getSelectedTeamFormData(selectedTeamId: Int): TeamFormMatchesOtherRootData? {
        return dataFactory.getSelectedTeamFormData(selectedTeamId)
    }

    // region Controller_V2  Section

    private fun configTopEventsController() {
        // Failures and responses without a couponMarketViewModel are dropped. Otherwise copy
        // replaces only that field, keeping what other callbacks wrote; a null snapshot stays
        // null.
        dispatchGroupDisposable(couponTopEventsControllerV2.response) { result ->
            if (result.isFailure) return@dispatchGroupDisposable
            val couponMarketViewModel = dataFactory.convertCouponLocal(result.getOrNull()).couponMarketViewModel
                ?: return@dispatchGroupDisposable
            localDataReference.updateAndGet {
                it?.copy(couponMarketViewModel = couponMarketViewModel)
            }
            postDispatchData()
        }
    }

    private fun fetchStatistics(competitionHistoryBetContextId: Int?) {
        // Unlike the tab handlers, this one does not filter out failures, so a failed response
        // writes null statistics into the snapshot.
        dispatchGroupDisposable(couponStatisticsController.response) { result ->
            val statistics = result.getOrNull()
            localDataReference.updateAndGet {
                it?.copy(statisticsViewModel = statistics)
            }
            postDispatchData()
        }

        // A null context id is sent as 0.
        couponStatisticsController.initRequest(
            betContextId = competitionHistoryBetContextId ?: 0
        )
        couponStatisticsController.fetchData()
    }

    private fun configPopularEventsController() {
        // Each enriched tab writes its converted competitions to its own field so they do not
        // overwrite each other: popular bets to competitionMarketViewModel, enhanced odds and
        // teams to the fields below.
        dispatchGroupDisposable(couponsPopularBetsControllerV2.response) { result ->
            if (result.isFailure) return@dispatchGroupDisposable
            val competitionMarketViewModel = dataFactory.convertCouponLocal(result.getOrNull()).competitionMarketViewModel
                ?: return@dispatchGroupDisposable
            localDataReference.updateAndGet {
                it?.copy(competitionMarketViewModel = competitionMarketViewModel)
            }
            postDispatchData()
        }
    }

    private fun configEnhancedOddsController() {
        dispatchGroupDisposable(couponsEnhancedOddsControllerV2.response) { result ->
            if (result.isFailure) return@dispatchGroupDisposable
            val competitionMarketViewModel = dataFactory.convertCouponLocal(result.getOrNull()).competitionMarketViewModel
                ?: return@dispatchGroupDisposable
            localDataReference.updateAndGet {
                it?.copy(enrichedEnhancedOddsViewModel = competitionMarketViewModel)
            }
            postDispatchData()
        }
    }

    private fun configTeamsController() {
        dispatchGroupDisposable(couponsTeamsControllerV2.response) { result ->
            if (result.isFailure) return@dispatchGroupDisposable
            val competitionMarketViewModel = dataFactory.convertCouponLocal(result.getOrNull()).competitionMarketViewModel
                ?: return@dispatchGroupDisposable
            localDataReference.updateAndGet {
                it?.copy(competitionTeamsMarketViewModel = competitionMarketViewModel)
            }
            postDispatchData()
        }

    }

    /**
     * Registers the response handler and then requests; a null id sends no request.
     */
    private fun fetchDataForPlainTabItem(subItemMarketViewGroupId: Int?) {
        disposable(couponPlainEventsControllerV2.response) { result ->
            if (result.isFailure) return@disposable
            // subItemId is set only once a successful response arrives.
            subItemId = subItemMarketViewGroupId
            // serialize items for open / closed of competition
            dataFactory.serializeTabWithCollapseItems(subItemMarketViewGroupId)
            val data = dataFactory.convertCouponLocal(result.getOrNull())
            // Here the converted response replaces the snapshot whole, carrying over only the
            // enriched flag.
            localDataReference.updateAndGet { localData ->
                data.copy(
                    isEnrichedSelected = localData?.isEnrichedSelected ?: false
                )
            }
            postData()
        }



        subItemMarketViewGroupId?.also(couponPlainEventsControllerV2::fetchDatWithTimeStamp)

    }

    /**
     * Makes this coupon the only league and selects it, so isMultipleView becomes false.
     */
    internal fun handleOneItemClicked(selectedCouponModel: CouponLeagueModel) {
        allCouponLeagueItems.clear()
        allCouponLeagueItems.add(selectedCouponModel)
        setDefaultSelectedCoupon(selectedCouponModel)
    }

    /**
     * Replaces the set and keeps the previous selection when its id is still in the new list, and
     * otherwise selects the first league. For example, a previous id of 7 with new ids 3 and 7
     * reselects 7, while new ids 3 and 5 select 3. An empty list changes nothing but the stage
     * selection.
     */
    internal fun handleListItems(selectedCouponItems: List<CouponLeagueModel>) {
        allCouponLeagueItems.clear()
        allCouponLeagueItems.addAll(selectedCouponItems)

        if (selectedRecyclerLeagueMarketViewId == null)
            selectedCouponItems.firstOrNull().let {
                setDefaultSelectedCoupon(it)
            }
        else {
            val selection =
                selectedCouponItems.find { it.marketViewGroupId == selectedRecyclerLeagueMarketViewId }
            if (selection == null)
                selectedCouponItems.firstOrNull().let {
                    setDefaultSelectedCoupon(it)
                }
            else
                selection.let(::setDefaultSelectedCoupon)
        }

    }


    /**
     * Requests the menu for the root and this coupon's id, then looks for the league among the
     * items and their direct sub items; no match becomes a LOCATIONNOTFOUND error state.
     */
    private fun fetchSecondLevelDataForItem(
        selectedCoupon: CouponLeagueModel?,
        rootMarketId: Int
    ) {
        disposable(couponLevelTwoController.response) { result ->
            result.mapCatching { menuModel ->
                menuModel.items.getLeagues().find { it.marketViewGroupId == selectedCoupon?.marketViewGroupId } ?: throw NoviException(
                    code = ExceptionsCode.LOCATIONNOTFOUND.code, message = null
                )
            }.onSuccess {
                // The matched league's related items and tabs are written onto the passed model
                // before it is selected.
                selectedCoupon?.relatedLeagues = it.regionRelatedItems
                // the league's tabs, which the screen's pager shows
                selectedCoupon?.subItems = it.subItems.map { sub ->
                    CouponMarketViews(sub.caption, sub.marketViewGroupId, sub.subItems, sub.marketViewGroupSysname, sub.displayType)
                }
                selectedCoupon?.let(::handleOneItemClicked)
            }.onFailure {
                viewState = ViewState.Error(it)
            }
        }
        couponLevelTwoController.initRequest(rootMarketId, selectedCoupon?.marketViewGroupId.toString())
        couponLevelTwoController.fetchData()


    }

    /**
     * Requests the menu with all coupon ids joined by commas, so ids 3 and 7 give "3,7".
     */
    private fun fetchSecondLevelDataForMultiples(selectedCoupons: List<CouponLeagueModel>, rootMarketId: Int) {
        disposable(couponLevelTwoController.response) { result ->
            result.mapCatching {
                // Takes the first menu league that matches any selected coupon, and its related
                // items are then given to every selected coupon.
                it.items.getMultiLeagues(selectedCoupons)
                    ?: throw NoviException(code = ExceptionsCode.LOCATIONNOTFOUND.code, message = null)
            }.onSuccess { multiLeagues ->
                selectedCoupons.forEach { couponLeagueModel ->
                    multiLeagues.regionRelatedItems.let { relatedLeagues ->
                        couponLeagueModel.relatedLeagues = relatedLeagues
                    }

                }
                // Then the whole list is selected, keeping the earlier selection where it is still
                // present.
                handleListItems(selectedCoupons)
            }.onFailure {
                viewState = ViewState.Error(it)
            }
        }
        couponLevelTwoController.initRequest(rootMarketId, selectedCoupons.joinToString(",") { it.marketViewGroupId.toString() })
        couponLevelTwoController.fetchData()

    }

    fun setDotsBackgroundImage(): Int {
        return R.drawable.ic_three_horizontal_dots_white
    }




    // endregion

    /** The leagues of a level-two menu: its items and their sub items. */
    private fun List<CouponMenuItemModel>.getLeagues(): List<CouponMenuItemModel> = flatMap { listOf(it) + it.subItems }

    /** The first league of the menu that is one of the selected coupons. */
    private fun List<CouponMenuItemModel>.getMultiLeagues(selectedCoupons: List<CouponLeagueModel>): CouponMenuItemModel? =
        getLeagues().firstOrNull { league -> selectedCoupons.any { it.marketViewGroupId == league.marketViewGroupId } }
}
