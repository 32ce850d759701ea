/*
 * Builds the bingo screen by fetching carousel banners, mini banners, layout games and bingo
 * offers, then turning the stored responses into one list of view models. fetchData subscribes to
 * each controller's response through the dispatch group, with each handler saving its result in a
 * field, and only then starts the requests; when the group notifies, it is cleared and
 * postDispatchData runs. postData rebuilds the whole list on the IO dispatcher from whatever
 * responses are held. Paging one layout goes through loadNext, which merges the new games into a
 * per-sysname cache and reruns postData so the full list is rebuilt. A casino-ban error from the
 * games controller is surfaced as a one-shot event.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.casino.CasinoDataFactory
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.casino.models.CasinoMiniBannerModel
import norbevel.novi.sportsbook.models.casino.models.LayoutModel
import norbevel.novi.sportsbook.models.casino.models.ProvidersSearchModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.casino.NoviCasinoStorage
import novi.norbevel.library.casino.controllers.BingoOffersController
import novi.norbevel.library.casino.controllers.CasinoCarouselBannersController
import novi.norbevel.library.casino.controllers.CasinoGamesController
import novi.norbevel.library.casino.controllers.CasinoLayoutGamesController
import novi.norbevel.library.casino.controllers.CasinoMiniBannersController
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.casino.response.BingoOffersResponse
import novi.norbevel.library.casino.response.CasinoBannersResponse
import novi.norbevel.library.casino.response.CasinoCarouselBannersResponse
import novi.norbevel.library.casino.response.CasinoLayoutGamesResponse
import novi.norbevel.library.http_exceptions.CasinoBannedExceptionHandler

class BingoMainViewModel(application: VelbetecApplication, private val dataFactory: CasinoDataFactory) : BaseViewModel(application) {

    private var bingoOffersResponse: BingoOffersResponse? = null
    private var casinoCarouselBannersResponse: CasinoCarouselBannersResponse? = null
    private var layoutGamesResponse: CasinoLayoutGamesResponse? = null
    private var miniBannersResponse: CasinoBannersResponse? = null

    /**
     * Passed only to the layout games controller, so a ban is reported from that request alone;
     * postValue lets the callback fire from a background thread.
     */
    private val exceptionHandler = CasinoBannedExceptionHandler {
        bannedFromCasinoEvent.postValue(Unit)
    }

    private val casinoLayoutGamesController by lazy {
        CasinoGamesController(exceptionHandler)
    }

    private val casinoLayoutPagingGamesController by lazy {
        CasinoLayoutGamesController()
    }

    private val casinoMiniBannersController by lazy {
        CasinoMiniBannersController()
    }

    private val casinoCarouselBannersController by lazy {
        CasinoCarouselBannersController()
    }

    private val bingoOffersController by lazy { BingoOffersController() }

    /**
     * Read on every rebuild so the carousel keeps its position; updated by onPointerChange.
     */
    private var selectedHeadLinePosition: Int? = 0

    /**
     * Screen height and width in dp, passed to the offers factory.
     */
    private var heightWidth: Pair<Float, Float>

    private var bannedFromCasinoEvent = SingleLiveEvent<Unit>()

    /**
     * Games loaded by paging, keyed by layout sysname; the set keeps insertion order and ignores a
     * game equal to one already held.
     */
    private var cachedGames: MutableMap<String, MutableSet<CasinoGames>> = linkedMapOf()

    /**
     * Page index last requested for each layout sysname, read by handleLayouts when rebuilding.
     */
    private var layoutIndexMap: MutableMap<String, Int> = linkedMapOf()

    private var isLastPage = AtomicBoolean(false)

    private var isLoading = AtomicBoolean(false)

    init {
        // Pixels divided by density, e.g. a height of 2400 px at density 3 gives 800.
        heightWidth = app.resources.displayMetrics.let {
            it.heightPixels.toFloat() / it.density to
                    it.widthPixels.toFloat() / it.density
        }
        // Runs in init so the first state the screen sees is the loading placeholder.
        initLoading()
    }

    fun initLoading() {

        viewState =
            ViewState.Loading(
                arrayListOf(
                    LoadingModel(
                        R.drawable.ic_logo_toolbar_n,
                        R.color.colorPrimary
                    )
                )
            )
    }

    override fun fetchData() {

        super.fetchData()

        dispatchGroupDisposable(casinoLayoutGamesController.response) {
            layoutGamesResponse = it
        }

        dispatchGroupDisposable(casinoMiniBannersController.response) {
            miniBannersResponse = it
            // Mini banners also set the shared betRadio flag as a side effect.
            NoviAccountStorage.shared.showBetRadio = it.betRadio
        }

        dispatchGroupDisposable(casinoCarouselBannersController.response) {
            casinoCarouselBannersResponse = it
        }

        dispatchGroupDisposable(bingoOffersController.response) {
            bingoOffersResponse = it
        }

        // All subscriptions above are registered before any request is started.
        casinoCarouselBannersController.initRequest(OriginRequest.Bingo)
        casinoCarouselBannersController.fetchData()
        casinoMiniBannersController.initRequest(OriginRequest.Bingo)
        casinoMiniBannersController.fetchData()
        casinoLayoutGamesController.initRequest(
            "19",
            "9",
            OriginRequest.Bingo
        )
        casinoLayoutGamesController.fetchData()

        bingoOffersController.fetchData()

        // The group is set to null before handing on.
        dispatchGroup?.notify {
            dispatchGroup = null
            postDispatchData()
        }
    }

    override fun postData() {

        super.postData()

        viewModelScope.launch(Dispatchers.IO) {

            // Mini banners go out on their own LiveData rather than in the list; null is posted
            // when the response or its subMenuPages is missing.
            postMiniBanners()(miniBannersResponse?.subMenuPages?.let {
                dataFactory.handleMiniBanners()(it)
            })

            // List order is headlines, provider search, layouts, offers; a section whose response
            // is null is left out, but the provider search entry is always added.
            val viewList = mutableListOf<Any>()

            casinoCarouselBannersResponse?.let {
                viewList += dataFactory.handleHeadLines(selectedHeadLinePosition)(it)
            }

            viewList += ProvidersSearchModel()

            // The cache and index map are passed so games from loaded pages are merged into their
            // layouts; a null result adds nothing.
            layoutGamesResponse?.let {
                viewList.addAll(
                    dataFactory.handleLayouts(
                        cachedGames,
                        layoutIndexMap,
                        NoviCasinoStorage.shared.favouritesSysNames
                    )(it) ?: emptyList()
                )
            }

            bingoOffersResponse?.let {
                dataFactory.handleOffers(heightWidth)(it)?.let(viewList::add)
            }

            // Clears the flag that loadNext sets, once the list with the new page is built.
            isLoading.set(false)

            viewState = ViewState.Loaded(viewList)
        }
    }

    val onPointerChange: (Int) -> Unit = {
        selectedHeadLinePosition = it
    }

    private val miniBannerMutableList = MutableLiveData<List<CasinoMiniBannerModel>?>()
    fun observeMiniBanners(owner: LifecycleOwner, observer: Observer<List<CasinoMiniBannerModel>?>) {
        miniBannerMutableList.observe(owner, observer)
    }

    private fun postMiniBanners(): ((List<CasinoMiniBannerModel>?) -> Unit) =
        {
            miniBannerMutableList.postValue(it)
        }

    /**
     * Pages only when isEndOfGames is exactly false; true or null leaves the list as it is.
     */
    val loadNext: (LayoutModel) -> Unit = {

        if (it.isEndOfGames == false) {
            isLoading.set(true)
            fetchNextDataForLayout(it)
        }

    }

    private fun fetchNextDataForLayout(layoutModel: LayoutModel) {

        // The callback captures this layoutModel, so keeping an earlier subscriber would also file
        // each new page under that earlier layout's sysname and post again.
        with(casinoLayoutPagingGamesController.response) {

            // Replace any earlier subscription to this response
            val key = hashCode().toString()
            disposables[key]?.dispose()
            disposables[key] = subscribe {

                // A null sysname is stored under the empty key.
                val cashedSet = cachedGames.getOrElse(layoutModel.syname ?: "") {
                    linkedSetOf()
                }

                cashedSet.addAll(it.games ?: emptyList())
                cachedGames[layoutModel.syname ?: ""] = cashedSet

                postData()

            }
        }

        // A null currentIndex counts as 0, so the first page requested is 1; for layout "x" at
        // index 2 the map gets "x" → 3 and page 3 is fetched.
        val nextIndex = (layoutModel.currentIndex ?: 0) + 1
        layoutIndexMap[layoutModel.syname ?: ""] = nextIndex

        casinoLayoutPagingGamesController
            .initRequest(
                layoutModel.syname,
                "9",
                nextIndex,
                OriginRequest.Bingo
            )
        casinoLayoutPagingGamesController.fetchData()

    }

    fun observeBannedFromCasino(owner: LifecycleOwner, observer: Observer<Unit>) {
        bannedFromCasinoEvent.observe(owner, observer)
    }


    private fun setIsLoading(): (Boolean) -> Unit = {
        isLoading.set(it)
    }

    /**
     * Reads the loading flag for the caller; the Unit argument is ignored.
     */
    val isLoadingAction: (Unit) -> Boolean = {
        isLoading.get()
    }

    val isLastPageAction: (Unit) -> Boolean = {
        isLastPage.get()
    }

    /**
     * Sysname of the first loaded layout, falling back to an empty string before any layouts
     * arrive.
     */
    val firstFilter: (Unit?) -> String = {
        layoutGamesResponse?.layouts?.firstOrNull()?.sysname ?: ""
    }
}
