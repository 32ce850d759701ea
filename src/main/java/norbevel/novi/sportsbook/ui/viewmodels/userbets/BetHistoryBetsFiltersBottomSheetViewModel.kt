/*
 * Holds an adapter binder and passes binder-and-items pairs to a lifecycle-bound observer through
 * a LiveData, which removeAdapter swaps for a fresh, empty one.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.VelbetecApplication

class BetHistoryBetsFiltersBottomSheetViewModel(application: VelbetecApplication) : AndroidViewModel(application) {

    var adapterBinder: AdapterBinder? = null
        private set
    /**
     * removeAdapter replaces this instance, so observers attached earlier stay on the old one and
     * must register again through observeAdapter to receive later posts.
     */
    private var adapterBinderMutable = MutableLiveData<Pair<AdapterBinder, List<Any>>>()


    /**
     * postValue can be called from any thread and delivers on the main thread later; a null pair
     * is posted as is.
     */
    fun postAdapterData(pair: Pair<AdapterBinder, List<Any>>?) {
        adapterBinderMutable.postValue(pair)
    }

    fun observeAdapter(owner: LifecycleOwner, observer: Observer<Pair<AdapterBinder, List<Any>>>) {
        adapterBinderMutable.observe(owner, observer)
    }

    fun stopAdapterObservation(owner: LifecycleOwner) {
        adapterBinderMutable.removeObservers(owner)
    }

    fun setAdapter(adapterBinder: AdapterBinder?) {
        this.adapterBinder = adapterBinder
    }

    /**
     * Observers on the old LiveData are not detached here; calling stopAdapterObservation before
     * this removes them.
     */
    fun removeAdapter() {
        adapterBinderMutable = MutableLiveData()
        adapterBinder = null
    }
}
