/*
 * Turns search box input into casino game lists for the view. Each input goes through the data
 * factory's size check, which yields a state and a text; whatDataToFetch stores both, and
 * fetchData then loads either a default game list or a text search. Each path subscribes to a
 * controller's response, starts the request and publishes a Loaded view state built by the data
 * factory. Default requests use the origin and category set last by updateOriginAndSyName, or
 * Skillz and an empty layout if none was set.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import android.app.Application

import androidx.core.content.ContextCompat

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.casino.CasinoSearchDataFactory

import novi.norbevel.library.casino.controllers.CasinoFlatGamesController
import novi.norbevel.library.casino.controllers.CasinoSearchController
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.models.CasinoSearchModel
import novi.norbevel.library.casino.request.OriginRequest
import novi.norbevel.library.storage.NoviLanguageStorage

class CasinoSearchViewModel(
    application: VelbetecApplication,
    private val dataFactory: CasinoSearchDataFactory
) : BaseViewModel(application) {

    companion object {
        const val GAMES_LIMIT_SEARCH_DEFAULT = "50"
    }

    enum class DataSourceState {
        InitialState, LessThanThreeLetters, MoreThanThreeLetters
    }

    private var originView: OriginRequest? = null
    private var sysnameCategory: String? = null
    private var userSearchText: String? = null
    /**
     * Null until the first input or update; fetchData treats null like any state other than
     * MoreThanThreeLetters and loads the default list.
     */
    private var dataSourceState: DataSourceState? = null

    private val spannableTextColor = ContextCompat.getColor(getApplication<Application>().applicationContext,
        R.color.odd_view_price_brighter
    )

    private val casinoSearchController by lazy {
        CasinoSearchController()
    }

    private val casinoFlatGamesController by lazy {
        CasinoFlatGamesController()
    }

    /**
     * Screen size in density-independent units, height first: for example, 1920 pixels tall at
     * density 3 gives 640.
     */
    private var heightWidth = app.resources.displayMetrics.run {
        (heightPixels / density) to (widthPixels / density)
    }

    // building block to add input from ui
    val textInput: (String) -> Unit = { fetchData(whatDataToFetch(dataFactory.checkSize(it))) }


    val updateDataSourceState: (DataSourceState) -> Unit = {
        dataSourceState = it
    }

    /**
     * Records the state and the text as a side effect, so a later showData repeats the same
     * search; a null text becomes an empty string.
     */
    private val whatDataToFetch: (Pair<DataSourceState, String?>) -> String = (
        { (state, text) ->
            dataSourceState = state
            userSearchText = text ?: ""
            text ?: ""
        }
    )

    private val fetchData: (String?) -> Unit = {
        when {
            // In the default branch the text argument is ignored.
            dataSourceState != DataSourceState.MoreThanThreeLetters -> fetchDefaultResults()
            else -> fetchSearchResults(it ?: "")

        }
    }

    /**
     * Fetches the data again for the last searched text
     */
    fun showData() {
        // Before any input, userSearchText is null and dataSourceState is null, so this loads the
        // default list.
        fetchData(userSearchText)
    }

    fun updateOriginAndSyName(origin: Int?, sysname: String?) {
        // Any other destination id, including null, maps to Skillz.
        originView = when (origin) {
            R.id.casinoDest -> OriginRequest.Casino
            R.id.liveCasinoDest -> OriginRequest.LiveCasino
            R.id.noviladiesDest -> OriginRequest.NoviLadies
            R.id.bingoDest -> OriginRequest.Bingo
            else -> OriginRequest.Skillz
        }

        sysnameCategory = sysname
    }


    private fun createModelsAndUpdateView(textSearched: String, data: List<CasinoSearchModel>) {
        viewState = ViewState.Loaded(
            dataFactory.createModels(
                data = data,
                textSearched = textSearched,
                textColor = spannableTextColor,
                widthHeight = heightWidth
            )
        )
    }

    private fun createInitModelsAndUpdateView(data: List<CasinoGames>?) {
        viewState = ViewState.Loaded(dataFactory.createInitModels(data, heightWidth))
    }

    private fun fetchDefaultResults() {
        // The key comes from the response object's hash, so calling again disposes the earlier
        // subscription on the same controller instead of adding a second one.
        val requestUUID = casinoFlatGamesController.response.hashCode().toString()
        disposables[requestUUID]?.dispose()
        disposables[requestUUID] = casinoFlatGamesController.response.subscribe {
            val games = it?.games
            createInitModelsAndUpdateView(games)
        }
        casinoFlatGamesController.initRequest(
            layout =  sysnameCategory.orEmpty(),
            gamesLimit = GAMES_LIMIT_SEARCH_DEFAULT,
            gamesOffset = "0",
            originRequest = originView ?: OriginRequest.Skillz
        )
        casinoFlatGamesController.fetchData()
    }

    private fun fetchSearchResults(input: String) {
        val requestUUID = casinoSearchController.response.hashCode().toString()
        disposables[requestUUID]?.dispose()

        // Captures this call's input, so the factory highlights matches against the text that was
        // actually searched.
        disposables[requestUUID] = casinoSearchController.response.subscribe {
            createModelsAndUpdateView(textSearched = input,
                data = it!!.toList())
        }

        // Sends an empty language when none is stored.
        val userLanguage = NoviLanguageStorage.shared.language ?: ""
        casinoSearchController.initRequest(input, userLanguage)
        casinoSearchController.fetchData()
    }
}
