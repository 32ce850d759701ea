/*
 * Submits a prediction for a prediction id and challenge id, then publishes the parsed
 * PredictionResponseModel on response. initRequest must run before fetchData, because request is
 * lateinit. Request errors go to handleException, and replies that fail to deserialize are dropped
 * without an emission.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import com.velbetec.novilogger.ui.screens.network.LogReason

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.novileague.PredictionResponseModel
import novi.norbevel.library.sportsbook.request.novileague_euro.MultipleSubmitPredictionRequest

class MultipleSubmitPredictionController : BaseController() {

    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException.
     */
    lateinit var request: MultipleSubmitPredictionRequest
    var response: PublishSubject<PredictionResponseModel> = PublishSubject.create()

    override fun fetchData() {

        // The two-argument callback receives either the reply or an error, and the error is
        // checked first.
        val singleDisposable: Disposable = doRequest(request).subscribe { pair, e ->
            // Handle the exception
            if (e != null) {
                handleException(e)
                return@subscribe
            }

            when (val model = deserializer.deserialize<PredictionResponseModel>(
                response = pair!!,
                request = request
            ).getOrNull()) {
                null -> return@subscribe
                else -> this.response.onNext(model)
            }

        }
        disposable.add(singleDisposable)
    }

    /**
     * Each call replaces the previous request, and null ids are passed through unchanged.
     */
    fun initRequest(predictionId: Int?, challengeId: Int?) {
        request = MultipleSubmitPredictionRequest(
            predictionId = predictionId, challengeId = challengeId
        )
    }
}
