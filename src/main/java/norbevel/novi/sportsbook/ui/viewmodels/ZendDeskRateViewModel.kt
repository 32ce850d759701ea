/*
 * All rate bars share one rateBarStream, so each observer receives pairs from every bar and tells
 * them apart by the name.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.base.BaseViewModel

/**
 * Shared by the chat rating screen and its rate bars: each bar posts its name with the number of
 * stars chosen, and the screen observes them.
 */
class ZendDeskRateViewModel(application: Application) : BaseViewModel(application) {

    val rateBarStream: MutableLiveData<Pair<String, Int>> = MutableLiveData()

    fun observeRateBar(owner: LifecycleOwner, observer: Observer<Pair<String, Int>>) {
        rateBarStream.observe(owner, observer)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        // removeObservers drops every observer this owner has on the stream, together with
        // whatever the base class stops.
        rateBarStream.removeObservers(owner)
    }
}
