/*
 * Keeps two separate handles on a list adapter. The first is a LiveData of adapter and page pairs
 * that callers post to and observe. The second is a directly set AdapterBinder that receives
 * pre-live and live event lists. postAdapter never fills the direct handle, so setAdapter must run
 * before either submit method or the lists are dropped.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.models.enums.RelatedMatchPage
import norbevel.novi.sportsbook.models.local.EventDropDownModel

class RelatedMatchViewModel(
    application: VelbetecApplication
) : BaseViewModel(application) {


    /**
     * Declared as var so that removeAdapter can swap in a fresh instance.
     */
    private var adapterBinderMutable = MutableLiveData<Pair<AdapterBinder, RelatedMatchPage>>()

    private var adapterBinder: AdapterBinder? = null
    fun postAdapter(pair: Pair<AdapterBinder, RelatedMatchPage>) {
        // postValue may be called from any thread and delivers on the main thread; if several
        // pairs are posted before dispatch, observers see only the last one.
        adapterBinderMutable.postValue(pair)
    }

    fun observeAdapter(
        owner: LifecycleOwner,
        observer: Observer<Pair<AdapterBinder, RelatedMatchPage>>
    ) {
        adapterBinderMutable.observe(owner, observer)
    }

    fun stopAdapterObservation(owner: LifecycleOwner) {
        adapterBinderMutable.removeObservers(owner)
    }


    fun submitPreLiveEvents(eventDropdownEventModel: List<Any?>?) {
        // The safe call makes this a silent no-op while no adapter is set or after removeAdapter.
        adapterBinder?.submitList(eventDropdownEventModel)
    }

    fun submitLiveEvents(dropDownModel: EventDropDownModel) {
        adapterBinder?.submitList(dropDownModel.items)
    }

    fun setAdapter(adapterBinder: AdapterBinder?) {
        this.adapterBinder = adapterBinder
    }

    fun removeAdapter() {
        // Observers stay attached to the old LiveData and receive nothing further, so
        // observeAdapter must be called again before newly posted pairs reach anyone.
        adapterBinderMutable = MutableLiveData()
        this.adapterBinder = null
    }

}
