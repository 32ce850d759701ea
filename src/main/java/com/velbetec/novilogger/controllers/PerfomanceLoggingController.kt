/*
 * Sends one performance-logging request off the main thread and republishes the LoggingResponse it
 * returns through the public response subject. Call initRequest before fetchData, because request
 * has no value until then. fetchData stores the request, the Rx emitter and the coroutine job in
 * inherited fields, and starts a timer keyed by the request's hash. It then runs GET or POST
 * inside a Single and forwards a success to response or an error to handleException.
 */
package com.velbetec.novilogger.controllers

import com.velbetec.novilogger.io.models.LoggingResponse
import com.velbetec.novilogger.io.models.PerformanceLoggingModel
import com.velbetec.novilogger.io.service.BaseController
import com.velbetec.novilogger.io.service.NoviRequest
import com.velbetec.novilogger.requests.PerfomanceRequest
import com.velbetec.novilogger.utils.NoviTimeLogger

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PerfomanceLoggingController : BaseController() {

    /**
     * Reading this before initRequest throws UninitializedPropertyAccessException.
     */
    private lateinit var request: PerfomanceRequest
    /**
     * A PublishSubject only delivers to observers already subscribed, so subscribe before calling
     * fetchData.
     */
    val response = PublishSubject.create<LoggingResponse>()

    override fun fetchData() {
        super.fetchData()

        this.noviRequest = request

        NoviTimeLogger.startTimer(noviRequest?.hashCode() ?: 0)

        // The create block runs only when the Single is subscribed below, so no request starts
        // until then.
        val single = Single.create<LoggingResponse> { emitter ->

            this.emitter = emitter

            // Only GET and POST launch a job, and nothing else completes the emitter here.
            when(request.method) {
                NoviRequest.Method.GET -> {
                    this.job = CoroutineScope(Dispatchers.IO).launch {
                        executeGet(request, emitter, LoggingResponse::class.java)
                    }
                    this.job?.start()
                }
                NoviRequest.Method.POST -> {
                    this.job = CoroutineScope(Dispatchers.IO).launch {
                        executePost(request, emitter, LoggingResponse::class.java)
                    }
                    this.job?.start()
                }
            }
        }

        // The subscription is kept in the disposable container so that it can be disposed together
        // with the others.
        disposable.add(
            single.subscribe { response, e ->
                if (e != null) {
                    // On error the subject gets no item and is not terminated, so it can still
                    // deliver the results of later fetches.
                    handleException(e)
                    return@subscribe
                }
                this.response.onNext(response)
            }
        )
    }

    fun initRequest(performanceLoggingModel: PerformanceLoggingModel) {
        this.request = PerfomanceRequest(performanceLoggingModel)
    }
}
