/*
 * Base for view models that publish a ViewState through LiveData and manage RxJava subscriptions.
 * Assigning viewState posts it to dataStream, which owners attach to via observe. Subscriptions
 * are stored in disposables under a key made from the source's hashCode, so subscribing the same
 * source again disposes the old subscription first. The dispatchGroupDisposable variants also
 * enter a DispatchGroup before subscribing and leave it on each emission or error. stopObservation
 * tears all of this down, and observeErrors turns internal-server errors from the shared error
 * stream into an Error state.
 */
package norbevel.novi.sportsbook.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.local.InternalServerError
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.SingleSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap
import novi.norbevel.library.ExceptionsCode
import novi.norbevel.library.ServerException
import novi.norbevel.library.streamErrors
import novi.norbevel.library.sportsbook.utils.DispatchGroup

abstract class BaseViewModel(val app: Application) : AndroidViewModel(app)  {

    /**
     * Maps a hashCode string to its live subscription, with at most one entry per key; storing
     * under an existing key disposes the previous subscription first.
     */
    val disposables: ConcurrentHashMap<String, Disposable> = ConcurrentHashMap()
    protected var dataStream = MutableLiveData<ViewState>()
    @Deprecated("Uses LocalModel")
    val loadingList: MutableList<LocalModel> = arrayListOf()
    open val loadingData: List<Any> = listOf()
    var page: BasePage = BasePage()
    private var errorsDisposable: Disposable? = null

    var dispatchGroup: DispatchGroup? = null

    var viewState: ViewState = ViewState.Loading(Unit)
    set(value) {
        field = value
        // postValue lets the setter run off the main thread, but if several values are posted
        // before the main thread runs, observers receive only the last one.
        dataStream.postValue(value)
    }

    open fun observe(owner: LifecycleOwner, observer: Observer<ViewState>) = dataStream.observe(owner, observer)

    open fun fetchData() = Unit

    open fun postData() = Unit

    open fun postData(data: Any) = Unit

    open fun resetData() = Unit

    open fun observeErrors() {
        // Disposing the previous subscription keeps repeated calls from stacking listeners on
        // streamErrors.
        errorsDisposable?.dispose()

        errorsDisposable = streamErrors
            .subscribe {
                // Only onNext notifications are handled. A ServerException with any other code, or
                // any other throwable, leaves viewState unchanged.
                if (it.isOnNext) {
                    val error = it.value
                    error?.let { throwable ->
                        if (throwable is ServerException &&
                            throwable.code == ExceptionsCode.INTERNALSERVER.code
                        ) {
                            viewState = ViewState.Error(InternalServerError())
                        }
                    }
                }
            }
    }

    open fun stopObservation(owner: LifecycleOwner) {
        // Disposes every tracked subscription and then clears the map, so later subscriptions
        // start with no stale keys.
        disposables.forEach { it.value.dispose() }
        disposables.clear()

        dataStream.removeObservers(owner)
        // Once this is null, postDispatchData calls postData again, and the next
        // dispatchGroupDisposable creates a fresh group.
        dispatchGroup = null

        errorsDisposable?.dispose()
    }

    fun <M : Any> disposable(publishSubject: Subject<M>, action: (M) -> Unit = {}) {
        val hash = publishSubject.hashCode().toString()
        disposables[hash]?.dispose()
        disposables[hash] = publishSubject.subscribe { action(it) }
    }

    /**
     * Because an error consumer is always passed, errors are consumed even when errorAction is
     * null, so they never reach RxJava's global handler.
     */
    fun <M : Any> disposable(publishSubject: Subject<M>, errorAction: ((Throwable) -> Unit)? = null, action: (M) -> Unit = {}) {
        val hash = publishSubject.hashCode().toString()
        disposables[hash]?.dispose()
        disposables[hash] = publishSubject.subscribe(
            { action(it) },
            { errorAction?.invoke(it) }
        )
    }

    fun <M : Any> disposableWithError(publishSubject: Subject<M>, action: (M) -> Unit = {}, errorAction: (Throwable) -> Unit = {}) {
        val hash = publishSubject.hashCode().toString()
        disposables[hash]?.dispose()
        disposables[hash] = publishSubject.subscribe(
            { action(it) },
            { errorAction(it) }
        )
    }

    fun <M : Any> disposable(publishSubject: SingleSubject<M>, action: (M) -> Unit = {}) {
        val hash = publishSubject.hashCode().toString()
        disposables[hash]?.dispose()
        disposables[hash] = publishSubject.subscribe { t: M -> action(t) }
    }

    // Keeps the dispatch group entered until the subject emits or fails.
    fun <M : Any> dispatchGroupDisposable(
        publishSubject: Subject<M>,
        condition: Boolean = true,
        action: (M) -> Unit = {}
    ) {

        if (!condition) return

        // The group id and the map key both come from the same hashCode. The group is entered
        // before subscribing, so a subject that emits synchronously on subscribe still leaves
        // after it has entered.
        val id = publishSubject.hashCode()

        if (dispatchGroup == null) {
            dispatchGroup = DispatchGroup()
        }
        dispatchGroup?.enter(id)

        val hash = publishSubject.hashCode().toString()
        disposables[hash]?.dispose()
        disposables[hash] = publishSubject.subscribe ({
            action(it)
            // The action runs before leaving, so its work happens while the group still counts
            // this subject as pending.
            dispatchGroup?.leave(id)
        }, {
            // Leaving on error keeps a failed subject from holding the group entered.
            dispatchGroup?.leave(id)
        })
    }

    /**
     * Works on the caller's group and leaves the dispatchGroup field untouched.
     */
    fun <M : Any> dispatchGroupDisposable(
        dispatchGroup: DispatchGroup,
        publishSubject: Subject<M>,
        condition: Boolean = true,
        action: (M) -> Unit = {}
    ) {

        if (!condition) return

        val id = publishSubject.hashCode()
        dispatchGroup.enter(id)

        val hash = publishSubject.hashCode().toString()
        disposables[hash]?.dispose()
        disposables[hash] = publishSubject.subscribe ({
            action(it)
            dispatchGroup.leave(id)
        }, {
            dispatchGroup.leave(id)
        })
    }

    fun <M : Any> dispatchGroupDisposable(
        publishSubject: Subject<M>,
        condition: Boolean = true,
        errorAction: (Throwable) -> Unit = {},
        action: (M) -> Unit = {}
    ) {

        if (!condition) return

        val id = publishSubject.hashCode()

        if (dispatchGroup == null) {
            dispatchGroup = DispatchGroup()
        }

        dispatchGroup?.enter(id)

        val hash = publishSubject.hashCode().toString()
        disposables[hash]?.dispose()
        disposables[hash] = publishSubject.subscribe ({
            action(it)
            dispatchGroup?.leave(id)
        }, {
            // errorAction runs before leaving, mirroring the order used on success.
            errorAction(it)
            dispatchGroup?.leave(id)
        })
    }

    /**
     * Returns a function for use as a pipeline step. A null input stores Exception("Error") in the
     * state but returns the original null.
     */
    open fun setErrorViewState() : (Throwable?) -> Throwable? = {
        viewState = ViewState.Error(it ?: Exception("Error"))
        it
    }

    /**
     * Does nothing while a dispatch group exists.
     */
    protected fun postDispatchData() = if (dispatchGroup == null) postData() else Unit

    /**
     * Returns true unless the state is Loaded with a non-empty list. For example, Loading gives
     * true and Loaded(listOf(1)) gives false. A Loaded result must be a List or null for the cast
     * to succeed.
     */
    fun isViewStateEmpty() : (Unit) -> Boolean = {
        val loaded = viewState
        var result = loaded as? ViewState.Loaded<*>
        (result?.result as List<*>?)?.isNotEmpty() != true
    }


    /**
     * Uses loadingData, which subclasses may override, rather than loadingList.
     */
    fun <T> setIsViewStateLoading() : (T) -> T = {
        viewState = ViewState.Loading(loadingData)
        it
    }


    fun <T> postEmpty() {
        // Because T is erased, this cast is not checked at runtime here.
        viewState = ViewState.Loaded(emptyList<Any>() as T)
    }

    protected fun <T> postDispatchDataCallback() : (T) -> T = {
        if (dispatchGroup == null) postData()
        it
    }

    fun disposable(action: () -> Disposable) {
        // The key is the lambda's own hash, so passing the same lambda instance again replaces its
        // earlier subscription, while a lambda created anew on each call gets a new key.
        val hash = action.hashCode().toString()
        disposables[hash]?.dispose()
        disposables[hash] = action()
    }

    @Deprecated("Uses LocalData list", ReplaceWith("isLoading()"))
    fun postLoading() {
        viewState = ViewState.Loading(loadingList)
    }

}
