/*
 * Fetches league data through four controllers, turns each response into display items with the
 * data factory, and posts the results to LiveData fields that screens observe. Each get method
 * first subscribes to a controller's response subject through subscribeKeyed and then calls
 * fetchData. Responses also cache raw data (secondaryInfo, both leader boards, history) that
 * terms, how-it-works, tab switching and header collapsing reuse without fetching again. Several
 * observe methods swap in a fresh LiveData before observing, so a value posted before that call is
 * dropped with the old instance.
 */
package norbevel.novi.sportsbook.ui.viewmodels.novileague

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.NoviLeagueMainDataFactory
import norbevel.novi.sportsbook.models.novileague.NovileagueLoading
import norbevel.novi.sportsbook.models.novileague.NovileagueQuestionState
import norbevel.novi.sportsbook.models.novileague.UserRanking
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PrimaryInfoModel
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXHeaderModel

import io.reactivex.subjects.Subject

import novi.norbevel.library.sportsbook.controllers.novileague.MultiplePlayerHistoryController
import novi.norbevel.library.sportsbook.controllers.novileague.MultipleTotalTopPlayersController
import novi.norbevel.library.sportsbook.controllers.novileague.PredictionChallengeController
import novi.norbevel.library.sportsbook.controllers.novileague.SecondaryInfoController
import novi.norbevel.library.sportsbook.internal.models.novileague.SecondaryInfo
import novi.norbevel.library.sportsbook.internal.models.novileague.TopPlayerGroups
import novi.norbevel.library.sportsbook.internal.models.novileague.TotalPlayer
import novi.norbevel.library.sportsbook.internal.models.novileagueX.history.NovileagueHistory

class NoviLeagueMainViewModel(
    app: VelbetecApplication,
    private val dataFactory: NoviLeagueMainDataFactory
) : BaseViewModel(app) {

    // controllers
    private val secondaryInfoController: SecondaryInfoController by lazy {
        // Created on first access, so a controller whose get method is never called is never
        // built.
        SecondaryInfoController()
    }

    private val multiplePlayerHistoryController: MultiplePlayerHistoryController by lazy {
        MultiplePlayerHistoryController()
    }

    private val predictionChallengeController: PredictionChallengeController by lazy {
        PredictionChallengeController()
    }

    private val multipleTotalTopPlayersController: MultipleTotalTopPlayersController by lazy {
        MultipleTotalTopPlayersController()
    }

    /**
     * Posted false only for a closed question or an active but not open one, and true for every
     * other state, including a null result.
     */
    private val predictionChallenge = MutableLiveData<Boolean>()

    //data
    var secondaryInfo: SecondaryInfo? = null

    /**
     * A var because observeTermsAndConditions replaces it with a new instance; the same holds for
     * howItWorksData, primaryInfo, rankPlayers and history.
     */
    private var termsData = MutableLiveData<List<Any>>()

    private var howItWorksData = MutableLiveData<List<Any>>()

    private val noviLeagueLoadingList = MutableLiveData<List<NovileagueLoading>>()

    /**
     * Both boards are kept from the last getRank response so that tab switches can repost either
     * one without fetching again; they are null until that first response arrives.
     */
    private var periodLeaderBoard: TopPlayerGroups? = null
    private var totalLeaderBoard: TopPlayerGroups? = null
    /**
     * Null until the first history response, and that null is what marks the first build in
     * getPlayerHistory.
     */
    private var novileagueHistory: NovileagueHistory? = null

    private var rankPlayers = MutableLiveData<List<Any>>()

    private var history = MutableLiveData<List<Any>>()
    private val loginSlogan = MutableLiveData<String>()
    private val logOutSlogan = MutableLiveData<String>()
    private val userStatus = MutableLiveData<Boolean>()
    private val userStanding = MutableLiveData<Pair<String?, String?>>()
    private val novileagueView = MutableLiveData<NoviLeagueViewEnum>()
    private val userRankinkg = MutableLiveData<UserRanking>()
    private var primaryInfo = MutableLiveData<PrimaryInfoModel>()
    /**
     * Matched exactly against the id passed to the lambda from loadProperData.
     */
    val weeklyPrizeTag = "weeklyPrizeTag"
    val bigPrizeTag = "bigPrizeTag"



    init {
        // Starts with a single placeholder item so a loading observer has something to show
        // immediately.
        val list = mutableListOf<NovileagueLoading>()
        list.add(NovileagueLoading())
        noviLeagueLoadingList.postValue(list)
    }

    fun getPredictionChallenge() {
        // A null from updatePredictionChallenge falls through to the else branch and posts true.
        predictionChallengeController.response.subscribeKeyed { challenge ->
            when (dataFactory.updatePredictionChallenge(challenge)?.predictionChallengeState) {
                NovileagueQuestionState.CLOSED_QUESTION -> predictionChallenge.postValue(false)
                NovileagueQuestionState.QUESTION_ACTIVE_NOT_OPEN -> predictionChallenge.postValue(false)
                else -> predictionChallenge.postValue(true)
            }
        }
        predictionChallengeController.fetchData()
    }

    fun initStateNotOpened() {
        predictionChallenge.postValue(false)
    }


    // keeps one subscription per subject, disposing the previous one first
    private fun <T> Subject<T>.subscribeKeyed(action: (T) -> Unit) {
        // Keyed by the subject's hash, so calling a get method again disposes the earlier
        // subscription instead of adding a second one.
        val key = this.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = this.subscribe { action(it) }
    }

    fun getRank() {
        // Both boards are stored, but the period board is posted first; the total board is only
        // shown through loadProperData.
        multipleTotalTopPlayersController.response.subscribeKeyed { leaderBoard ->
            totalLeaderBoard = leaderBoard.totalLeaderBoard
            periodLeaderBoard = leaderBoard.periodLeaderBoard
            rankPlayers.postValue(dataFactory.manageRankNovileagueXPlayers(leaderBoard.periodLeaderBoard))
            userRankinkg.postValue(dataFactory.manageUserRanking(leaderBoard.periodLeaderBoard))
        }
        multipleTotalTopPlayersController.fetchData()
    }

    fun getSecondaryInfo_2() {
        secondaryInfoController.response.subscribeKeyed { secondaryInfoData ->
            secondaryInfo = secondaryInfoData
            // Only the general part is posted; the rest of the response stays in secondaryInfo for
            // later terms, how-to and slogan calls.
            primaryInfo.postValue(dataFactory.managePrimaryInfo(secondaryInfoData.general))
        }
        secondaryInfoController.fetchData()
    }

    fun getPlayerHistory() {
         multiplePlayerHistoryController.response.subscribeKeyed { history ->
             dataFactory.clearCollapsedList()
             // A null response is built as an empty history, and the flag is true only when no
             // earlier response was cached.
             this.history.postValue(dataFactory.manageNovileagueXHistory(history ?: NovileagueHistory(listOf()), novileagueHistory == null))
             // Assigned after the build so the flag above reflects the state before this response.
             novileagueHistory = history
        }
        multiplePlayerHistoryController.fetchData()
    }

    fun getTermsAndConditions() {
        // Before secondary info has arrived this passes null to the factory, and the factory's
        // result is posted as is.
        termsData.postValue(dataFactory.manageTermsAndConditions(secondaryInfo?.tnCs))
    }

    fun getHowItWorks() {
        howItWorksData.postValue(dataFactory.manageHowItWorksData(secondaryInfo?.howTo))
    }

    fun getLogoutSlogan() {
        // With info cached, the slogan is posted directly. Otherwise secondary info is fetched,
        // but that response posts only primaryInfo, so the caller must call this again to get the
        // slogan.
        secondaryInfo?.run {
            this@NoviLeagueMainViewModel.logOutSlogan.postValue(secondaryInfo?.info?.logoutSlogan)
        } ?: run {
            getSecondaryInfo_2()
        }
    }

    // observers
    fun observeHowItWorks(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        // A fresh instance means an observer never receives a value left over from an earlier
        // screen.
        howItWorksData = MutableLiveData()
        howItWorksData.observe(owner, observer)
    }

    fun observeTermsAndConditions(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        termsData = MutableLiveData()
        termsData.observe(owner, observer)
    }

    fun observeLoading(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        noviLeagueLoadingList.observe(owner, observer)
    }

    fun observePrimaryInfo(owner: LifecycleOwner, observer: Observer<PrimaryInfoModel>) {
        primaryInfo = MutableLiveData()
        primaryInfo.observe(owner, observer)
    }

    fun observeRankPlayers(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        rankPlayers = MutableLiveData()
        rankPlayers.observe(owner, observer)
    }

    fun observeHistory(owner: LifecycleOwner, observer: Observer<List<Any>>) {
        history = MutableLiveData()
        history.observe(owner, observer)
    }

    fun observePredictionChallenge(owner: LifecycleOwner, observer: Observer<Boolean>) {
        predictionChallenge.observe(owner, observer)
    }

    fun observeLogoutSlogan(owner: LifecycleOwner, observer: Observer<String>) {
        logOutSlogan.observe(owner, observer)
    }

    fun observeUserStatus(owner: LifecycleOwner, observer: Observer<Boolean>) {
        userStatus.observe(owner, observer)
    }

    fun observeUserRanking(owner: LifecycleOwner, observer: Observer<UserRanking>) {
        userRankinkg.observe(owner, observer)
    }

    fun postUserLoggedIn() {
        userStatus.postValue(true)
    }

    /**
     * Detaches the owner from ten of the fields; the fields for user ranking, user standing and
     * the view enum are not touched here.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        howItWorksData.removeObservers(owner)
        termsData.removeObservers(owner)
        noviLeagueLoadingList.removeObservers(owner)
        history.removeObservers(owner)
        rankPlayers.removeObservers(owner)
        predictionChallenge.removeObservers(owner)
        loginSlogan.removeObservers(owner)
        logOutSlogan.removeObservers(owner)
        userStatus.removeObservers(owner)
        primaryInfo.removeObservers(owner)
    }

    fun updatePlayersInfo(totalPlayer: TotalPlayer?) {
        // Either part of the pair is null when the player or that field is null.
        userStanding.postValue(Pair(totalPlayer?.correctPredictions?.toString(), totalPlayer?.rank))
    }

    fun postViewChange(noviLeagueViewEnum: NoviLeagueViewEnum) {
        novileagueView.postValue(noviLeagueViewEnum)
    }

    /**
     * Clicking a header toggles its bet context id in the collapsed set, then rebuilds from the
     * cached history with the first-load flag false. A header with no id still triggers a rebuild,
     * just without a toggle.
     */
    val novileagueHeaderAction = { it: HistoryNovileagueXHeaderModel ->
        it.betContextId?.toString()?.let(dataFactory::collapsedItemAddOrRemove)
        history.postValue(
            dataFactory.manageNovileagueXHistory(
                novileagueHistory ?: NovileagueHistory(listOf()),
                false
            )
        )
    }

    /**
     * The returned lambda builds its lookup table on every call and checks every entry. An id of
     * "bigPrizeTag" shows the total board, "weeklyPrizeTag" shows the period board, and any other
     * id does nothing.
     */
    fun loadProperData(): (String) -> Unit {
        return { id: String ->
            val lookupTable = listOf(
                Pair({ id: String -> id == bigPrizeTag }, tabTotalLeaderBoardActions()),
                Pair({ id: String -> id == weeklyPrizeTag }, tabPeriodLeaderBoardActions())
            )
            for ((predicate, action) in lookupTable) {
                if (predicate(id)) {
                    action(id)
                }
            }
        }
    }

    /**
     * The id argument is ignored; the cached total board is used, which is null before getRank has
     * delivered.
     */
    private fun tabTotalLeaderBoardActions(): (String) -> Unit {
        return { id ->
            rankPlayers.postValue(dataFactory.manageRankNovileagueXPlayers(totalLeaderBoard))
            userRankinkg.postValue(dataFactory.manageUserRanking(totalLeaderBoard))
        }
    }

    /**
     * Same as the total actions, but for the period board that getRank shows by default.
     */
    private fun tabPeriodLeaderBoardActions(): (String) -> Unit {
        return { id ->
            rankPlayers.postValue(dataFactory.manageRankNovileagueXPlayers(periodLeaderBoard))
            userRankinkg.postValue(dataFactory.manageUserRanking(periodLeaderBoard))
        }
    }

    fun startObservingBetslipManager() {

    }

}
