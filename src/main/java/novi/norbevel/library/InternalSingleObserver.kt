/*
 * Base RxJava SingleObserver for a Fuel response paired with its body text. It rejects any
 * non-successful status as a ServerException. Otherwise it parses the body with Gson into
 * className and calls onSucceed, but only while the subscription is still live. Failures go
 * through onError, which classifies them the same way InternalServerObserver does.
 * ServerExceptions reach onFailed, and the rest are published on streamErrors. Cleanup removes the
 * subscription from the optional composite and also disposes it explicitly.
 */
package novi.norbevel.library

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.isClientError
import com.github.kittinunf.fuel.core.isServerError
import com.github.kittinunf.fuel.core.isSuccessful
import com.google.gson.Gson
import io.reactivex.Notification
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import novi.norbevel.library.handlers.ErrorHandler

abstract class InternalSingleObserver<T>(
        private val className: Class<T>,
        private val gSon: Gson,
        private val disposable: CompositeDisposable?) : SingleObserver<Pair<Response, String>> {

    /**
     * Assigned in onSubscribe; used both to check liveness before delivery and to dispose during
     * cleanup.
     */
    var dispose: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        dispose = d
        disposable?.add(d)
    }

    override fun onSuccess(data: Pair<Response, String>) {
        try {
            val response = data.first
            val json = data.second
            // Every status outside the success range throws ServerException. For example, a 404
            // matches isClientError, is caught below, and goes through onError to onFailed.
            if (!response.isSuccessful) when {
                response.isClientError -> {
                    throw ServerException(response)
                }
                response.isServerError -> {
                    throw ServerException(response)
                }
                else -> {
                    throw ServerException(response)
                }
            }
            // A malformed body makes Gson throw JsonSyntaxException, a RuntimeException. A null
            // parse result makes data!! throw a NullPointerException. Both reach onError's
            // RuntimeException branch and end up on streamErrors, not in onFailed.
            val data = gSon.fromJson(json, className)
            // Skips delivery if onSubscribe never ran or the subscription was disposed, for
            // example by clearing the owning composite, before the response arrived.
            if (dispose != null && !dispose!!.isDisposed) {
                onSucceed(data!!)
                ErrorHandler(this::class.java)
                        .setLevel(4)
                        .setMessage(data)
            }
        } catch (e: InterruptedException) {
            onError(e)
        } catch (e: RuntimeException) {
            onError(e)
        } catch (e: Exception) {
            onError(e)
        }
        // This runs after the onError path too, which already cleaned up; removing or disposing an
        // already disposed subscription has no further effect.
        removeDisposable()
    }

    /**
     * Classification matches InternalServerObserver.onError: only FuelError and ServerException
     * yield a ServerException for onFailed.
     */
    override fun onError(exception: Throwable) {
        val serverException: ServerException? = when (exception) {
            is InterruptedException -> {
                ErrorHandler(this::class.java)
                        .setLevel(5)
                        .setException(exception).show()
                null
            }
            is RuntimeException -> {
                ErrorHandler(this::class.java)
                        .setLevel(6)
                        .setException(exception).show()
                null
            }
            is FuelError -> {
                val error = ServerException(exception.response)
                ErrorHandler(this::class.java)
                        .setLevel(5)
                        .setMessage("Server Exception")
                        .setException(error).show()
                error
            }
            is ServerException -> {
                ErrorHandler(this::class.java)
                        .setLevel(5)
                        .setException(exception).show()
                exception
            }
            else -> {
                ErrorHandler(this::class.java)
                        .setLevel(6)
                        .setException(Exception(exception)).show()
                null
            }
        }
        // Non-server errors are wrapped and published as onNext notifications on the global
        // subject, so the subject stays open for later errors.
        if (serverException == null) streamErrors.onNext(Notification.createOnNext(Exception(exception))) else onFailed(serverException)
        removeDisposable()
    }

    abstract fun onSucceed(data: T)
    abstract fun onFailed(exception: ServerException)

    /**
     * Disposes even when no composite was supplied, so the single subscription is always released
     * after a result or error.
     */
    private fun removeDisposable() {
        dispose?.let {
            disposable?.remove(it)
            it.dispose()
        }
    }
}
