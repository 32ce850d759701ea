/*
 * Holds the league questions shown on a screen and turns taps on each question's button into state
 * changes, prediction submissions and bet slip additions. getQuestions fetches the questions
 * through a controller, has the data factory build the local model and publishes it as a Loaded
 * view state. Later calls find a question by id in that same localData. A question's button state
 * is derived from its fields by currentState and then passed through a chain of small
 * state-mapping closures, the last of which republishes the data. Prediction responses and bet
 * slip confirmations reach the view through two LiveData fields, and the carousel position and
 * snap flag are stored here for the view to read back.
 */
package norbevel.novi.sportsbook.ui.viewmodels.novileague

import io.reactivex.subjects.Subject
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.NoviLeagueMainQuestionsDataFactory
import norbevel.novi.sportsbook.models.novileague.NovileagueEuroLocal
import norbevel.novi.sportsbook.models.novileague.NovileagueQuestionState
import norbevel.novi.sportsbook.models.novileague.QuestionModelMultipleLocal
import java.util.concurrent.atomic.AtomicBoolean
import novi.norbevel.library.sportsbook.controllers.PreLiveEventController
import novi.norbevel.library.sportsbook.controllers.novileague.MultipleQuestionController
import novi.norbevel.library.sportsbook.controllers.novileague.MultipleSubmitPredictionController
import novi.norbevel.library.sportsbook.internal.models.novileague.PredictionResponseModel
import norbevel.novi.sportsbook.utils.extensions.curriedChain

/**
 * All model building and per-question state changes are done by dataFactory, and this class only
 * routes data and taps to it.
 */
class NoviLeagueMainQuestionsViewModel(application: VelbetecApplication, private val dataFactory: NoviLeagueMainQuestionsDataFactory) :
                BaseViewModel(application) {

        /**
         * Created on first use, one per view model, so each request reuses the same response
         * subject.
         */
        private val multipleQuestionController : MultipleQuestionController by lazy {
                MultipleQuestionController()
        }

        private val multipleSubmitPredictionController : MultipleSubmitPredictionController by lazy {
                MultipleSubmitPredictionController()
        }

        private val eventController: PreLiveEventController by lazy {
                PreLiveEventController()
        }

        /**
         * A var because observeSubmittedPrediction swaps in a fresh instance; placePrediction
         * posts each response to whichever instance is current at that moment.
         */
        private var predictionResponseData = MutableLiveData<PredictionResponseModel>()

        /**
         * Starts empty and is replaced on each questions response. Methods that use questionModel
         * with !! throw until a response has set a non-null list.
         */
        private var localData = NovileagueEuroLocal()

        /**
         * Only stored and returned here; starts at 1 until the view stores a position.
         */
        private var currentPositionCarousel = 1

        /**
         * Written by hasFoundASnapPosition and cleared by each read in getSnapPositionFound.
         */
        private var snapPositionFound = AtomicBoolean(false)

        private var addToBetSlipLiveData = MutableLiveData<Boolean>()

        /**
         * The callback is registered before fetchData so the response goes to it. Each question's
         * derived state is handed to updateQuestionButtonState for that question before the whole
         * model is published.
         */
        fun getQuestions() {
                multipleQuestionController.response.registerToServer {
                        localData = dataFactory.manageActiveQuestions(it)
                        localData.questionModel!!.map { local ->
                                currentState().curriedChain(dataFactory.updateQuestionButtonState(local)).invoke(local)
                        }
                        viewState = ViewState.Loaded(localData)
                }
                multipleQuestionController.fetchData()
        }


        /**
         * nextButtonState switches between predictions and changeSelection, while disabled and
         * invisible stay as they are.
         */
        enum class NoviLeagueButtonState {
                predictions,
                changeSelection,
                disabled,
                invisible
        }

        enum class NoviLeagueBetsLipButtonState {
                addToBetslip,
                adedToBetslip
        }

        fun handleButtonTap(id: Int) {
                // Example: an answered, valid question gives changeSelection, localIsAnswered is
                // set false, the reset trigger runs, the state becomes predictions and the data is
                // reposted. An id with no match does nothing.
                localData.questionModel?.firstOrNull { it.id == id }?.let {
                        // Computes the button state of the tapped question and passes it through each step in turn
                        currentState()
                                .curriedChain(changeLocalIsAnswered(it))
                                .curriedChain(handleButtonState(placePrediction(id), dataFactory.resetFirstAnsweredTrigger(it)))
                                .curriedChain(nextButtonState())
                                .curriedChain(dataFactory.updateQuestionButtonState(it))
                                .curriedChain(dataFactory.resetQuestionBetSlipButtonState(it))
                                .curriedChain(postDataUpdate())
                                .invoke(it)
                }
        }

        /**
         * Only changeSelection has a side effect: the question is marked unanswered so it can be
         * chosen again. Every state is returned unchanged.
         */
        private fun changeLocalIsAnswered(questionModelMultipleLocal: QuestionModelMultipleLocal): (NoviLeagueButtonState) -> NoviLeagueButtonState {
                return { currentState ->
                        when (currentState) {
                                NoviLeagueButtonState.predictions -> NoviLeagueButtonState.predictions
                                NoviLeagueButtonState.changeSelection -> {
                                        questionModelMultipleLocal.localIsAnswered = false
                                        NoviLeagueButtonState.changeSelection
                                }
                                NoviLeagueButtonState.disabled -> NoviLeagueButtonState.disabled
                                NoviLeagueButtonState.invisible -> NoviLeagueButtonState.invisible
                        }
                }
        }

        /**
         * Runs after handleButtonState in the tap chain, so the triggers see the state before this
         * switch.
         */
        private fun nextButtonState(): (NoviLeagueButtonState) -> NoviLeagueButtonState {
                return { currentState ->
                        when (currentState) {
                                NoviLeagueButtonState.predictions -> NoviLeagueButtonState.changeSelection
                                NoviLeagueButtonState.changeSelection -> NoviLeagueButtonState.predictions
                                NoviLeagueButtonState.disabled -> NoviLeagueButtonState.disabled
                                NoviLeagueButtonState.invisible -> NoviLeagueButtonState.invisible
                        }
                }
        }

        /**
         * predictions submits the prediction, changeSelection runs the reset trigger and disabled
         * runs the no-op; invisible matches no check.
         */
        private fun handleButtonState(
                predictionTrigger: (NoviLeagueButtonState) -> Unit,
                resetAnsweredTrigger: (NoviLeagueButtonState) -> Unit
        ): (NoviLeagueButtonState) -> NoviLeagueButtonState {
                return { state ->
                        // Runs every trigger whose check matches the state; the state itself is passed on unchanged
                        val triggers: MutableList<Pair<(NoviLeagueButtonState) -> Boolean, (NoviLeagueButtonState) -> Unit>> = mutableListOf(
                                boolCheck { request: NoviLeagueButtonState -> request == NoviLeagueButtonState.predictions } to predictionTrigger,
                                boolCheck { request: NoviLeagueButtonState -> request == NoviLeagueButtonState.disabled } to Unit.noOpCurried(),
                                boolCheck { request: NoviLeagueButtonState -> request == NoviLeagueButtonState.changeSelection } to resetAnsweredTrigger
                        )
                        // The checks test for different values, so at most one trigger fires for a
                        // state.
                        for ((check, trigger) in triggers) {
                                if (check(state)) {
                                        trigger(state)
                                }
                        }
                        state
                }
        }

        /**
         * Order matters: a not-open question is disabled first, and an answered valid question
         * shows changeSelection even when its state is CLOSED_QUESTION. Only a closed question
         * that is valid and unanswered becomes invisible.
         */
        private fun currentState(): (QuestionModelMultipleLocal) -> NoviLeagueButtonState {
                return { question ->
                        when {
                                question.state == NovileagueQuestionState.QUESTION_ACTIVE_NOT_OPEN -> NoviLeagueButtonState.disabled
                                question.localIsAnswered && question.localIsValid -> NoviLeagueButtonState.changeSelection
                                !question.localIsValid -> NoviLeagueButtonState.disabled
                                question.state == NovileagueQuestionState.CLOSED_QUESTION -> NoviLeagueButtonState.invisible
                                else -> NoviLeagueButtonState.predictions
                        }
                }
        }

        /**
         * Values posted before this call go to the previous instance, and observers attached to
         * that instance get no later responses.
         */
        fun observeSubmittedPrediction(owner: LifecycleOwner, observer: Observer<PredictionResponseModel>) {
                predictionResponseData = MutableLiveData()
                predictionResponseData.observe(owner, observer)
        }

        fun observeAddToBetSlip(owner: LifecycleOwner, observer: Observer<Boolean>) {
                addToBetSlipLiveData.observe(owner, observer)
        }

        override fun stopObservation(owner: LifecycleOwner) {
                super.stopObservation(owner)
                // Only the prediction observers are removed here, from whichever LiveData instance
                // is current.
                predictionResponseData.removeObservers(owner)
        }

        /**
         * The question is looked up when the trigger runs, not when it is built. If none matches,
         * null is passed to the factory and as the question id.
         */
        private fun placePrediction(id : Int): (NoviLeagueButtonState) -> Unit {
                return { _ ->
                        val question = localData.questionModel!!.firstOrNull {
                                it.id == id
                        }
                        val predictionId = dataFactory.managePredictionIdFromLocalPredictions(question)

                        multipleSubmitPredictionController.response.registerToServer {
                                predictionResponseData.postValue(it)
                        }
                        // The request is set up after the callback is registered, and only then
                        // sent.
                        multipleSubmitPredictionController.initRequest(predictionId,question?.id)
                        multipleSubmitPredictionController.fetchData()
                }
        }

        fun selectFirstScore(pair: Pair<Int, String>) {
                // An unknown id gives null, whose index is -1, so the method returns without
                // change. The list is updated in place and nothing is republished here.
                val questionRecyclerItem =
                        localData.questionModel!!.firstOrNull { it.id == pair.first }
                val updatedQuestionRecyclerItem =
                        dataFactory.setFirstScoreSelected(pair.second, questionRecyclerItem)
                val index = localData.questionModel!!.indexOf(questionRecyclerItem)
                if (index == -1) return
                updatedQuestionRecyclerItem?.let {
                        localData.questionModel!![index] = it
                }
        }

        /**
         * Works like selectFirstScore but sets the second score.
         */
        fun selectSecondScore(pair: Pair<Int, String>) {
                val questionRecyclerItem =
                        localData.questionModel!!.firstOrNull { it.id == pair.first }
                val updatedQuestionRecyclerItem =
                        dataFactory.setSecondScoreSelected(pair.second, questionRecyclerItem)
                val index = localData.questionModel!!.indexOf(questionRecyclerItem)
                if (index == -1) return
                updatedQuestionRecyclerItem?.let {
                        localData.questionModel!![index] = it
                }
        }

        /**
         * The last step of the tap chain, so every earlier step has changed the question before
         * the data is published.
         */
        private fun postDataUpdate(): (NoviLeagueButtonState) -> Unit {
                return {
                        postData()
                }
        }

        override fun postData() {
                // Copying into a new ArrayList makes each published state carry a different list
                // object from the one before.
                localData.questionModel = ArrayList(localData.questionModel!!)
                viewState = ViewState.Loaded(localData)
        }

        fun storeCurrentPosition(positionVisible: Int) {
                currentPositionCarousel = positionVisible
        }

        fun getCurrentPosition() = currentPositionCarousel

        /**
         * True only when every question is answered; an empty list also gives true.
         */
        fun shouldScroll(): Boolean {
                return localData.questionModel!!.none {
                        !it.localIsAnswered
                }
        }

        /**
         * A null eventId returns before any request is made. If no question has questionId, the
         * request is set up but never sent.
         */
        fun placeToBetsLip(pair: Pair<Int?, Int>) {
                val (eventId, questionId) = pair
                eventController.initRequestWithRecreate(eventId ?: return, "")
                localData.questionModel!!.firstOrNull { question ->
                        question.id == questionId
                }?.let { questionRecyclerItem->
                        eventController.response.registerToServer { model ->
                                addToBetSlipLiveData.postValue(true)
                                // true is posted before this lookup. The button is marked as
                                // added, and the data reposted, only when getBetItem finds an
                                // item.
                                val idCode = dataFactory.getCodeFromSelectedScore(questionRecyclerItem)
                                dataFactory.getBetItem(idCode, model!!)?.let {
                                        dataFactory.updateQuestionBetSlipButtonState(questionRecyclerItem)
                                                .invoke(NoviLeagueBetsLipButtonState.adedToBetslip)
                                        postData()
                                }
                        }
                        // Sent only after the callback for this question is registered.
                        eventController.fetchData()
                }
        }

        fun hasFoundASnapPosition(hasFoundSnapPosition: Boolean) {
                snapPositionFound.set(hasFoundSnapPosition)
        }

        fun getSnapPositionFound():Boolean {
                // A one-shot read: it returns the stored flag and clears it, so a second call
                // returns false until the flag is set again.
                return snapPositionFound.getAndSet(false)
        }


        // Subscribes to the response, replacing an earlier subscription to the same subject.
        private fun <T : Any> Subject<T>.registerToServer(action: (T) -> Unit) = disposable(this, action)

        // Names a condition of a (condition, trigger) pair.
        private fun <T> boolCheck(check: (T) -> Boolean): (T) -> Boolean = check

        // A trigger that does nothing and hands back the value it was made from.
        private fun <T> T.noOpCurried(): (Any?) -> T = { this }
}
