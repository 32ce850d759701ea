/*
 * Sends postpone or accept requests for a transition and reports each reply's success flag through
 * one LiveData, so an observer cannot tell which action it came from. Each action disposes its
 * previous subscription, subscribes, then builds and sends the request.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import io.reactivex.disposables.Disposable
import novi.norbevel.library.sportsbook.controllers.transition.AcceptTransitionController
import novi.norbevel.library.sportsbook.controllers.transition.PostponeController
import novi.norbevel.library.sportsbook.response.TransitionResponse

class TransitionViewModel(application: VelbetecApplication) :
    BaseViewModel(application) {

    /**
     * One field per action outside the base disposables map, so repeated taps leave at most one
     * live subscription each.
     */
    private var postponeDisposable: Disposable? = null
    private var acceptTransitionDisposable: Disposable? = null
    private val postponeController = PostponeController()
    private val acceptTransitionController = AcceptTransitionController()
    private val responseMsgMutable = MutableLiveData<Boolean>()

    fun postponeTransition() {
        postponeDisposable?.dispose()
        postponeDisposable = postponeController.response.subscribe(::handleTransitionResponse)
        postponeController.initRequest()
        postponeController.fetchData()
    }

    fun acceptTransition() {
        acceptTransitionDisposable?.dispose()
        acceptTransitionDisposable = acceptTransitionController.response.subscribe(::handleTransitionResponse)
        acceptTransitionController.initRequest()
        acceptTransitionController.fetchData()
    }

    private fun handleTransitionResponse(response: TransitionResponse) {
        // postValue accepts replies from any thread; LiveData delivers on the main thread, keeping
        // only the latest value.
        responseMsgMutable.postValue(response.success)
    }

    fun observeTransitionResponse(owner: LifecycleOwner, observer: Observer<Boolean>) {
        responseMsgMutable.observe(owner, observer)
    }
}
