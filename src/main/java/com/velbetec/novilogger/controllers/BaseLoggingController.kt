/*
 * Sends a single logging request built from a BaseLoggingModel and republishes the decoded
 * LoggingResponse through a hot subject. initRequest stores the request. fetchData runs only when
 * the shared token is non-empty: it hands the request to the Service side, starts a timer, runs a
 * GET or POST on the IO dispatcher inside a Single, and routes the outcome to handleException or
 * to the subject.
 */
package com.velbetec.novilogger.controllers

import com.velbetec.novilogger.io.models.BaseLoggingModel
import com.velbetec.novilogger.io.models.LoggingResponse
import com.velbetec.novilogger.io.service.BaseController
import com.velbetec.novilogger.io.service.LoggerConnectionManagerStorage
import com.velbetec.novilogger.io.service.NoviRequest
import com.velbetec.novilogger.io.service.Service
import com.velbetec.novilogger.requests.BaseRequest
import com.velbetec.novilogger.utils.NoviTimeLogger
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress(
    "unused",
    "MemberVisibilityCanBePrivate"
)
internal class BaseLoggingController : BaseController() {
    /**
     * A PublishSubject only reaches observers that are already subscribed when onNext fires, so
     * callers should subscribe before calling fetchData.
     */
    val response: PublishSubject<LoggingResponse> = PublishSubject.create()
    /**
     * Only initRequest sets this; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: BaseRequest

    override fun fetchData() {
        super.fetchData()
        // If the token is null or empty, the call is skipped silently, with no request and no
        // error.
        LoggerConnectionManagerStorage.shared.token?.let {
            if (it.isNotEmpty()) {
                with(this as Service) {
                    noviRequest = request
                    NoviTimeLogger.startTimer(noviRequest.hashCode())
                    // Single.create runs its body when subscribed, and that happens straight away
                    // through the subscribe below.
                    val response = Single.create<LoggingResponse> { emitter ->
                        this.emitter = emitter
                        when (request.method) {
                            NoviRequest.Method.GET -> {
                                job = CoroutineScope(Dispatchers.IO).launch {
                                    executeGet(request, emitter, LoggingResponse::class.java)
                                }.also { it.start() }
                            }

                            NoviRequest.Method.POST -> {
                                job = CoroutineScope(Dispatchers.IO).launch {
                                    executePost(request, emitter, LoggingResponse::class.java)
                                }.also { it.start() }
                            }
                            else -> {
                                // Nothing to do
                            }
                        }
                    }.subscribe(
                        { t: LoggingResponse?, e: Throwable? ->
                            if (e != null) {
                                handleException(e)
                            } else {
                                // The success path assumes a non-null body.
                                this@BaseLoggingController.response.onNext(t!!)
                            }
                        }
                    )
                    // Registering the subscription lets it be disposed with the controller's other
                    // subscriptions.
                    disposable.add(response)
                }
            }
        }
    }

    fun initRequest(baseLoggingModel: BaseLoggingModel) {
        this.request = BaseRequest(baseLoggingModel)
    }
}
