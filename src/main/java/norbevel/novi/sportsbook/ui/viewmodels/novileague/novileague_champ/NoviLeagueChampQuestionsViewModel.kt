/*
 * Holds the league championship question screen's state in one NoviLeagueChampData and flattens it
 * into an item list for the view. Questions come from ActiveQuestionsChampController, are rebuilt
 * by the data factory with any extra match and scorer info, and are then posted. Taps on simple
 * games, the super match button, scorer rows or the nobody row first change local state and repost
 * it. They then submit through MultipleSubmitPredictionController, whose response triggers a fresh
 * fetch. Each flow is built from composed lambdas run on the IO dispatcher, and the actions that
 * depend on state are picked from predicate lists.
 */
package norbevel.novi.sportsbook.ui.viewmodels.novileague.novileague_champ

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.NoviLeagueButtonState
import norbevel.novi.sportsbook.data_factories.NoviLeagueChampDataFactory
import norbevel.novi.sportsbook.data_factories.PlayerViewState
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueChampData
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueGameModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSuperGameModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreNobodyModel
import io.reactivex.functions.Consumer
import io.reactivex.subjects.Subject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.sportsbook.controllers.novileague.ActiveQuestionsChampController
import novi.norbevel.library.sportsbook.controllers.novileague.MultipleSubmitPredictionController
import novi.norbevel.library.sportsbook.internal.models.novileague.ExtraMatchInfo

class NoviLeagueChampQuestionsViewModel(
    app: VelbetecApplication,
    internal val dataFactory: NoviLeagueChampDataFactory
) : BaseViewModel(app) {

    /**
     * Each fetch and each copy() update replace this object whole, while simple-game and scorer
     * rows are swapped in place inside its lists; postData always reads from here.
     */
    internal var localData: NoviLeagueChampData = NoviLeagueChampData()

    /**
     * Both extra infos are passed to the factory on every fetch, so setExtraInfo has to run before
     * getQuestions for them to take part.
     */
    private var extraMatchInfo: ExtraMatchInfo? =
        null
    private var extraScorerInfo: ExtraMatchInfo? =
        null

    private val activeQuestionsController by lazy {
        ActiveQuestionsChampController()
    }

    /**
     * All three submit paths share this controller, and each one re-subscribes with
     * subscribeReplacing, so only the latest listener reacts to a response.
     */
    internal val multipleSubmitPredictionController by lazy {
        MultipleSubmitPredictionController()
    }

    // Disposes the previous subscription to the same subject before subscribing again.
    private fun <T> Subject<T>.subscribeReplacing(action: (T) -> Unit) {
        // The key is the subject's hash code, so a later call on the same subject finds and
        // disposes the earlier subscription; without that, every submit would add another listener
        // and refetch several times per response.
        val key = hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = subscribe(Consumer { action(it) })
    }

    fun getQuestions() {
        // The subscription is made before fetchData so the response is not missed; each response
        // rebuilds localData from scratch, with null as the second factory argument.
        activeQuestionsController.response.subscribeReplacing {
            localData = dataFactory.manageActiveQuestions(
                it,
                null,
                extraMatchInfo,
                extraScorerInfo
            )
            postData()
        }
        activeQuestionsController.fetchData()
    }

    fun setExtraInfo(
        extraMatch: ExtraMatchInfo? = null,
        extraScorer: ExtraMatchInfo? = null
    ) {
        // Both fields are always overwritten, so leaving out an argument clears that info back to
        // null.
        extraMatchInfo = extraMatch
        extraScorerInfo = extraScorer
    }

    override fun postData() {
        super.postData()
        // Items go in this order: game rows, the super game only when not empty, team names,
        // scorer rows, then the nobody row, and null parts are skipped. For example, 2 games, a
        // non-empty super game, team names, 3 scorers and a nobody row give 8 items.
        val items: MutableList<Any?> = mutableListOf()
        localData.gameModelList?.let { items.addAll(it) }
        localData.gameSuperModel?.takeIf { !it.isEmpty() }?.let { items.add(it) }
        localData.teamNamesData?.let { items.add(it) }
        localData.scorers?.let { items.addAll(it) }
        localData.nobodyScore?.let { items.add(it) }
        viewState = ViewState.Loaded(items)
    }

    fun selectFirstScore(pair: Pair<Int, String>) {
        // Only the string half of the pair reaches the factory; the Int is ignored.
        val (_, value) = pair
        dataFactory.setFirstScoreSelected(
            value,
            localData.gameSuperModel
        )
    }

    fun selectSecondScore(pair: Pair<Int, String>) {
        val (_, value) = pair
        dataFactory.setSecondScoreSelected(
            value,
            localData.gameSuperModel
        )
    }

    fun placePredictionSimpleGame(
        pair: Pair<Int, String>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The chain runs updateState, postDataUpdate and submitPrediction in that order,
            // starting from Unit, so the row shows its new state before the request goes out. The
            // model found by updateState is what submitPrediction receives.
            updateState(
                pair
            ).curriedChain(
                postDataUpdate()
            ).curriedChain(
                submitPrediction(
                    pair
                )
            )(Unit)
        }
    }

    /**
     * Finds the game by id and puts the factory's updated copy at the same index. It returns the
     * model as found before the update, and a null from the factory leaves the list unchanged.
     */
    private fun updateState(
        predictionAndObject: Pair<Int, String>
    ) = { _: Unit ->
        val (predictionId, predictionStatus) = predictionAndObject
        val findModel: (NoviLeagueGameModel?) -> Boolean = { it?.id == predictionId }
        val model = localData.gameModelList?.find(findModel)
        localData.gameModelList?.let {
            val predictionUpdatedModel = dataFactory.updateStateSimpleQuestion(
                model,
                predictionStatus
            )
            it[it.indexOfFirst(findModel)] = predictionUpdatedModel ?: return@let
        }
        model
    }

    /**
     * Derives the prediction id from the model and the chosen status, submits it under the model's
     * id, and refetches the questions when the response arrives.
     */
    private fun submitPrediction(
        predictionAndObject: Pair<Int, String>
    ) = { model: NoviLeagueGameModel? ->
        val (_, predictionStatus) = predictionAndObject
        val predictionId = dataFactory.managePredictionIdFromLocalPredictionsSimple(
            model,
            predictionStatus
        )
        multipleSubmitPredictionController.response.subscribeReplacing {
            getQuestions()
        }
        multipleSubmitPredictionController.initRequest(
            predictionId,
            model?.id
        )
        multipleSubmitPredictionController.fetchData()
    }

    /**
     * Hands the model on unchanged so the next step in the chain still receives it after posting.
     */
    private fun postDataUpdate() = { nothing: NoviLeagueGameModel? ->
        postData()
        nothing
    }

    internal fun placePrediction() {
        // The super game's prediction id comes from the local predictions held on the super model.
        val predictionId = dataFactory.managePredictionIdFromLocalPredictions(localData.gameSuperModel)
        multipleSubmitPredictionController.response
            .subscribeReplacing {
                getQuestions()
            }
        multipleSubmitPredictionController.initRequest(predictionId, localData.gameSuperModel?.id)
        multipleSubmitPredictionController.fetchData()
    }

    internal fun placePredictionScorer(predictionId: Int) {
        multipleSubmitPredictionController.response
            .subscribeReplacing {
                getQuestions()
            }
        // Scorer rows and the nobody row are both submitted under questionScorerChallengeId.
        multipleSubmitPredictionController.initRequest(predictionId, localData.questionScorerChallengeId)
        multipleSubmitPredictionController.fetchData()
    }

    internal fun updateData() = { _: Unit ->
        postData()
    }

    fun handleButtonTap() {
        viewModelScope.launch(Dispatchers.IO) {
            // The super model's questionState picks the actions; performActionBasedOnState returns
            // Unit, which updateData accepts before posting.
            getSuperMatchState().curriedChain(
                updateSuperMatchQuestion()
            ).curriedChain(
                updateData()
            )(localData.gameSuperModel)
        }
    }

    /**
     * Returns a callback rather than acting directly, and each call to that callback launches its
     * own coroutine.
     */
    fun selectScorer(): (Pair<PlayerScoreModel, Boolean>) -> Unit = { scorerInfo: Pair<PlayerScoreModel, Boolean> ->
        viewModelScope.launch(Dispatchers.IO) {
            updatePlayerScorer().curriedChain(
                updateData()
            )(scorerInfo)
        }
    }

    fun selectNobodyScorer(): (PlayerScoreNobodyModel) -> Unit = { noBodySelected: PlayerScoreNobodyModel ->
        viewModelScope.launch(Dispatchers.IO) {
            updatePlayerScorerNobody().curriedChain(
                updateData()
            )(noBodySelected)
        }
    }

    /**
     * Both entries test for DEFAULT, so in that state the submit runs first and the switch to
     * loading second. In any other state nothing runs besides the later repost. A null id is sent
     * as 0.
     */
    internal fun updatePlayerScorerNobody() = { playerScoreNobodyModel: PlayerScoreNobodyModel ->
        val isDefaultState = { state: PlayerViewState? -> state == PlayerViewState.DEFAULT }
        mutableListOf(
            Pair(
                isDefaultState,
                { _: PlayerViewState? ->
                    placePredictionScorer(playerScoreNobodyModel.id ?: 0)
                }
            ),
            Pair(
                isDefaultState,
                { _: PlayerViewState? ->
                    localData = localData.copy(
                        nobodyScore = dataFactory.updateNobodyScorerModelLoading(playerScoreNobodyModel)
                    )
                }
            )
        )
            .performActionBasedOnState(playerScoreNobodyModel.state)
    }

    /**
     * The side's state and id are chosen by isHomePlayer. For example, with isHomePlayer false,
     * stateAway DEFAULT and idAway 7, prediction 7 is submitted and the row then turns to loading.
     */
    internal fun updatePlayerScorer() = { (playerSelected, isHomePlayer): Pair<PlayerScoreModel, Boolean> ->
        val isDefaultState = { state: PlayerViewState? -> state == PlayerViewState.DEFAULT }
        mutableListOf(
            Pair(
                isDefaultState,
                { _: PlayerViewState? ->
                    placePredictionScorer(
                        (if (isHomePlayer) playerSelected.idHome else playerSelected.idAway) ?: 0
                    )
                }
            ),
            Pair(
                isDefaultState,
                { _: PlayerViewState? ->
                    val updatedPlayer =
                        dataFactory.updateHomeScorerPlayerStateModelLoading(isHomePlayer)(playerSelected)
                    // Scorer rows are matched by their home player id.
                    val findPlayer = { player: PlayerScoreModel? -> player?.idHome == playerSelected.idHome }
                    localData.scorers?.let {
                        // Rows are located by idHome even for away picks, and a null from the
                        // factory leaves the list unchanged.
                        it[it.indexOfFirst(findPlayer)] = updatedPlayer ?: return@let
                    }
                }
            )
        )
            .performActionBasedOnState(
                if (isHomePlayer) playerSelected.stateHome else playerSelected.stateAway
            )
    }

    /**
     * In the predictions state, entries one and three run: submit, then mark the super game
     * loading. In changeSelection, only entry two runs and resets the super game to predict. Any
     * other state runs nothing.
     */
    private fun updateSuperMatchQuestion() = { questionStatus: NoviLeagueButtonState? ->
        val isPredictions = { state: NoviLeagueButtonState? -> state == NoviLeagueButtonState.predictions }
        val isChangeSelection = { state: NoviLeagueButtonState? -> state == NoviLeagueButtonState.changeSelection }
        mutableListOf(
            Pair(
                isPredictions,
                { _: NoviLeagueButtonState? -> placePrediction() }
            ),
            Pair(
                isChangeSelection,
                { _: NoviLeagueButtonState? ->
                    localData = localData.copy(
                        gameSuperModel = dataFactory.updateGameSuperModelToPredict(localData.gameSuperModel)
                    )
                }
            ),
            Pair(
                isPredictions,
                { _: NoviLeagueButtonState? ->
                    localData = localData.copy(
                        gameSuperModel = dataFactory.updateGameSuperModelLoading(localData.gameSuperModel)
                    )
                }
            )
        ).performActionBasedOnState(questionStatus)
    }

    /**
     * A null super model gives a null state, which matches no condition in
     * updateSuperMatchQuestion.
     */
    private fun getSuperMatchState() = { matchState: NoviLeagueSuperGameModel? ->
        matchState?.questionState
    }

    private fun getPlayerState() = { matchState: NoviLeagueSuperGameModel? ->
        matchState?.questionState
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
    }
}

// Feeds the result of this function into [next].
private fun <A, B, C> ((A) -> B).curriedChain(next: (B) -> C): (A) -> C = { next(this(it)) }

// Runs, in list order, every action whose condition holds for the given state.
private fun <S> List<Pair<(S) -> Boolean, (S) -> Any?>>.performActionBasedOnState(state: S) {
    // Every condition is checked against the same state value captured at the call, so an action
    // that replaces localData does not change which later actions run.
    for ((condition, action) in this) {
        if (condition(state)) {
            action(state)
        }
    }
}
