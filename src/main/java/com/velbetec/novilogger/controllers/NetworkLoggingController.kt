/*
 * Sends a single network-logging request built from a NetworkLoggingModel and pushes each decoded
 * LoggingResponse to a hot subject. First initRequest wraps the model in a NetworkRequest. Then
 * fetchData, if the shared token is non-empty, sets it as the Service's current request, starts a
 * timer keyed by its hash code, and runs the matching HTTP call on the IO dispatcher inside a
 * Single.
 */
package com.velbetec.novilogger.controllers

import com.velbetec.novilogger.io.models.LoggingResponse
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.io.service.BaseController
import com.velbetec.novilogger.io.service.LoggerConnectionManagerStorage
import com.velbetec.novilogger.io.service.NoviRequest
import com.velbetec.novilogger.io.service.Service
import com.velbetec.novilogger.requests.NetworkRequest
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
internal class NetworkLoggingController : BaseController() {
    /**
     * Late subscribers miss values, because a PublishSubject does not replay earlier emissions.
     */
    val response: PublishSubject<LoggingResponse> = PublishSubject.create()
    /**
     * Reading this before initRequest assigns it throws.
     */
    private lateinit var request: NetworkRequest

    override fun fetchData() {
        super.fetchData()
        // A missing or empty token makes fetchData a silent no-op.
        LoggerConnectionManagerStorage.shared.token?.let {
            if (it.isNotEmpty()) {
                with(this as Service) {
                    noviRequest = request
                    NoviTimeLogger.startTimer(noviRequest.hashCode())
                    val response = Single.create<LoggingResponse> { emitter ->
                        this.emitter = emitter
                        // Only GET and POST start a call. For any other method nothing here
                        // signals the emitter, so neither a response nor an error arrives.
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
                                // Errors do not reach the response subject; they go only to
                                // handleException.
                                handleException(e)
                            } else {
                                this@NetworkLoggingController.response.onNext(t!!)
                            }
                        }
                    )
                    // Adding it to disposable ties its lifetime to the controller's other
                    // subscriptions.
                    disposable.add(response)
                }
            }
        }
    }

    fun initRequest(networkLoggingModel: NetworkLoggingModel) {
        this.request = NetworkRequest(networkLoggingModel)
    }
}
