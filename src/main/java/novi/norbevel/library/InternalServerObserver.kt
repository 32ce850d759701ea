/*
 * Base RxJava Observer that registers its subscription in an optional CompositeDisposable and
 * hands each item to the subclass's onSuccess. Anything thrown there is routed to onError. onError
 * logs the error through ErrorHandler at a level chosen by type and sorts it into one of two
 * paths. A ServerException, including one built from a FuelError's response, goes to onFailed.
 * Every other error is wrapped and published on the global streamErrors subject. After an item or
 * an error, the subscription is removed from the composite.
 */
package novi.norbevel.library

import com.github.kittinunf.fuel.core.FuelError
import io.reactivex.Notification
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import novi.norbevel.library.handlers.ErrorHandler

abstract class InternalServerObserver<T>(val disposable: CompositeDisposable?) : Observer<T> {

    /**
     * Set in onSubscribe; while it is null, removeDisposable does nothing.
     */
    var dispose: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        dispose = d
        disposable?.add(d)
    }

    /**
     * Exceptions from onSuccess never leave this method: they are turned into onError calls, so
     * subclasses see them through onFailed or streamErrors.
     */
    override fun onNext(t: T & Any) {
        try {
            onSuccess(t)
        } catch (e: InterruptedException) {
            onError(e)
        } catch (e: RuntimeException) {
            onError(e)
        } catch (e: Exception) {
            onError(e)
        }
        // CompositeDisposable.remove also disposes the subscription, so when a composite was
        // given, no further items arrive after the first.
        removeDisposable()
    }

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
        // Errors that yield no ServerException are never passed to onFailed; they are published as
        // onNext notifications, so streamErrors subscribers keep receiving later errors.
        if (serverException == null) streamErrors.onNext(Notification.createOnNext(Exception(exception))) else onFailed(serverException)
        removeDisposable()
    }

    abstract fun onSuccess(data: T)
    abstract fun onFailed(exception: ServerException)

    /**
     * Nothing to do on completion, since cleanup already happens in onNext and onError.
     */
    override fun onComplete() = Unit

    private fun removeDisposable() {
        dispose?.let { disposable?.remove(it) }
    }
}
