/*
 * Gives controllers overridable lifecycle hooks for their Rx subscriptions. fetchData replaces a
 * composite that has already been disposed, and destroy tears down the composite, the job and the
 * SignalR subscription. stopSignalRObservation ends only the SignalR subscription.
 */
package com.velbetec.novilogger.io.service

import com.github.kittinunf.fuel.core.FuelError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseController : Service() {

    var signalRDisposable: Disposable? = null

    open fun startSignalRObservation() {

    }

    open fun fetchData() {
        // A disposed CompositeDisposable disposes anything added to it at once, so it is replaced
        // before new subscriptions are added.
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
        }
    }

    open fun destroy() {
        disposable.dispose()
        job?.cancel()
        signalRDisposable?.dispose()
    }

    open fun stopSignalRObservation() {
        signalRDisposable?.dispose()
    }

    protected fun handleException(error: Throwable) {
        // Fuel errors are recognised but not handled here
        if (error is FuelError) {
        }
    }
}
