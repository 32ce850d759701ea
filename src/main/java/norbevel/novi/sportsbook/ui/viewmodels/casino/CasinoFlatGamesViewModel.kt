/*
 * Loads casino games for one category, one provider filter or the favourites list, and shows them
 * as a paged grid. The caller sets the category with updateCategoryData and then loads a page of
 * twelve games. fetchData loads through the category layout controller, which also yields provider
 * filters and a caption. fetchGames loads through the flat layout controller. Each response adds
 * games to cachedGames, and postData rebuilds the whole screen list from that cache through the
 * data factory. currentIndex, cachedGames, totalGamesSize and the isLoading flag are shared by
 * every load path, so resetGames must run before a fresh load or new pages are added to old
 * results.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.casino.CasinoGamesDataFactory
import norbevel.novi.sportsbook.data_factories.casino.CasinoGamesDataFactory.FlatGamesView
import norbevel.novi.sportsbook.data_factories.casino.CasinoTemplate
import norbevel.novi.sportsbook.models.casino.models.CasinoProvidersChipModel
import java.util.concurrent.atomic.AtomicBoolean
import novi.norbevel.library.casino.NoviCasinoStorage
import novi.norbevel.library.casino.controllers.BingoInfoController
import novi.norbevel.library.casino.controllers.CasinoFlatGamesLayoutController
import novi.norbevel.library.casino.controllers.CasinoGamesLayoutController
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.models.ProviderFilters
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.casino.response.BingoInfoResponse

/**
 * Both loading paths build the screen list from the same game cache; only the controller that
 * fetches the games differs.
 */
class CasinoFlatGamesViewModel(
    application: VelbetecApplication,
    private val dataFactory: CasinoGamesDataFactory
) : BaseViewModel(application) {
    private var title: String? = null
    private var originView: OriginRequest? = null
    private var sysnameCategory: String? = null
    private var providers: String? = null
    private var currentIndex = 0
    private var totalGamesSize = 0
    /**
     * Set from each category response's template and used by postData, which falls back to THREE
     * while it is still null.
     */
    private var gamesView: FlatGamesView? = null
    private var template: String? = null
    /**
     * Extra items appended after the games; fetched at most once, because fetchInfo only requests
     * them while this is null.
     */
    private var infoResponse: BingoInfoResponse? = null
    private val casinoLayoutRequest by lazy { CasinoGamesLayoutController() }
    private val casinoFlatLayoutRequest by lazy { CasinoFlatGamesLayoutController() }
    private val infoController by lazy { BingoInfoController() }

    /**
     * Holds every game loaded so far across pages; postData always renders this whole list, not
     * just the latest page.
     */
    private var cachedGames = mutableListOf<CasinoGames>()
    private val captionCategory = SingleLiveEvent<String>()
    private var isLastPage = AtomicBoolean(false)
    private var isLoading = AtomicBoolean(false)
    private val gamesSizeMutableLiveData = MutableLiveData<Int>()
    private var emptyGameDataSet = MutableLiveData<Boolean>()
    private val updatedProviderFilters = MutableLiveData<List<ProviderFilters>>()
    /**
     * Screen height and width in density-independent pixels, passed to the layout factory for
     * sizing the items.
     */
    private var heightWidth: Pair<Float, Float>
    /**
     * Fraction of the cached list the user must scroll past before the next page is requested.
     */
    private val percentagePrefetch = 0.5
    private var sorting = SortingAction.POPULAR
    private val totalProvidersGames = MutableLiveData<String>()

    init {
        with(application.resources.displayMetrics) {
            // Pixels divided by density give dp: for example, a height of 2400 px at density 3.0
            // becomes 800 dp.
            heightWidth = heightPixels / density to widthPixels / density
        }
    }

    companion object {
        private const val SYSNAME_FAVORITES = "favorites"
        const val SYSNAME_PROVIDERS = "providers"
        private const val GAMES_LIMIT = "12"
    }

    fun updateCategoryData(
        origin: Int?,
        sysname: String?,
        titleOrigin: String?,
        template: String?
    ) {
       // Any destination id not matched here, including null, falls through to the last origin.
       // This method must run before any fetch, because the fetches read these fields.
       originView =  when (origin) {
            R.id.casinoDest -> OriginRequest.Casino
            R.id.liveCasinoDest -> OriginRequest.LiveCasino
            R.id.noviladiesDest -> OriginRequest.NoviLadies
            R.id.bingoDest -> OriginRequest.Bingo
            else -> OriginRequest.Skillz
        }
        sysnameCategory = sysname
        this.template = template
        title = titleOrigin
    }

    /**
     * Provider and favourites lists always use three columns. Otherwise one column is used only
     * when the template exactly matches the one-row template, case-sensitively. A null template
     * does not match, so it gets three columns.
     */
    fun getNumberOfColumns() =
        if (sysnameCategory == SYSNAME_PROVIDERS || sysnameCategory == SYSNAME_FAVORITES) NumOfDisplayColumns.THREE_ROWS.value
        else {
            if (template.equals(CasinoTemplate.ONE_ROW_BINGO.type, ignoreCase = false))
                NumOfDisplayColumns.ONE_ROW.value
            else NumOfDisplayColumns.THREE_ROWS.value
        }

    override fun onCleared() {
        // Clears the page counter so a later load of the same object starts again from the first
        // page.
        currentIndex = 0
        super.onCleared()
    }

    override fun fetchData() {
        // A provider category with no provider selected shows the empty state without making a
        // request.
        if (checkEmptyProviders()) {
            cachedGames.clear()
            emptyGameDataSet.postValue(true)
            return
        }
        // replace any earlier subscription to the same response stream
        val response = casinoLayoutRequest.response
        // The key comes from the controller's response object, so calling this again disposes the
        // earlier subscription instead of stacking duplicate callbacks.
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] =
            response.subscribe {
                updatedProviderFilters.postValue(arrayListOf(ProviderFilters(it.providerFilters)))
                when (sysnameCategory) {
                    SYSNAME_FAVORITES -> handleFavourites()
                    SYSNAME_PROVIDERS ->
                        captionCategory.postValue(title ?: "")
                    else -> {
                        // currentIndex counts responses received and is sent as the offset
                        // argument of the next request.
                        currentIndex = currentIndex.plus(1)
                        totalGamesSize = it.totalGames ?: 0
                        gamesSizeMutableLiveData.postValue(totalGamesSize)
                        gamesView = dataFactory.handleTemplate().invoke(it.template)
                        cachedGames.addAll(it.games ?: emptyList())
                        postData()
                        captionCategory.postValue(it.caption ?: "")
                        // Passes the cache size after appending, so fetchInfo can tell whether
                        // every game has now been loaded.
                        fetchInfo(cachedGames.size, totalGamesSize)
                    }
                }
            }
        casinoLayoutRequest.initRequest(
            sysnameCategory,
            GAMES_LIMIT,
            currentIndex.toString(),
            handleSortingMode(sorting),
            providers,
            originView
        )
        // The subscription is set up before the request is sent.
        casinoLayoutRequest.fetchData()
    }

    fun fetchGames() {
        if (providers.isNullOrEmpty() && sysnameCategory == SYSNAME_PROVIDERS) {
            cachedGames.clear()
            emptyGameDataSet.postValue(true)
            return
        }
        // replace any earlier subscription to the same response stream
        val response = casinoFlatLayoutRequest.response
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] =
            response.subscribe {
                currentIndex += 1
                totalGamesSize = it.totalGames ?: 0
                // Posts null when no providers are selected, so the filtered-count observer
                // receives no number.
                totalProvidersGames.postValue(if (!providers.isNullOrEmpty()) totalGamesSize.toString() else null)
                if (!it.games.isNullOrEmpty() || currentIndex != 0) {
                    cachedGames.addAll(it.games ?: emptyList())
                    // The response had no games and nothing was cached before, so the empty state
                    // is shown instead of an empty grid.
                    if (cachedGames.size == 0) {
                        emptyGameDataSet.postValue(true)
                        return@subscribe
                    }
                    postData()
                    fetchInfo(cachedGames.size, totalGamesSize)
                } else {
                    cachedGames.clear()
                    postData()
                    emptyGameDataSet.postValue(true)
                }
            }
        casinoFlatLayoutRequest.initRequest(
            if (sysnameCategory == SYSNAME_PROVIDERS) null else sysnameCategory,
            GAMES_LIMIT,
            currentIndex.toString(),
            handleSortingMode(sorting),
            providers,
            originView
        )
        casinoFlatLayoutRequest.fetchData()
    }

    private fun fetchInfo(cachedGamesSize: Int, totalGamesSize: Int) {
        // Requests the extra items only for the one-row template, only once, and only after the
        // last page. For example, with 20 games in total, the first page of 12 skips this, and
        // once 20 are cached the request is sent.
        if (template.equals(
                CasinoTemplate.ONE_ROW_BINGO.type,
                ignoreCase = false
            ) && infoResponse == null && cachedGamesSize == totalGamesSize
        ) {
            // replace any earlier subscription to the same response stream
            val response = infoController.response
            val key = response.hashCode().toString()
            disposables[key]?.dispose()
            disposables[key] = response.subscribe {
                infoResponse = it
                postData()
            }
            infoController.fetchData()
        }
    }

    private fun checkEmptyProviders() =
        providers.isNullOrEmpty() && sysnameCategory == SYSNAME_PROVIDERS

    val loadNext: (Unit) -> Unit = {
        // no-op
    }

    private fun handleFavourites() {
        // If the stored favourites or their game list are null, nothing is posted. Otherwise the
        // cache is replaced by a mutable copy rather than appended to.
        NoviCasinoStorage.shared.favourites?.let {
            it.games?.toMutableList().let { games ->
                if (games != null) {
                    cachedGames = games
                    gamesSizeMutableLiveData.postValue(cachedGames.size)
                    postData()
                }
            }
        }
    }

    override fun postData() {
        // Layouts for all cached games come first, and the extra info items, when present, are
        // appended after them.
        val results = arrayListOf<Any>()
        results.addAll(
            dataFactory.handleLayouts(
                totalGamesSize,
                NoviCasinoStorage.shared.favouritesSysNames,
                heightWidth,
                gamesView ?: FlatGamesView.THREE
            ).invoke(cachedGames)
        )
        infoResponse?.let { results.addAll(dataFactory.handleInfo().invoke(it)) }
        viewState = ViewState.Loaded(results)
        // Clearing the flag here lets handelPrefetchPosition request the next page once the list
        // has been rendered.
        setIsLoading()(false)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        gamesSizeMutableLiveData.removeObservers(owner)
        captionCategory.removeObservers(owner)
        updatedProviderFilters.removeObservers(owner)
    }

    fun observeCategoryTitle(owner: LifecycleOwner, observer: Observer<String>) =
        captionCategory.observe(owner, observer)

    fun observeGameSize(owner: LifecycleOwner, observer: Observer<Int>) =
        gamesSizeMutableLiveData.observe(owner, observer)

    fun observeUpdatedProviderFilters(
        owner: LifecycleOwner,
        observer: Observer<List<ProviderFilters>>
    ) =
        updatedProviderFilters.observe(owner, observer)

    private fun setIsLoading(): (Boolean) -> Unit = { isLoading.set(it) }

    private fun setIsLasPage(): (Boolean) -> Unit = { isLoading.set(it) }

    /**
     * A null action falls back to popular. The cache is cleared first so the newly sorted results
     * start from offset zero.
     */
    fun updateSorting(action: SortingAction?) {
        sorting = action ?: SortingAction.POPULAR
        resetGames()
        fetchGames()
    }

    fun resetGames() {
        cachedGames.clear()
        currentIndex = 0
    }

    /**
     * Returns a mapping function that stores the selected providers' sysnames and passes the list
     * through unchanged. It does not reload anything itself.
     */
    fun updateProvidersString() = { list: List<CasinoProvidersChipModel> ->
        providers = dataFactory.getAllSelectedProvidersSysName(list)
        list
    }

    fun observeFilteredProvidersGames(owner: LifecycleOwner, observer: Observer<String>) {
        totalProvidersGames.observe(owner, observer)
    }

    val isLoadingAction: (Unit) -> Boolean = { isLoading.get() }
    val isLastPageAction: (Unit) -> Boolean = { isLastPage.get() }
    /**
     * Alphabetic sorting is sent as "2"; every other action is sent as "1".
     */
    private val handleSortingMode: (SortingAction) -> String =
        {
            when (it) {
                SortingAction.ALPHABETIC -> "2"
                else -> "1"
            }
        }

    val handelPrefetchPosition: (Int) -> Unit = prefetch@{
        // Requests more only once the visible position reaches half of the cache. With 12 cached
        // games, position 5 gives 0.42 and returns, while position 6 gives 0.5 and continues. With
        // an empty cache, 0/0.0 is NaN, the comparison is false, and the later checks decide.
        if (it.toDouble() / cachedGames.size < percentagePrefetch) return@prefetch
        if (isLoading.get()) return@prefetch
        // Stops once the cache holds at least the total reported by the last response.
        if (cachedGames.size >= totalGamesSize) return@prefetch
        setIsLoading().invoke(true)
        fetchGames()
    }

    fun observeEmptyDataGameSet(owner: LifecycleOwner, observer: Observer<Boolean>) {
        // Creates a new live data for each observer, so values posted before this call are not
        // delivered to it.
        emptyGameDataSet = MutableLiveData()
        emptyGameDataSet.observe(owner, observer)
    }

    /**
     * value is the column count returned by getNumberOfColumns.
     */
    enum class NumOfDisplayColumns(val value: Int) {
        ONE_ROW(1), THREE_ROWS(3)
    }
}
