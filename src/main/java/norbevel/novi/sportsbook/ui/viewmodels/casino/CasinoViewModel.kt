/*
 * Drives the casino home screen by loading several casino feeds in parallel, caching each
 * response, and turning them into the list of rows for the screen plus separate filter and
 * mini-banner streams. fetchData subscribes five controllers to one dispatch group and starts
 * their requests. postData reads whatever responses are cached and rebuilds the whole row list
 * through CasinoDataFactory. Paging for a single layout merges new games into cachedGames and
 * layoutIndexMap before rebuilding the list the same way. The "lucky game" helpers pick a random
 * game from the cached layouts and load its image with Coil to append as the last animation frame.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.compose.runtime.mutableStateOf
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
import norbevel.novi.sportsbook.models.casino.models.FilterModel
import norbevel.novi.sportsbook.models.casino.models.LayoutModel
import norbevel.novi.sportsbook.models.casino.models.LuckyGameData
import norbevel.novi.sportsbook.models.casino.models.ProvidersSearchModel
import norbevel.novi.sportsbook.models.casino.models.SelectedLuckyGameData

import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.casino.NoviCasinoStorage
import novi.norbevel.library.casino.controllers.CasinoCarouselBannersController
import novi.norbevel.library.casino.controllers.CasinoGamesController
import novi.norbevel.library.casino.controllers.CasinoInitialController
import novi.norbevel.library.casino.controllers.CasinoJackpotsController
import novi.norbevel.library.casino.controllers.CasinoLayoutGamesController
import novi.norbevel.library.casino.controllers.CasinoMiniBannersController
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.models.Jackpots
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.casino.response.CasinoBannersResponse
import novi.norbevel.library.casino.response.CasinoCarouselBannersResponse
import novi.norbevel.library.casino.response.CasinoInitialResponse
import novi.norbevel.library.casino.response.CasinoLayoutGamesResponse
import novi.norbevel.library.http_exceptions.CasinoBannedExceptionHandler

class CasinoViewModel(
    application: VelbetecApplication,
    private val dataFactory: CasinoDataFactory
) : BaseViewModel(application) {

    companion object {
        /**
         * Both limits go to the controllers as strings: LAYOUT_LIMIT caps the layouts requested in
         * fetchData, and GAMES_LIMIT sets the page size for the first load and for every later
         * page.
         */
        const val LAYOUT_LIMIT = "19"
        const val GAMES_LIMIT = "9"
    }

    /**
     * Only stores the position; handleHeadLines reads it on the next postData, so the carousel
     * keeps its place when the list is rebuilt.
     */
    val onPointerChange: (position: Int) -> Unit = {
        selectedHeadLinePosition = it
    }

    /**
     * The Unit parameter is ignored, and the atomic flag is read at call time, so the UI always
     * sees the current value.
     */
    val isLastPageAction: (Unit) -> Boolean = { isLastPage.get() }

    val isLoadingAction: (Unit) -> Boolean = { isLoading.get() }


    /**
     * A null isEndOfGames fails the check just like true does, so no next page is requested. The
     * loading flag is set before the request and cleared only at the end of postData.
     */
    val loadNext: (LayoutModel) -> Unit = {
        if (it.isEndOfGames == false) {
            setIsLoading().invoke(true)
            fetchNextDataForLayout(it)
        }
    }

    /**
     * Returns an empty string when no layouts response is cached yet or it has no layouts.
     */
    val firstFilter: (Unit) -> String = {
        layoutGamesResponse?.layouts?.firstOrNull()?.sysname ?: ""
    }

    //Responses
    private var casinoInitialResponse: CasinoInitialResponse? = null
    private var casinoCarouselBannersResponse: CasinoCarouselBannersResponse? = null
    private var layoutGamesResponse: CasinoLayoutGamesResponse? = null
    private var miniBannersResponse: CasinoBannersResponse? = null
    private var casinoJackpotsResponse: Jackpots? = null
    private var selectedFilterSysName: String? = null

    /**
     * The init block runs before the properties declared below it are set, so initLoading must
     * touch only viewState and nothing from the controllers or LiveData fields.
     */
    init {
        initLoading()
    }

    //Controllers
    private val exceptionHandler =
        CasinoBannedExceptionHandler { bannedFromCasinoEvent.postValue(Unit) }
    private val casinoInitialController: CasinoInitialController by lazy {
        CasinoInitialController()
    }
    private val casinoJackpotController: CasinoJackpotsController by lazy {
        CasinoJackpotsController()
    }
    private val casinoCarouselBannersController: CasinoCarouselBannersController by lazy {
        CasinoCarouselBannersController()
    }
    private val casinoMiniBannersController: CasinoMiniBannersController by lazy {
        CasinoMiniBannersController()
    }
    private val casinoLayoutGamesController: CasinoGamesController by lazy {
        CasinoGamesController(exceptionHandler)
    }
    private val casinoLayoutPagingGamesController: CasinoLayoutGamesController by lazy {
        CasinoLayoutGamesController()
    }

    //Live datas
    private val filtersMutableList: MutableLiveData<List<FilterModel>?> =
        MutableLiveData<List<FilterModel>?>()

    private val miniBannerMutableList: MutableLiveData<List<CasinoMiniBannerModel>?> =
        MutableLiveData<List<CasinoMiniBannerModel>?>()

    private var selectedHeadLinePosition: Int? = 0
    private var layoutIndexMap: MutableMap<String, Int> = mutableMapOf()
    /**
     * Keyed by layout syname, with null names stored under "". It holds every game fetched by
     * paging so handleLayouts can add them to the first page, and a set skips games that compare
     * equal.
     */
    private var cachedGames: MutableMap<String, MutableSet<CasinoGames>> = mutableMapOf()

    private var isLastPage = AtomicBoolean(false)
    private var isLoading = AtomicBoolean(false)

    private var bannedFromCasinoEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun initLoading() {
        viewState = (
            ViewState.Loading(
                arrayListOf(
                    LoadingModel(
                        R.drawable.ic_logo_toolbar_n, R.color.colorPrimary
                    )
                )
            )
        )
    }

    fun observeFilters(
        owner: LifecycleOwner,
        observer: Observer<List<FilterModel>?>
    ) = filtersMutableList.observe(owner, observer)

    fun observeMiniBanners(
        owner: LifecycleOwner,
        observer: Observer<List<CasinoMiniBannerModel>?>
    ) = miniBannerMutableList.observe(owner, observer)

    fun observeBannedFromCasino(owner: LifecycleOwner, observer: Observer<Unit?>) =
        bannedFromCasinoEvent.observe(owner, observer)

    /**
     * Each call registers a new subscription on the paging controller's response before starting
     * the request. The subscription merges the page into cachedGames and then rebuilds the full
     * screen via postData.
     */
    private fun fetchNextDataForLayout(layoutModel: LayoutModel) {
        disposable(casinoLayoutPagingGamesController.response) {
            cachedGames.getOrPut(layoutModel.syname ?: "") { mutableSetOf() }.also { set ->
                set.addAll(it.games ?: listOf())
                cachedGames[layoutModel.syname ?: ""] = set
            }

            postData()
        }

        // The page number comes from the model, not the map. For example, currentIndex 2 requests
        // page 3, and a null index requests page 1.
        var nextPage = (layoutModel.currentIndex ?: 0) + 1

        // The index is recorded before the request completes, so handleLayouts sees the new page
        // number on any later postData.
        layoutIndexMap[layoutModel.syname ?: ""] = nextPage
        casinoLayoutPagingGamesController.initRequest(
            layoutModel.syname,
            GAMES_LIMIT,
            nextPage,
            OriginRequest.Casino
        )
        casinoLayoutPagingGamesController.fetchData()
    }


    override fun fetchData() {
        super.fetchData()

        // Each dispatchGroupDisposable only caches its response in a field. No view state is built
        // until the whole group has reported.
        dispatchGroupDisposable(casinoInitialController.response) { casinoInitialResponse = it }
        dispatchGroupDisposable(casinoMiniBannersController.response) {
            miniBannersResponse = it
            // Writes to shared account storage as a side effect of the mini-banner response,
            // before any UI is built.
            NoviAccountStorage.shared.showBetRadio = it.betRadio
        }
        dispatchGroupDisposable(casinoLayoutGamesController.response) {
            layoutGamesResponse = it
        }
        dispatchGroupDisposable(casinoCarouselBannersController.response) { casinoCarouselBannersResponse = it }
        dispatchGroupDisposable(casinoJackpotController.response) { casinoJackpotsResponse = it }

        casinoInitialController.initRequest(originRequest = OriginRequest.Casino)
        casinoInitialController.fetchData()


        casinoMiniBannersController.initRequest(originRequest = OriginRequest.Casino)
        casinoMiniBannersController.fetchData()

        casinoLayoutGamesController.initRequest(
            layoutLimit = LAYOUT_LIMIT,
            gamesLimit = GAMES_LIMIT,
            originRequest = OriginRequest.Casino
        )
        casinoLayoutGamesController.fetchData()


        casinoCarouselBannersController.initRequest(originRequest = OriginRequest.Casino)
        casinoCarouselBannersController.fetchData()

        casinoJackpotController.initRequest(originRequest = OriginRequest.Casino)
        casinoJackpotController.fetchData()

        // Runs once after all five grouped responses arrive. The group is cleared first so later
        // updates do not wait on a group that has finished.
        dispatchGroup?.notify {
            this.dispatchGroup = null
            postDispatchData()
        }
    }


    override fun postData() {
        super.postData()
        // The work runs on the IO dispatcher, which is why filters and mini banners are sent with
        // postValue, not setValue.
        viewModelScope.launch(Dispatchers.IO) {

            // The initial response is required: without it nothing is posted and the loading flag
            // stays as it was.
            if (casinoInitialResponse == null) return@launch

            val filters =
                casinoInitialResponse?.let {
                    dataFactory.handleFilters(
                        sysNameSelected = selectedFilterSysName,
                        favLayoutCategory = NoviCasinoStorage.shared.favourites
                    ).invoke(it)
                }

            postFilters().invoke(filters)

            val miniBanners = miniBannersResponse?.subMenuPages?.let {
                dataFactory.handleMiniBanners().invoke(it)
            }

            postMiniBanners().invoke(miniBanners)

            // The order of rows follows the order of the adds: headlines, provider search,
            // favourite layouts, game layouts, jackpots, then other categories. The search row and
            // the other-categories entry are always added.
            val data = arrayListOf<Any?>()

            if (casinoCarouselBannersResponse != null) {
                data.add(
                    casinoCarouselBannersResponse.let {
                        if (it == null) null else dataFactory.handleHeadLines(
                            selectedHeadLinePosition
                        ).invoke(it)
                    }
                )
            }

            data.add(ProvidersSearchModel())

            // Favourites are read from shared storage each time, so a change there shows up the
            // next time postData runs.
            if (NoviCasinoStorage.shared.favourites != null) {
                data.addAll(
                    NoviCasinoStorage.shared.favourites.let {
                        if (it == null) null else dataFactory.handleLayoutFavourites().invoke(it)
                    } ?: emptyList()
                )
            }

            if (layoutGamesResponse != null) {
                data.addAll(
                    layoutGamesResponse.let {
                        // Gets the paging cache and page map, so layouts that already loaded more
                        // pages keep those games when the list is rebuilt.
                        if (it == null) null else dataFactory.handleLayouts(
                            cachedGames, layoutIndexMap, NoviCasinoStorage.shared.favouritesSysNames
                        ).invoke(it)
                    } ?: emptyList()
                )
            }


            if (casinoJackpotsResponse != null){
                data.add(
                    casinoJackpotsResponse.let {
                        if (it == null) null else dataFactory.handleJackPots().invoke(
                            it
                        )
                    }
                )
            }

            // The initial response is known to be non-null here because of the early return,
            // though a later null could still add a null row.
            data.add(
                casinoInitialResponse.let {
                    if (it == null) null else dataFactory.handleOtherCategories(
                        layoutGamesResponse
                    ).invoke(it)
                }
            )

            // Clears the flag set by loadNext, which lets isLoadingAction allow the next page
            // request.
            setIsLoading().invoke(false)
            viewState = ViewState.Loaded(data)
        }
    }


    private fun postFilters(): (List<FilterModel>?) -> Unit {
        return { filtersMutableList.postValue(it) }
    }

    private fun postMiniBanners() = { list: List<CasinoMiniBannerModel>? ->
        miniBannerMutableList.postValue(list)
    }

    /**
     * Removes only this owner's observers from the three LiveData streams, on top of whatever the
     * base class removes.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        filtersMutableList.removeObservers(owner)
        miniBannerMutableList.removeObservers(owner)
        bannedFromCasinoEvent.removeObservers(owner)
    }

    private fun setIsLoading(): (Boolean) -> Unit {
        return { isLoading.set(it) }
    }

    /**
     * Runs the image fetch and the frame conversion one after another on IO. If no layouts are
     * cached or no game is picked, the fetch gets an empty URL. The returned lambda just hands
     * back the finished LuckyGameData.
     */
    suspend fun fetchRandomGames(): ((Unit) -> LuckyGameData?) {
        var gameData: LuckyGameData? = null

        val drawables = dataFactory.getAnimationList(app)

        val game = layoutGamesResponse?.let { dataFactory.fetchRandomGameForLucky().invoke(it) }


        var bitmap: Bitmap? = null
        CoroutineScope(Dispatchers.IO).async {
            bitmap = fetchBitmap(game?.formatImage() ?: "")
        }.await()

        CoroutineScope(Dispatchers.IO).async {
            gameData = convertToBitmap(game, drawables, bitmap)
        }.await()

        return { gameData }
    }

    /**
     * The frame list is the decoded resource images followed by an immutable ARGB_8888 copy of the
     * game image, if there is one. The selected game keeps the uncopied bitmap.
     */
    private fun convertToBitmap(
        game: SelectedLuckyGameData?,
        list: ArrayList<Int>?,
        selectedImage: Bitmap?
    ): LuckyGameData {
        val drawablesToBitmap = convertDrawableListToBitmapList(list)
        selectedImage?.let {
            drawablesToBitmap.add(it.copy(Bitmap.Config.ARGB_8888, false))
        }

        val gameData = LuckyGameData(
            selectedGame = mutableStateOf(game?.copy(bitmap = selectedImage)),
            animationList = mutableStateOf(drawablesToBitmap),
        )

        return gameData
    }


    /**
     * A null list of resource ids gives an empty mutable list, so callers can still append the
     * game image.
     */
    private fun convertDrawableListToBitmapList(listDrawable: ArrayList<Int>?): MutableList<Bitmap> {
        return listDrawable?.map {
            BitmapFactory.decodeResource(app.resources, it)
        }?.toMutableList() ?: mutableListOf()
    }

    /**
     * Each call of the returned lambda picks a new random game right away on the caller's thread,
     * then loads its image and rebuilds the frames in a coroutine.
     */
    suspend fun updateRandomGame(): ((item: LuckyGameData) -> Unit) {
        return { data ->

            var bitmap: Bitmap? = null
            val randomGame = dataFactory.updateRandomGame(layoutGamesResponse)

            // This runs on the view model scope so the Compose state writes below happen on the
            // main thread; the image load and the frame decoding move to IO.
            viewModelScope.launch {

                val animationList = CoroutineScope(Dispatchers.IO).async {
                    bitmap = fetchBitmap(randomGame.formatImage())
                    convertDrawableListToBitmapList(dataFactory.getAnimationList(app))
                }.await()

                // The game image becomes the last frame, matching the order used in
                // convertToBitmap. If the load fails, the animation has only the resource frames.
                bitmap?.let { animationList.add(it) }

                randomGame.bitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, false)

                data.animationList.value = animationList
                data.selectedGame.value = randomGame

                // Uses postValue, so observers see the animation start after the two state writes
                // above.
                data.isAnimating.postValue(true)
            }
        }
    }

    /**
     * A new ImageLoader is built on every call. The bitmap is set through the target callbacks
     * while execute is suspended, so it is ready when execute returns.
     */
    private suspend fun fetchBitmap(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        val imageLoader = ImageLoader(app)
        val request = ImageRequest.Builder(app)
            .data(url)
            .allowConversionToBitmap(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {}

                override fun onSuccess(result: Drawable) {
                    // If Coil returns a drawable that is not a BitmapDrawable, the launcher icon
                    // is decoded in its place. On error the result stays null.
                    bitmap = (result as? BitmapDrawable)?.bitmap
                        ?: BitmapFactory.decodeResource(
                            app.resources,
                            R.mipmap.ic_launcher
                        )
                }

                override fun onError(error: Drawable?) {}
            })
            .build()

        imageLoader.execute(request)
        return bitmap
    }
}
