/*
 * Builds the provider list and the selected-provider chips for a casino providers bottom sheet.
 * Provider filters come either from CasinoInitialController (when default loading is on) or
 * through the updateProviders callback. They are stored and turned by the data factory into a
 * flag-plus-models pair posted to providersData. Selected chips are kept per origin key in
 * chipsList, and the whole map is reposted to chipsMutableList after every change. The origin set
 * by setOrigin picks both the request origin and the chip key, with 0 used while it is unset; the
 * screen size in dp and the current sorting go into every rebuild.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.casino.ProvidersBottomSheetDataFactory
import norbevel.novi.sportsbook.models.casino.models.CasinoProvidersChipModel
import norbevel.novi.sportsbook.models.casino.models.ProvidersModel

import novi.norbevel.library.casino.controllers.CasinoInitialController
import novi.norbevel.library.casino.models.ProviderFilters
import novi.norbevel.library.casino.request.OriginRequest

class ProvidersBottomSheetViewModel(application: VelbetecApplication, private val dataFactory: ProvidersBottomSheetDataFactory)
    : BaseViewModel(application) {

    private var originFragment: Int? = null
    private var providers: List<ProviderFilters>? = null

    private var providersData = MutableLiveData<Pair<Boolean, List<ProvidersModel>>>()
    /**
     * Screen height then width in dp, computed once in init; for example 2400 px height at density
     * 3.0 gives 800.
     */
    private var heightWidth: Pair<Float, Float>
    private var chipsMutableList = MutableLiveData<HashMap<Int, List<CasinoProvidersChipModel>>>()

    /**
     * One map keyed by origin, shared by all chip posts, so observers always receive this same
     * instance with its latest entries.
     */
    private val chipsList = HashMap<Int, List<CasinoProvidersChipModel>>()

    private val casinoInitialController by lazy { CasinoInitialController() }
    var sorting = SortingAction.POPULAR
    private var shouldLoadDefaultProviders = true //by default always load default data


    init {
        val (height, width) = with(app.resources.displayMetrics) {
            Pair(
                heightPixels / density,
                widthPixels / density
            )
        }
        heightWidth = Pair(height, width)
    }


    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        chipsMutableList.removeObservers(owner)
        providersData.removeObservers(owner)
    }

    /**
     * Returns a callback that replaces the stored filters and rebuilds the models; a null list
     * clears them.
     */
    fun updateProviders(): (List<ProviderFilters>?) -> Unit = { data ->
        providers = data
        handleProviders()
    }

    fun updateProvidersView(): (Unit) -> Unit = {
        handleProviders()
    }

    override fun fetchData() {
        super.fetchData()
        // Each controller response is routed through updateProviders, so it replaces the stored
        // filters and triggers a rebuild.
        dispatchGroupDisposable(casinoInitialController.response) { response ->
            updateProviders()(response.providerFilters)
        }
        if (shouldLoadDefaultProviders)
            casinoInitialController.run {
                // An unset origin becomes 0, which falls to the else branch of
                // updateOriginAndSyName and requests Skillz.
                initRequest(updateOriginAndSyName(originFragment ?: 0))
                fetchData()
            }
    }

    /**
     * Acts only when the flag is true; the second value is the origin key, with null treated as 0.
     * It empties that origin's chips and posts a false flag with no models.
     */
    val clearAllData: (Pair<Boolean, Int?>) -> Unit = {
        if (it.first) {
            dataFactory.clearSelectedProviders(it.second ?: 0)
            chipsList[it.second ?: 0] = listOf()
            chipsMutableList.postValue(chipsList)
            providers = null
            providersData.postValue(false to listOf())
        }
    }

    /**
     * Passes no selected chip, so the models reflect only the factory's stored selection and the
     * current sorting.
     */
    private fun handleProviders() {
        providersData.postValue(
            dataFactory.createProvidersModels(
                providers,
                null,
                originFragment ?: 0,
                heightWidth,
                sorting = sorting
            )
        )
    }

    /**
     * Returns a callback that rebuilds the models with the tapped chip passed in, leaving the chip
     * map unchanged.
     */
    fun providerSelected(): (CasinoProvidersChipModel) -> Unit = {
        providersData.postValue(
            dataFactory.createProvidersModels(providers, it, originFragment ?: 0, heightWidth, sorting)
        )
    }

    fun clearProviders() {
        // The selection is cleared before the rebuild so the new models show nothing selected; the
        // chip map is not updated here.
        dataFactory.clearSelectedProviders(originFragment ?: 0)
        providersData.postValue(
            dataFactory.createProvidersModels(providers, null, originFragment ?: 0, heightWidth, sorting)
        )
    }

    fun observeChips(
        owner: LifecycleOwner,
        observer: Observer<HashMap<Int, List<CasinoProvidersChipModel>>>
    ) {
        // A fresh LiveData on each call detaches earlier observers from later posts and replays no
        // old value to the new observer.
        chipsMutableList = MutableLiveData()
        chipsMutableList.observe(owner, observer)
    }

    fun resetDataToSelectedOnly(origin: Int) {
        // Unlike resetData, this also reposts the current origin's chips from the factory
        // afterwards.
        dataFactory.resetData(origin)
        postSelectedProviders()
    }

    fun resetData(origin: Int) {
        dataFactory.resetData(origin)
    }

    fun postSelectedProviders() {
        chipsList[originFragment ?: 0] = dataFactory.getSelectedProviders(origin = originFragment ?: 0)
        chipsMutableList.postValue(chipsList)
    }

    fun observeProviders(owner: LifecycleOwner, observer: Observer<Pair<Boolean, List<ProvidersModel>>>) {
        providersData.observe(owner, observer)
    }

    fun removeSelectedProviderAndFetchRest(provider: CasinoProvidersChipModel?) {
        val list = dataFactory.removeSelectedProvider(provider, originFragment ?: 0)
        // A null result from the factory is stored as an empty list so the key always maps to a
        // list.
        chipsList[originFragment ?: 0] = list ?: listOf()
        chipsMutableList.postValue(chipsList)
    }

    fun setOrigin(origin: Int) {
        originFragment = origin
    }

    /**
     * Maps navigation destination ids to request origins; any other id, including 0, gives Skillz.
     */
    private fun updateOriginAndSyName(origin: Int?) = when (origin) {
        R.id.casinoDest -> OriginRequest.Casino
        R.id.liveCasinoDest -> OriginRequest.LiveCasino
        R.id.noviladiesDest -> OriginRequest.NoviLadies
        R.id.bingoDest -> OriginRequest.Bingo
        else -> OriginRequest.Skillz
    }

    fun setShouldLoadDefaultProviders(shouldLoadDefault: Boolean) {
        shouldLoadDefaultProviders = shouldLoadDefault
    }

    fun getProvidersList(): List<CasinoProvidersChipModel> {
        // Empty when the current origin has no chip entry yet.
        return chipsList[originFragment ?: 0] ?: listOf()
    }

    fun updateUserSorting(userSorting: SortingAction) {
        // The models are rebuilt right away so the new order shows without waiting for more data.
        sorting = userSorting
        handleProviders()
    }
}
