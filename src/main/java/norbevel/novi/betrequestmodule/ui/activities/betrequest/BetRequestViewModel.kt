/*
 * Backs a bet-request screen by copying user input from the pipelines' LiveData into a
 * BetRequestViewFactoryModel. Typed text is searched through a SearchController, and up to three
 * top-bets groups come from TopBetsControllers; both kinds of result become BetRequestMatchModel
 * rows in matchModels. fetchData sets up the top-bets subscriptions, starts the requests and then
 * reports the model as Loaded. Input only reaches the model after startObserverWithLifeCycle is
 * called with the screen's lifecycle owner. Sending builds a ZendeskModel from the session, the
 * chosen match and the free text, and the outcome returns through successRequest.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel
import norbevel.novi.betrequestmodule.ui.models.SuccessCallback
import norbevel.novi.betrequestmodule.ui.models.ZenDeskSupportForBetRequestViewModel
import norbevel.novi.betrequestmodule.ui.models.ZendeskModel
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.shared_module.SharedSportBookRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.extensions.getIndexOrNull
import novi.norbevel.library.extensions.secondOrNull
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.SearchController
import novi.norbevel.library.sportsbook.controllers.TopBetsController
import novi.norbevel.library.sportsbook.internal.models.PrelivePageSettings
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.SearchResult

/**
 * Registers itself as zendeskViewModel's SuccessCallback in init, so the result of each ticket
 * comes back to successRequest.
 */
class BetRequestViewModel(
    app: Application,
    pipelines: BetRequestPipelines,
    private val zendeskViewModel: ZenDeskSupportForBetRequestViewModel,
) : BaseViewModel<BetRequestPipelines, BetRequestViewFactoryModel>(
    app,
    pipelines
),
    SuccessCallback {

    /**
     * Latest search results from searchController. When this is null, controllingSearchData shows
     * a placeholder row instead of results.
     */
    private var localData: List<SearchResult?>? = null
    /**
     * Replaced with a fresh empty list by each handleObservationsForTopMatches call and filled
     * only when the dispatch group notifies. Until then, converting it yields an empty row list.
     */
    internal var localDataTopGames: MutableList<HighlightsMarketViewModel?>? = null


    enum class BetRequestDestinations(val destinationValue: String) {
        BETREQUEST("BET REQUEST"),
        SEARCHVIEW("SEARCH VIEW"),
        DONE("DONE")
    }

    internal val betRequestModel: BetRequestViewFactoryModel =
        BetRequestViewFactoryModel()
    private val searchController: SearchController by lazy {
        SearchController()
    }
    private val firstTopBetsController: TopBetsController by lazy {
        TopBetsController()
    }
    private val secondTopBetsController: TopBetsController by lazy {
        TopBetsController()
    }
    private val thirdTopBetsController: TopBetsController by lazy {
        TopBetsController()
    }
    /**
     * Read when the view model is built and read again in initializeTopMatches. fetchData runs
     * handleObservationsForTopMatches before that re-read, so the flags there use the earlier
     * value.
     */
    private var preliveConfiguration: PrelivePageSettings? =
        SportBookStorage.configuration?.content?.prelive


    /**
     * On true, navigates to DONE and resets the form; the reset also sets sendRequestSuccess back
     * to false, so the true value is short-lived. On false, shows the alert, whose buttons either
     * re-enable sending or retry.
     */
    override fun successRequest(value: Boolean) {
        betRequestModel.sendRequestSuccess.value = value
        if (value) {
            betRequestModel.navDestination.value = BetRequestDestinations.DONE
            clearViewFactoryModelData()
        } else {
            betRequestModel.showAlertDialog.value = true
        }
    }

    init {
        zendeskViewModel.setCallback(this)
    }


    /**
     * Removes all eight observers that startObserverWithLifeCycle registers, for the same owner.
     */
    fun removeObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.textFieldLiveDataBetRequestText.removeObservers(viewLifecycleOwner)
        pipelines.selectedMatch.removeObservers(viewLifecycleOwner)
        pipelines.searchedText.removeObservers(viewLifecycleOwner)
        pipelines.sendBetRequest.removeObservers(viewLifecycleOwner)
        pipelines.navigationValue.removeObservers(viewLifecycleOwner)
        pipelines.initSearchResults.removeObservers(viewLifecycleOwner)
        pipelines.alertDialogClickLeft.removeObservers(viewLifecycleOwner)
        pipelines.alertDialogClickRight.removeObservers(viewLifecycleOwner)
    }

    fun clearData(){
        localData = null
    }


    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        // isChecked mirrors whether a match is selected, so clearing the selection also unchecks
        // it.
        pipelines.selectedMatch.observe(viewLifecycleOwner) { match ->
            betRequestModel.selectedMatchModel.value = match
            betRequestModel.isChecked.value = betRequestModel.selectedMatchModel.value != null
        }
        pipelines.textFieldLiveDataBetRequestText.observe(viewLifecycleOwner) {
            betRequestModel.freeTextForBetRequest.value = it
            // Elvis binds tighter than the comparison, so null text counts as length 0. A
            // 20-character text leaves the button DISABLED; 21 characters enable it.
            setButtonState(
                if (betRequestModel.freeTextForBetRequest.value?.length ?: 0 > 20) BetRequestButtonState.ENABLED
                else BetRequestButtonState.DISABLED
            )
        }
        // controllingSearchData returns null for empty text or text under 3 characters. In that
        // case the old search results are dropped and the list falls back to top games, so "ab"
        // shows top games while "abc" starts a search.
        pipelines.searchedText.observe(viewLifecycleOwner) {
            betRequestModel.searchedText.value = it
            betRequestModel.matchModels.value =
                controllingSearchData(betRequestModel.searchedText.value ?: "")
                    ?: run {
                        clearData()
                        convertHighLight(localDataTopGames) ?: emptyList()
                    }
        }
        pipelines.navigationValue.observe(viewLifecycleOwner) {
            betRequestModel.navDestination.value = it
        }
        // Shows the top-games rows, or none if the top-bets responses have not been merged yet.
        pipelines.initSearchResults.observe(viewLifecycleOwner) {
            betRequestModel.matchModels.value =
                convertHighLight(localDataTopGames) ?: emptyList()
        }
        // The left alert button closes the dialog and re-enables sending without sending again.
        pipelines.alertDialogClickLeft.observe(viewLifecycleOwner) {
            betRequestModel.showAlertDialog.value = false
            setButtonState(BetRequestButtonState.ENABLED)
        }
        // The right alert button closes the dialog and sends the same request again.
        pipelines.alertDialogClickRight.observe(viewLifecycleOwner) {
            betRequestModel.showAlertDialog.value = false
            initRequestToZendesk()
        }
        pipelines.sendBetRequest.observe(viewLifecycleOwner) {
            initRequestToZendesk()
        }
    }

    /**
     * Drops the held search results and destroys the three top-bets controllers; searchController
     * is not touched here.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        clearData()
        removeObservations()
    }

    /**
     * Returns null when no search should run. Otherwise it starts the query and re-subscribes
     * before building rows.
     */
    private fun controllingSearchData(keyWord: String): List<BetRequestMatchModel?>? {
        if (keyWord.isEmpty() || !isLengthValid(keyWord)) {
            return null
        }
        sendQuery(keyWord)
        handleObservations()
        // The list is built from whatever localData holds at this moment. The subscription in
        // handleObservations fills localData when the controller emits and then pushes the new
        // list to matchModels. When localData is null, listOf(null) marks the case "searched, no data
        // yet" and keeps it apart from the null return that means "no search at all".
        return transformationToSelectedModels(localData) ?: listOf(null)
    }

    /**
     * Subscriptions are set up before the three requests start. Loaded is reported once the
     * requests are started, not when their data arrives. The state update is started with
     * GlobalScope.async and is not awaited.
     */
    override fun fetchData() {
        viewModelScope.launch {
            flow {
                handleObservationsForTopMatches()
                initializeTopMatches()
                emit(betRequestModel)
            }
                .collect {
                    GlobalScope.async { handleViewModelState(ViewState.Loaded(it)) }
                }
        }
    }

    /**
     * Flattens groups, then bet views, then items into one row per non-null item. The labelled
     * return only skips the current item. Caption and path come from string templates, so a region
     * "England" and competition "Premier League" give the path "England - Premier League", and a
     * missing competitor shows as "null". A null input gives an empty list.
     */
    private fun convertHighLight(data: MutableList<HighlightsMarketViewModel?>?): MutableList<BetRequestMatchModel?>? {
        val list = mutableListOf<BetRequestMatchModel?>()
        data?.forEach {
            it?.betViews?.forEach { betView ->
                betView?.items?.forEach { item ->
                    if (item == null) return@forEach
                    val dateTime = "${item.startDate} ${item.startTime}"
                    val regionCompetition =
                        ("${item.regionCaption} - ${item.competitionCaption}")
                    val eventBetContextId = item.eventBetContextId
                    val eventCaption =
                        "${item.getAdditionalCaptionTypes()?.twoCompetitors?.competitor1} - ${item.getAdditionalCaptionTypes()?.twoCompetitors?.competitor2}"
                    list.add(
                        BetRequestMatchModel(
                            betContextId = eventBetContextId,
                            caption = eventCaption,
                            path = regionCompetition,
                            dateTime = dateTime,
                            icon = SharedSportBookRepository.getFilterIcon(betView.betViewKey),
                            sport = betView.betViewKey
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * A null input gives null, which callers turn into a placeholder. Each element, even a null
     * one, becomes a row with id 0 and an empty caption as defaults. dateTime goes through a
     * template, so a missing value reads "null".
     */
    private fun transformationToSelectedModels(data: List<SearchResult?>?): List<BetRequestMatchModel?>? {
        return data?.map {
            BetRequestMatchModel(
                betContextId = it?.betContextId ?: 0,
                caption = it?.caption ?: "",
                path = it?.getPath(),
                dateTime = "${it?.dateTime}",
                icon = SharedSportBookRepository.getFilterIcon(it?.sportSysname),
                sport = it?.sportSysname
            )
        }
    }

    /**
     * Takes the first three configured group ids and uses 0 for any that are missing, so [12, 40]
     * gives 12, 40 and 0. All three controllers are requested even with id 0. The same zero check
     * decides the flag that handleObservationsForTopMatches passes for each controller.
     */
    internal fun initializeTopMatches() {
        preliveConfiguration = SportBookStorage.configuration?.content?.prelive
        val groupIds = preliveConfiguration?.topBetsGroupIds?.firstOrNull() ?: 0
        val secondGroupId = preliveConfiguration?.topBetsGroupIds?.secondOrNull() ?: 0
        val thirdGroupId = preliveConfiguration?.topBetsGroupIds?.getIndexOrNull(2) ?: 0
        firstTopBetsController.initRequest(groupIds)
        secondTopBetsController.initRequest(secondGroupId)
        thirdTopBetsController.initRequest(thirdGroupId)
        firstTopBetsController.fetchData()
        secondTopBetsController.fetchData()
        thirdTopBetsController.fetchData()
    }


    /**
     * Ends the top-bets controllers; called from stopObservation.
     */
    private fun removeObservations() {
        firstTopBetsController.destroy()
        thirdTopBetsController.destroy()
        secondTopBetsController.destroy()
    }

    /**
     * A query under 3 characters clears localData and sends nothing, so no stale results remain
     * for it.
     */
    private fun sendQuery(query: String) {
        if (query.isNotEmpty()) {
            if (!isLengthValid(query)) {
                clearData()
                return
            }
            searchController.initRequest(query)
            searchController.fetchData()
        }
    }

    /**
     * Minimum search length is 3; null counts as 0.
     */
    private fun isLengthValid(text: String?): Boolean {
        return (text?.length ?: 0) >= 3
    }

    /**
     * Returns the form to its empty state, with the send button DISABLED and no match, text, rows
     * or alert.
     */
    private fun clearViewFactoryModelData() {
        betRequestModel.selectedMatchModel.value = null
        betRequestModel.freeTextForBetRequest.value = null
        betRequestModel.searchedText.value = null
        betRequestModel.matchModels.value = emptyList()
        betRequestModel.isChecked.value = false
        betRequestModel.showAlertDialog.value = false
        setButtonState(BetRequestButtonState.DISABLED)
        betRequestModel.sendRequestSuccess.value = false
        betRequestModel.showAlertDialog.value = false
    }

    /**
     * Subscriptions are keyed by the observable's hash code. Each new search disposes the previous
     * subscription to the same response before subscribing, so repeated searches do not stack
     * callbacks.
     */
    private fun handleObservations() {
        val observable = searchController.response
        val hashCode: String = observable.hashCode().toString()
        disposables[hashCode]?.dispose()
        disposables[hashCode] =
            observable.subscribe { result ->
                onSearchResult(result.toList())
            }
    }

    /**
     * Each callback replaces its own captured list rather than appending to it. notify appends the
     * lists in fixed order (first, second, third) into localDataTopGames and then clears
     * dispatchGroup.
     */
    internal fun handleObservationsForTopMatches() {
        localDataTopGames = mutableListOf()
        var localDataFirst = emptyList<HighlightsMarketViewModel?>()
        var localDataSecond = emptyList<HighlightsMarketViewModel?>()
        var localDataThird = emptyList<HighlightsMarketViewModel?>()

        dispatchGroupDisposable(
            firstTopBetsController.response,
            (preliveConfiguration?.topBetsGroupIds?.firstOrNull() ?: 0) != 0,
        ) {
            localDataFirst = it.toList()
        }

        dispatchGroupDisposable(
            secondTopBetsController.response,
            (preliveConfiguration?.topBetsGroupIds?.secondOrNull() ?: 0) != 0,
        ) {
            localDataSecond = it.toList()
        }

        dispatchGroupDisposable(
            thirdTopBetsController.response,
            (preliveConfiguration?.topBetsGroupIds?.getIndexOrNull(2) ?: 0) != 0,
        ) {
            localDataThird = it.toList()
        }

        dispatchGroup?.notify {
            localDataTopGames?.addAll(localDataFirst)
            localDataTopGames?.addAll(localDataSecond)
            localDataTopGames?.addAll(localDataThird)
            dispatchGroup = null
        }
    }


    /**
     * Rows are replaced only if the current searched text still has at least 3 characters. A late
     * response after the text was shortened therefore does not overwrite the top-games list,
     * though localData is still updated.
     */
    private fun onSearchResult(data: List<SearchResult?>?) {
        localData = data
        if (isLengthValid(betRequestModel.searchedText.value)) {
            betRequestModel.matchModels.value = transformationToSelectedModels(data) ?: listOf(null)
        }
        dispatchGroup = null
    }

    /**
     * A missing username or email is passed on as an empty string.
     */
    private fun openZendeskTicket(data: ZendeskModel) {
        zendeskViewModel.initSupport(data.username ?: "", data.email ?: "")
        zendeskViewModel.openTicket(data)
    }

    /**
     * Sets the button to LOADING until successRequest reports back. With no selected match, the
     * sport, event, id and league fields stay null and only the user fields and free text are
     * sent.
     */
    private fun initRequestToZendesk() {
        setButtonState(BetRequestButtonState.LOADING)
        val userModel = NoviAccountStorage.shared.userSession
        val data = betRequestModel.selectedMatchModel.value
        val zendeskValues = ZendeskModel(
            profileID = userModel?.profileId,
            username = userModel?.userName,
            email = userModel?.userEmail,
            freeText = betRequestModel.freeTextForBetRequest.value,
            sportName = data?.sport,
            eventName = data?.caption,
            eventID = data?.betContextId,
            leagueName = data?.path
        )
        openZendeskTicket(zendeskValues)
    }

    private fun setButtonState(state: BetRequestButtonState) {
        betRequestModel.buttonState.value = state
    }

}
