/*
 * Loads the data for one casino screen requested with OriginRequest.NoviLadies and turns it into a
 * single list of screen items through CasinoDataFactory. fetchData starts five controller requests
 * whose handlers only store each response in a field. The notify block on dispatchGroup then hands
 * off to postDispatchData. postData rebuilds the whole item list on an IO coroutine from those
 * stored fields and publishes it as a Loaded view state, with filters and mini banners sent on
 * their own LiveData. Paging through loadNext merges each extra page into cachedGames and calls
 * postData again. The lucky-game functions download a game image with Coil and combine it with
 * drawable frames into animation state.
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

/**
 * Every screen model is produced by dataFactory; this class only keeps responses, selection state
 * and paging state between rebuilds.
 */
class NoviladiesViewModel(
    application: VelbetecApplication,
    private val dataFactory: CasinoDataFactory
) : BaseViewModel(application) {
    /**
     * Given only to the layout games controller. It fires by posting to bannedFromCasinoEvent,
     * which is declared further down; that field is read only when the lambda runs, after
     * construction has finished. postValue lets this run off the main thread.
     */
    private val exceptionHandler = CasinoBannedExceptionHandler { bannedFromCasinoEvent.postValue(Unit) }
    /**
     * Each controller is created on first use, which is normally the first fetchData call.
     */
    private val casinoInitialController by lazy { CasinoInitialController() }
    private val casinoJackpotController by lazy { CasinoJackpotsController() }
    private val casinoCarouselBannersController by lazy { CasinoCarouselBannersController() }
    private val casinoMiniBannersController by lazy { CasinoMiniBannersController() }
    private val casinoLayoutGamesController by lazy { CasinoGamesController(exceptionHandler) }
    private val casinoLayoutPagingGamesController by lazy { CasinoLayoutGamesController() }
    private val filtersMutableList = MutableLiveData<List<FilterModel>>()
    private val miniBannerMutableList = MutableLiveData<List<CasinoMiniBannerModel>>()
    private var miniBannersResponse: CasinoBannersResponse? = null
    private var selectedFilterSysName: String? = null
    /**
     * Starts at 0, is changed by onPointerChange and is passed to handleHeadLines on every
     * rebuild.
     */
    private var selectedHeadLinePosition: Int? = 0
    /**
     * Maps a layout syname to the page index last requested for it; a null syname is stored under
     * the empty key.
     */
    private var layoutIndexMap = mutableMapOf<String, Int>()
    private var layoutGamesResponse: CasinoLayoutGamesResponse? = null
    private var casinoInitialResponse: CasinoInitialResponse? = null
    private var casinoJackpotsResponse: Jackpots? = null
    private var casinoCarouselBannersResponse: CasinoCarouselBannersResponse? = null
    /**
     * Holds the games gathered from extra pages, per layout syname; as a set it drops a game that
     * equals one already stored.
     */
    private var cachedGames = mutableMapOf<String, MutableSet<CasinoGames>>()
    private var isLastPage = AtomicBoolean(false)
    /**
     * Atomic because postData writes it from an IO coroutine while the UI reads it through
     * isLoadingAction.
     */
    private var isLoading = AtomicBoolean(false)
    private var bannedFromCasinoEvent = SingleLiveEvent<Unit>()

    /**
     * The screen shows the Loading state before any request has been made.
     */
    init {
        initLoading()

    }

    /**
     * This only records the position; it shows up at the next postData rebuild.
     */
    val onPointerChange: (Int) -> Unit = {
        selectedHeadLinePosition = it
    }

    val isLastPageAction: (Unit) -> Boolean = {
        isLastPage.get()
    }

    val isLoadingAction: (Unit) -> Boolean = {
        isLoading.get()

    }

    /**
     * A page is requested only when isEndOfGames is exactly false, so null and true are both
     * skipped. The loading flag set here is cleared at the end of postData.
     */
    val loadNext: (LayoutModel) -> Unit = {
        if (it.isEndOfGames == false) {
            setIsLoading().invoke(true)
            fetchNextDataForLayout(it)
        }
    }


    /**
     * Returns an empty string until a layouts response with at least one layout has arrived.
     */
    val firstFilter: (Unit) -> String = {
        layoutGamesResponse?.layouts?.firstOrNull()?.sysname ?: ""
    }

    fun initLoading() {
        viewState = (
            ViewState.Loading(
                arrayListOf(
                    LoadingModel(
                        R.drawable.ic_logo_toolbar_n,
                        R.color.colorPrimary
                    )
                )
            )
        )
    }


    fun observeFilters(owner: LifecycleOwner, observer: Observer<List<FilterModel>>) {
        filtersMutableList.observe(owner, observer)
    }

    fun observeMiniBanners(
        owner: LifecycleOwner,
        observer: Observer<List<CasinoMiniBannerModel>>
    ) {
        miniBannerMutableList.observe(owner, observer)
    }

    fun observeBannedFromCasino(owner: LifecycleOwner, observer: Observer<Unit>) {
        bannedFromCasinoEvent.observe(owner, observer)
    }

    private fun fetchNextDataForLayout(layoutModel: LayoutModel) {
        // Merges the page's games into that layout's set, adding nothing when games is null, then
        // rebuilds the full list rather than only this layout.
        disposable(casinoLayoutPagingGamesController.response) {
            cachedGames[layoutModel.syname ?: ""] = (cachedGames[layoutModel.syname ?: ""] ?: mutableSetOf())
                .apply { addAll(it.games ?: emptyList()) }
            postData()
        }
        // Next page of the layout: one past its current index
        val index = layoutModel.currentIndex?.inc() ?: 0.inc()
        // This is recorded before the request so that handleLayouts sees the new index. For
        // example, a currentIndex of 2 requests page 3, and a null currentIndex requests page 1.
        layoutIndexMap[layoutModel.syname ?: ""] = index
        casinoLayoutPagingGamesController.initRequest(
            layoutModel.syname,
            "9",
            index,
            OriginRequest.NoviLadies
        )
        casinoLayoutPagingGamesController.fetchData()
    }

    /**
     * The handlers are registered before the requests start, so no response can arrive without a
     * handler to store it.
     */
    override fun fetchData() {
        super.fetchData()
        dispatchGroupDisposable(casinoInitialController.response) {
            casinoInitialResponse = it
        }
        dispatchGroupDisposable(casinoMiniBannersController.response) {
            miniBannersResponse = it
            // Besides storing the banners, this writes the betRadio flag into shared account
            // storage.
            NoviAccountStorage.shared.showBetRadio = it.betRadio
        }
        dispatchGroupDisposable(casinoLayoutGamesController.response) {
            layoutGamesResponse = it
        }
        dispatchGroupDisposable(casinoCarouselBannersController.response) {
            casinoCarouselBannersResponse = it
        }
        dispatchGroupDisposable(casinoJackpotController.response) {
            casinoJackpotsResponse = it
        }
        casinoInitialController.initRequest(OriginRequest.NoviLadies)
        casinoInitialController.fetchData()

        casinoMiniBannersController.initRequest(OriginRequest.NoviLadies)
        casinoMiniBannersController.fetchData()

        casinoLayoutGamesController.initRequest(
            "19",
            "9",
            OriginRequest.NoviLadies
        )
        casinoLayoutGamesController.fetchData()

        casinoCarouselBannersController.initRequest(OriginRequest.NoviLadies)
        casinoCarouselBannersController.fetchData()

        casinoJackpotController.initRequest(OriginRequest.NoviLadies)
        casinoJackpotController.fetchData()

        // When dispatchGroup is null, no notify block is set; inside the block the group is
        // cleared before postDispatchData runs.
        dispatchGroup?.notify {
            dispatchGroup = null
            postDispatchData()
        }

    }

    /**
     * Nothing is built until the initial response exists; until then the early return leaves the
     * view state as it is.
     */
    override fun postData() {
        super.postData()
        viewModelScope.launch(Dispatchers.IO) {
            val initialResponse = casinoInitialResponse ?: return@launch
            val filters =
                dataFactory.handleFilters(selectedFilterSysName, NoviCasinoStorage.shared.favourites)
                    .invoke(initialResponse)
            // postValue is used because this coroutine runs on Dispatchers.IO.
            postFilters().invoke(filters)
            // This is null when the banners response or its subMenuPages is missing, and that null
            // is still posted.
            val miniBanners = miniBannersResponse?.subMenuPages?.let {
                dataFactory.handleMiniBanners()
                    .invoke(it)
            }
            postMiniBanners().invoke(miniBanners)
            // Items are added in this order: carousel, provider search, favourites, layouts,
            // jackpots, then other categories. Any? allows the last entry to be null.
            val finalList = arrayListOf<Any?>()
            casinoCarouselBannersResponse?.let { response ->
                finalList.add(dataFactory.handleHeadLines(selectedHeadLinePosition).invoke(response))
            }
            finalList.add(ProvidersSearchModel())
            NoviCasinoStorage.shared.favourites?.let { gamesFav ->
                val favsContent =
                    dataFactory.handleLayoutFavourites().invoke(gamesFav) ?: emptyList()
                finalList.addAll(favsContent)
            }
            // The cached paged games and page indexes are passed in so that games loaded through
            // loadNext appear inside their layouts.
            layoutGamesResponse?.let { layoutsResponse ->
                val content = dataFactory.handleLayouts(
                    cachedGames,
                    layoutIndexMap,
                    NoviCasinoStorage.shared.favouritesSysNames
                ).invoke(layoutsResponse) ?: emptyList()
                finalList.addAll(
                    content
                )
            }
            casinoJackpotsResponse?.let {
                finalList.add(dataFactory.handleJackPots().invoke(it))
            }
            finalList.add(casinoInitialResponse?.let {
                dataFactory.handleOtherCategories(layoutGamesResponse).invoke(it)
            })
            viewState = (
                ViewState.Loaded(
                    finalList
                )
            )
            // The flag is cleared only after the rebuilt list is posted, so isLoadingAction
            // reports false once new content is in place.
            setIsLoading().invoke(false)
        }
    }

    private fun postFilters(): (List<FilterModel>?) -> Unit = {
        filtersMutableList.postValue(it)
    }

    private fun postMiniBanners(): (List<CasinoMiniBannerModel>?) -> Unit = {
        miniBannerMutableList.postValue(it)
    }

    /**
     * Removes this owner's observers from all three extra LiveData fields as well as those removed
     * by the base class.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        filtersMutableList.removeObservers(owner)
        miniBannerMutableList.removeObservers(owner)
        bannedFromCasinoEvent.removeObservers(owner)
    }

    private fun setIsLoading(): (Boolean) -> Unit = {
        isLoading.set(it)
    }

    /**
     * The two async blocks run one after the other because the second needs the bitmap from the
     * first. When layouts are not loaded yet, no game is chosen and an empty URL is requested. The
     * result is returned wrapped in a lambda.
     */
    suspend fun fetchRandomGames(): (Unit) -> LuckyGameData? {
        var luckyGameData: LuckyGameData? = null
        val animationList = dataFactory.getAnimationList(app)
        val selectedGameData = layoutGamesResponse?.let { response ->
            dataFactory.fetchRandomGameForLucky().invoke(response)
        }
        var selectedGameBitmap: Bitmap? = null
        val convertToBitmapJob = CoroutineScope(Dispatchers.IO).async {
            selectedGameBitmap = fetchBitmap(selectedGameData?.formatImage() ?: "")
        }
        convertToBitmapJob.await()
        val convertListToBitmap = CoroutineScope(Dispatchers.IO).async {
            luckyGameData = convertToBitmap(selectedGameData, animationList, selectedGameBitmap)
        }
        convertListToBitmap.await()
        return {
            luckyGameData
        }
    }

    /**
     * The returned lambda launches on viewModelScope, does the download and decoding on IO, and
     * then writes into the LuckyGameData it receives. Setting isAnimating last means observers see
     * the new frames and game already in place.
     */
    suspend fun updateRandomGame(): (LuckyGameData) -> Unit {
        return {
            var selectedGame: Bitmap? = null
            val randomGame = dataFactory.updateRandomGame(layoutGamesResponse)
            viewModelScope.launch {
                val animation = CoroutineScope(Dispatchers.IO).async {
                    selectedGame = fetchBitmap(randomGame.formatImage())
                    convertDrawableListToBitmapList(dataFactory.getAnimationList(app))
                }.await()
                // When the download gave no bitmap, the animation holds only the drawable frames.
                selectedGame?.let {
                    animation.add(it)
                }
                // The game keeps its own immutable ARGB_8888 copy of the downloaded bitmap.
                randomGame.bitmap = selectedGame?.copy(Bitmap.Config.ARGB_8888, false)
                it.animationList.value = animation
                it.selectedGame.value = randomGame
                it.isAnimating.postValue(true)
            }
        }
    }

    /**
     * A null list gives an empty mutable list; each resource id is decoded into one bitmap, in
     * order.
     */
    private fun convertDrawableListToBitmapList(list: ArrayList<Int>?): MutableList<Bitmap> {
        return list?.map {
            BitmapFactory.decodeResource(app.resources, it)
        }?.toMutableList() ?: mutableListOf()
    }

    /**
     * A new ImageLoader is built on every call. The result is whatever onSuccess stored: null on
     * error, or the launcher icon when the loaded drawable is not a BitmapDrawable.
     */
    private suspend fun fetchBitmap(url: String): Bitmap? {
        val loader = ImageLoader(app)
        var bitmap: Bitmap? = null
        val request = ImageRequest.Builder(app)
            .data(url)
            .allowConversionToBitmap(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .target(object : Target {
                override fun onError(error: Drawable?) {}
                override fun onStart(placeholder: Drawable?) {}
                override fun onSuccess(result: Drawable) {
                    bitmap = (result as? BitmapDrawable)?.bitmap
                    if (bitmap == null) bitmap = BitmapFactory.decodeResource(
                        app.resources,
                        R.mipmap.ic_launcher
                    )
                }
            })
            .build()
        // execute suspends until the request finishes, so bitmap is already set by the time it is
        // returned.
        loader.execute(request)
        return kotlin.run {
            bitmap
        }
    }

    /**
     * The frames come from the resource ids, with an immutable copy of the game image added as the
     * last frame. The selected game itself is given the original bitmap.
     */
    private fun convertToBitmap(
        selectedGameData: SelectedLuckyGameData?,
        animation: ArrayList<Int>?,
        selectedGameBitmap: Bitmap?
    ): LuckyGameData {
        val animationList = convertDrawableListToBitmapList(animation)
        if (selectedGameBitmap != null) {
            animationList.add(selectedGameBitmap.copy(Bitmap.Config.ARGB_8888, false))
        }
        return LuckyGameData(
            selectedGame = mutableStateOf(selectedGameData?.copy(bitmap = selectedGameBitmap)),
            animationList = mutableStateOf(animationList)
        )
    }
}
