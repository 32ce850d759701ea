/*
 * Loads the data for the live casino screen and drives its lucky-game animation. fetchData
 * subscribes to four controllers (initial data, mini banners, layout games and carousel banners),
 * stores each response in a field and starts every request with the LiveCasino origin, posting
 * once the dispatch group completes. postData turns the stored responses into filter and mini
 * banner LiveData and a mixed list for ViewState.Loaded. fetchRandomGames and updateRandomGame
 * pick a game from the layout response, load its image with Coil and pair it with decoded
 * animation frames in LuckyGameData. A banned-from-casino error from the games controller is
 * surfaced as a single event.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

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
import norbevel.novi.sportsbook.models.casino.models.LuckyGameData
import norbevel.novi.sportsbook.models.casino.models.ProvidersSearchModel
import norbevel.novi.sportsbook.models.casino.models.SelectedLuckyGameData

import coil.ImageLoader
import coil.request.ImageRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.casino.NoviCasinoStorage
import novi.norbevel.library.casino.controllers.CasinoCarouselBannersController
import novi.norbevel.library.casino.controllers.CasinoGamesController
import novi.norbevel.library.casino.controllers.CasinoInitialController
import novi.norbevel.library.casino.controllers.CasinoMiniBannersController
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.casino.response.CasinoBannersResponse
import novi.norbevel.library.casino.response.CasinoCarouselBannersResponse
import novi.norbevel.library.casino.response.CasinoInitialResponse
import novi.norbevel.library.casino.response.CasinoLayoutGamesResponse
import novi.norbevel.library.http_exceptions.CasinoBannedExceptionHandler

class LiveCasinoViewModel(
    application: VelbetecApplication,
    private val dataFactory: CasinoDataFactory
) :
    BaseViewModel(application) {

    private var casinoInitialResponse: CasinoInitialResponse? = null
    private var casinoCarouselBannersResponse: CasinoCarouselBannersResponse? = null
    private var layoutGamesResponse: CasinoLayoutGamesResponse? = null
    private var miniBannersResponse: CasinoBannersResponse? = null
    /**
     * Starts at 0 and is changed only through onPointerChange; it is passed to handleHeadLines on
     * each rebuild so the carousel keeps its position.
     */
    private var selectedHeadLinePosition: Int? = 0
    private var selectedFilterSysName: String? = null
    /**
     * Both maps live as long as the view model and are handed to handleLayouts on every postData,
     * so whatever it stores in them survives later rebuilds.
     */
    private var layoutIndexMap: MutableMap<String, Int> = mutableMapOf()
    private var cachedGames: MutableMap<String, MutableSet<CasinoGames>> = mutableMapOf()
    /**
     * The lambda reads bannedFromCasinoEvent only when invoked, so the field's later declaration
     * has already been initialized by then.
     */
    private val exceptionHandler = CasinoBannedExceptionHandler {
        bannedFromCasinoEvent.postValue(Unit)
    }

    /**
     * Controllers are built on first use in fetchData; only the games controller receives the
     * banned handler.
     */
    private val casinoInitialController by lazy { CasinoInitialController() }
    private val casinoCarouselBannersController by lazy { CasinoCarouselBannersController() }
    private val casinoMiniBannersController by lazy { CasinoMiniBannersController() }
    private val casinoLayoutGamesController by lazy {
        CasinoGamesController(exceptionHandler)
    }

    private val filtersMutableList = MutableLiveData<List<FilterModel>>()
    private val miniBannerMutableList = MutableLiveData<List<CasinoMiniBannerModel>>()
    private var bannedFromCasinoEvent = SingleLiveEvent<Unit>()
    /**
     * Only records the position; the list is not rebuilt until the next postData.
     */
    val onPointerChange: ((Int) -> Unit) = { selectedHeadLinePosition = it }
    /**
     * Yields an empty string when there is no layout response or it has no layouts.
     */
    val firstFilter: ((Unit) -> String) = {
        layoutGamesResponse?.layouts?.firstOrNull()?.sysname.orEmpty()
    }


    /**
     * Shows the loading state as soon as the view model is created, before any data is requested.
     */
    init {
        initLoading()
    }


    fun initLoading() {
        viewState = ViewState.Loading(
            arrayListOf(
                LoadingModel(R.drawable.ic_logo_toolbar_n, R.color.colorPrimary)
            )
        )
    }

    fun observeFilters(lifecycleOwner: LifecycleOwner, observer: Observer<List<FilterModel>>) {
        filtersMutableList.observe(lifecycleOwner, observer)
    }

    fun observeMiniBanners(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<List<CasinoMiniBannerModel>>
    ) {
        miniBannerMutableList.observe(lifecycleOwner, observer)
    }

    fun observeBannedFromCasino(lifecycleOwner: LifecycleOwner, observer: Observer<Unit>) {
        bannedFromCasinoEvent.observe(lifecycleOwner, observer)
    }

    /**
     * Subscriptions are registered before any of the four requests is fired, so each response has
     * a handler to land in.
     */
    override fun fetchData() {
        super.fetchData()
        dispatchGroupDisposable(casinoInitialController.response) {
            casinoInitialResponse = it
        }
        dispatchGroupDisposable(casinoMiniBannersController.response) {
            miniBannersResponse = it
            // Side effect: the mini banner response also sets the shared betRadio flag in account
            // storage.
            NoviAccountStorage.shared.showBetRadio = it.betRadio
        }
        dispatchGroupDisposable(casinoLayoutGamesController.response) {
            layoutGamesResponse = it
        }
        dispatchGroupDisposable(casinoCarouselBannersController.response) {
            casinoCarouselBannersResponse = it
        }

        casinoInitialController.initRequest(OriginRequest.LiveCasino)
        casinoInitialController.fetchData()
        casinoMiniBannersController.initRequest(OriginRequest.LiveCasino)
        casinoMiniBannersController.fetchData()
        casinoLayoutGamesController.initRequest(null, null, OriginRequest.LiveCasino)
        casinoLayoutGamesController.fetchData()
        casinoCarouselBannersController.initRequest(OriginRequest.LiveCasino)
        casinoCarouselBannersController.fetchData()
        // Posts the collected responses once every request has completed
        dispatchGroup?.notify {
            dispatchGroup = null
            postDispatchData()
        }
    }

    override fun postData() {
        super.postData()
        // Nothing is posted unless the initial response arrived; without it the filters, mini
        // banners and list all stay unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            casinoInitialResponse?.also {
                dataFactory
                    .handleFilters(
                        selectedFilterSysName,
                        NoviCasinoStorage.shared.favourites
                    ).invoke(it).also { data -> postFilters().invoke(data) }

                // When the banner response or its subMenuPages is null, let gives null and that
                // null is still posted to the mini banner observers.
                miniBannersResponse?.subMenuPages?.let {
                    dataFactory.handleMiniBanners().invoke(it)
                }.also { data ->
                    postMiniBanners().invoke(data)
                }
                // Order of items: headline carousel (only if carousel banners arrived), the
                // providers search entry (always), favourite layouts, then game layouts. With no
                // carousel and no favourites the list is the search entry followed by the layouts.
                val data = mutableListOf<Any>().apply {
                    casinoCarouselBannersResponse?.also {
                        add(dataFactory.handleHeadLines(selectedHeadLinePosition).invoke(it))
                    }
                    add(ProvidersSearchModel())
                    NoviCasinoStorage.shared.favourites?.also {
                        addAll(dataFactory.handleLayoutFavourites().invoke(it) ?: listOf())
                    }
                    layoutGamesResponse?.also {
                        addAll(
                            dataFactory.handleLayouts(
                                cachedGames = cachedGames,
                                layoutIndexMap = layoutIndexMap,
                                favouriteGames = NoviCasinoStorage.shared.favouritesSysNames
                            ).invoke(it) ?: listOf()
                        )
                    }
                }
                viewState = ViewState.Loaded(data)
            }
        }
    }

    /**
     * postValue is used because these lambdas run inside the IO coroutine started by postData.
     */
    private fun postFilters(): ((List<FilterModel>?) -> Unit) =
        { filtersMutableList.postValue(it) }

    private fun postMiniBanners(): ((List<CasinoMiniBannerModel>?) -> Unit) =
        { miniBannerMutableList.postValue(it) }

    /**
     * Detaches this owner from all three streams in addition to what the base class removes.
     */
    override fun stopObservation(lifecycleOwner: LifecycleOwner) {
        super.stopObservation(lifecycleOwner)
        filtersMutableList.removeObservers(lifecycleOwner)
        miniBannerMutableList.removeObservers(lifecycleOwner)
        bannedFromCasinoEvent.removeObservers(lifecycleOwner)
    }

    /**
     * Runs in two awaited steps: the chosen game's image is fetched first, then frames are decoded
     * and combined. With no layout response the game is null and an empty URL is requested. The
     * returned lambda ignores its argument and returns the built result.
     */
    suspend fun fetchRandomGames(): ((Unit) -> LuckyGameData) {
        lateinit var result: LuckyGameData
        val animationList = dataFactory.getAnimationList(app)
        val selectedGame = layoutGamesResponse?.let {
            dataFactory.fetchRandomGameForLucky().invoke(it)
        }

        var selectedGameBitmap: Bitmap? = null
        val convertToBitmapJob = CoroutineScope(Dispatchers.IO).async {
            selectedGameBitmap = fetchBitmap(selectedGame?.formatImage().orEmpty())
        }
        // Must finish before the next job reads selectedGameBitmap.
        convertToBitmapJob.await()

        val convertListToBitmap = CoroutineScope(Dispatchers.IO).async {
            result = convertToBitmap(
                data = selectedGame,
                list = animationList,
                selectedImage = selectedGameBitmap
            )
        }
        // Awaiting guarantees the lateinit result is assigned before the lambda can read it.
        convertListToBitmap.await()
        return { result }
    }

    /**
     * The returned lambda picks a new game synchronously, then loads its image and the animation
     * frames on IO and writes them into the given LuckyGameData.
     */
    suspend fun updateRandomGame(): ((LuckyGameData) -> Unit) {
        return { data ->
            var selectedGameBitmap: Bitmap? = null

            val selectedGameUpdated = dataFactory.updateRandomGame(layoutGamesResponse)

            viewModelScope.launch {
                val result = CoroutineScope(Dispatchers.IO).async {
                    selectedGameBitmap =
                        fetchBitmap(selectedGameUpdated.formatImage())
                    convertDrawableListToBitmapList(dataFactory.getAnimationList(app))
                }.await()
                // The chosen game's image becomes the last frame, matching convertToBitmap; if
                // loading failed, only the animation frames remain.
                selectedGameBitmap?.let { result.add(it) }

                selectedGameUpdated.bitmap = selectedGameBitmap?.copy(Bitmap.Config.ARGB_8888, false)
                data.animationList.value = result
                data.selectedGame.value = selectedGameUpdated
                // Animation is flagged only after the frame list and selected game are set.
                data.isAnimating.postValue(true)
            }
        }
    }

    /**
     * Each resource id is decoded into a Bitmap; a null list yields an empty mutable list, so
     * callers can always append.
     */
    private fun convertDrawableListToBitmapList(list: java.util.ArrayList<Int>?): MutableList<Bitmap> =
        list?.map { drawable ->
            BitmapFactory.decodeResource(app.resources, drawable)
        }?.toMutableList() ?: mutableListOf()

    /**
     * Creates a new ImageLoader per call; execute suspends until the request finishes, and bitmap
     * is set only in onSuccess, so a failed load returns null.
     */
    private suspend fun fetchBitmap(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        val context = app
        val loader = ImageLoader(context)

        val request = ImageRequest.Builder(context)
            .data(url)
            .allowConversionToBitmap(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .target(
                onSuccess = { result ->
                    // Falls back to the launcher icon when the result is not a bitmap
                    val bitmapDrawable = result as? BitmapDrawable
                    bitmap = bitmapDrawable?.bitmap
                        ?: BitmapFactory.decodeResource(app.resources, R.mipmap.ic_launcher)
                }
            ).build()
        loader.execute(request)
        return bitmap
    }

    /**
     * Decodes the animation frames and appends an immutable ARGB_8888 copy of the selected image,
     * so three drawables plus an image give four frames. The selected game itself keeps the
     * uncopied image.
     */
    private fun convertToBitmap(
        data: SelectedLuckyGameData?,
        list: java.util.ArrayList<Int>?,
        selectedImage: Bitmap?
    ): LuckyGameData {
        val result: MutableList<Bitmap> = convertDrawableListToBitmapList(list)
        selectedImage?.let { result.add(selectedImage.copy(Bitmap.Config.ARGB_8888, false)) }

        return LuckyGameData(
            selectedGame = mutableStateOf(data?.copy(bitmap = selectedImage)),
            animationList = mutableStateOf(result)
        )
    }
}
