package norbevel.novi.compose_arch_module

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import novi.norbevel.library.sportsbook.utils.DispatchGroup

/**
 * BaseViewModel
 *
 * this class is the baseline implementation of a view model, acting like a middle man,
 * handling all the business logic, allowing the composable functions
 * to handle only ui.
 *
 * */
abstract class BaseViewModel<K: PipelinesConformer, M : ViewFactoryModel> constructor(
    app: Application,
    internal val pipelines: K
) : AndroidViewModel(app) {

    // dispatch group handling for this view model
    var dispatchGroup: DispatchGroup? = null

    // the state of this view modal, needs to be exposed in order to present different data to the view
    val viewState : MutableState<ViewState<M>> = mutableStateOf(ViewState.Loading())

    // disposables keyed by the subject's hash code, so they can be disposed when observation stops
    internal val disposables: MutableMap<String, Disposable> = mutableMapOf()

    // data fetching function
    open fun fetchData() = Unit

    // data loading function
    open fun postData() = Unit

    // function to determine whether view should be updated, or error presented, is saved as state in the class
    fun handleViewModelState(viewState: ViewState<out M>) {
        // Equal states are skipped so Compose observers are not notified again for a value they
        // already show.
        if (this.viewState.value == viewState) return
        this.viewState.value = viewState
    }

    /**
     * disposable
     *
     * a public function that handles the creation of disposables, replacing any previous subscription to the same subject
     * */
    inline fun<reified T: Any> disposable(publishSubject: Subject<T>, noinline action: (T)-> Unit = {}) {
        // The key is the subject's hash code, so a second subscription to the same subject
        // replaces the first instead of stacking.
        val id = publishSubject.hashCode().toString()
        // The old subscription is disposed before the new one is stored, so its action stops
        // firing.
        getDisposables()[id]?.dispose()
        getDisposables()[id] = publishSubject.subscribe { action(it) }

    }

    // dispatch group handling
    fun<M: Any> dispatchGroupDisposable(publishSubject: Subject<M>, condition: Boolean = true, action: (M) -> Unit = {}) {
       // With a false condition nothing is subscribed and the dispatch group is not entered.
       if(!condition) return
        val hashcode = publishSubject.hashCode()
        // The group is created lazily on first use and dropped again by stopObservation.
        if (dispatchGroup == null) dispatchGroup = DispatchGroup()
        // Each enter here is matched by one leave in either the next-value or the error callback
        // below.
        dispatchGroup?.enter(hashcode)
        // Disposing a previous subscription to the same subject removes its callbacks, so its
        // pending leave never runs.
        disposables[hashcode.toString()]?.dispose()
        disposables[hashcode.toString()] = publishSubject.subscribe ({
            action(it)
            // Leave runs after the action, so work done in the action finishes before the group
            // counts this subject as done.
            dispatchGroup?.leave(hashcode)
        },{
            // Errors also leave the group, so a failing subject does not keep it waiting.
            dispatchGroup?.leave(hashcode)
        })

    }

    /**
     * Every stored subscription is disposed and the map emptied, so the next subscribe starts from
     * a fresh key set.
     */
    open fun stopObservation(owner: LifecycleOwner) {
        disposables.forEach { (_, disposable) ->
            disposable.dispose()
        }
        disposables.clear()
        // Clearing the group makes postDispatchData call postData directly again.
        dispatchGroup = null
    }

    /**
     * disposableAwait
     *
     * works similarly to the disposable function, but provides a coroutine as a callback, making the async code linear through the continuation
     * */
    suspend inline fun<reified M: Any> disposableAwait(publishSubject: Subject<M>): M = suspendCoroutine { cont ->
        val id = publishSubject.hashCode().toString()
        // A previous awaiting subscription on the same subject is disposed, so that suspended
        // caller is never resumed.
        getDisposables()[id]?.dispose()
        // Resume may be called only once per continuation, so only the first emission from the
        // subject is taken.
        getDisposables()[id] = publishSubject.take(1).subscribe { cont.resume(it) }
    }

    fun postDispatchData() {
        // Data is posted directly only when no dispatch group is active.
        if (dispatchGroup == null) postData()
    }

    /**
     * Subscriptions are not disposed here; stopObservation has to be called for that.
     */
    override fun onCleared() {
        super.onCleared()

    }

    /**
     * getter
     *
     * exposes the mutable map of disposables
     * */
    fun getDisposables(): MutableMap<String, Disposable> = disposables

    /**
     * Gives subclasses and callers the pipelines passed in at construction.
     */
    fun getPipelines(): K = pipelines
}
