/*
 * Keeps a per-screen, per-sport selection of at most three betting markets and publishes it
 * through LiveData. setData records the sport key and screen, restores the saved selection for
 * that pair, builds grid-ordered tuner models from the configuration and the captions, and then
 * posts everything. Toggling an item rebuilds the model flags and stores the sorted selection
 * under the current sport key, and mapScreenToSportsMarkets holds one sport map per screen.
 * Captions must be set through updateMarketCaptions before setData, because markets without a
 * matching caption are dropped from the list.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.models.MarketTunerModel
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel

class MarketTunerViewModel(application: VelbetecApplication) :
    AndroidViewModel(application) {

    private var marketTunerScreen: MarketTunerScreen? = null
    /**
     * Sport entries from the configuration, or null when there is no configuration; entries are
     * looked up by a sysname equal to betViewKey.
     */
    private val marketTuner =
        SportBookStorage.configuration?.marketTuner?.marketDisplayInfos?.sports?.toSet()

    /**
     * Sysnames of the selected markets in insertion order; updateItemSelection keeps this at no
     * more than MAX_SIZE_MARKETS.
     */
    private var selectedItems: MutableSet<String?>? = LinkedHashSet()
    private val selectedItemsMutableSet = MutableLiveData<Int?>()

    private var marketTunerModelData = MutableLiveData<MutableList<MarketTunerModel?>>()
    var listOfMarketTunerModel: MutableList<MarketTunerModel?> = ArrayList()

    var marketCaptions: Set<GenericEventMarketCaptionsModel>? =
     emptySet()

    private var mapSportToMarkets: MutableMap<String?, Set<MarketTunerSysnameCaption?>?> =
        LinkedHashMap()
    private val mapScreenToSportsMarkets: HashMap<MarketTunerScreen?, MutableMap<String?, Set<MarketTunerSysnameCaption?>?>> =
        HashMap()
    private var mapSportToMarketsLiveData =
        MutableLiveData<Map<String?, Set<MarketTunerSysnameCaption?>?>>()
    private var currentMarkets = MutableLiveData<Map<String?, Set<MarketTunerSysnameCaption?>?>>()
    private var betViewKey = ""

    /**
     * With three markets selected, tapping an unselected one does nothing; for example, with
     * {A,B,C} selected, tapping D is ignored, while tapping B toggles it and stores the remaining
     * [A,C].
     */
    fun updateItemSelection(): (MarketTunerModel) -> Unit {
        return { marketTunerModel: MarketTunerModel ->
            if (selectedItems?.size == MAX_SIZE_MARKETS && !selectedItems!!
                    .contains(marketTunerModel.sysname)
            ) {
                // limit reached: only already selected markets can be toggled
            } else {
                selectedItems?.addOrRemove(marketTunerModel.sysname)
                // Passing isEmpty means an emptied selection is stored as null under the sport key
                // rather than as an empty set.
                updateData(selectedItems?.isEmpty() == true)
                postData()
            }
        }
    }

    private fun updateData(doUpdate: Boolean) {
        // Copies every model so that isSelected follows the current selection and
        // isTotalSelectedReached is true only at exactly three.
        listOfMarketTunerModel = listOfMarketTunerModel.map { model: MarketTunerModel? ->
            model?.copy(
                isSelected = selectedItems?.contains(model.sysname) == true,
                isTotalSelectedReached = selectedItems?.size == MAX_SIZE_MARKETS
            )
        }.toMutableList()
        val selectedItemsSysnameCaptionSet: MutableSet<MarketTunerSysnameCaption> =
            LinkedHashSet()
        // Captions are matched ignoring case and are null when absent; indexSort is the market's
        // position in the grid-ordered list, or -1 if the sysname is not in it.
        selectedItems?.forEach { sysname ->
            val selectedItemsSelectedCaption = MarketTunerSysnameCaption(
                sysname,
                marketCaptions?.firstOrNull { it.betTypeSysname.equals(sysname, ignoreCase = true) }?.marketCaption,
                listOfMarketTunerModel.indexOfFirst { it?.sysname == sysname })
            selectedItemsSysnameCaptionSet.add(selectedItemsSelectedCaption)
        }
        // Sorting by indexSort makes the stored selection follow grid order rather than tap order:
        // tapping C (index 2) and then A (index 0) stores [A, C].
        val selectedItemsAfterSorting = selectedItemsSysnameCaptionSet.sortedBy {
            it.indexSort
        }.toMutableSet()
        mapSportToMarkets[betViewKey] = if (doUpdate) null else selectedItemsAfterSorting
        // Stores the same map instance for the screen, so later changes to mapSportToMarkets also
        // show through this screen's entry.
        mapScreenToSportsMarkets[marketTunerScreen] = mapSportToMarkets
    }

    /**
     * postValue delivers asynchronously on the main thread; both map LiveData receive the same map
     * instance.
     */
    private fun postData() {
        marketTunerModelData.postValue(listOfMarketTunerModel)
        selectedItemsMutableSet.postValue(selectedItems?.size)
        mapSportToMarketsLiveData.postValue(mapSportToMarkets)
        currentMarkets.postValue(mapSportToMarkets)
    }

    fun updateMarketCaptions(): (List<GenericEventMarketCaptionsModel>?) -> Unit {
        return { captions: List<GenericEventMarketCaptionsModel>? ->
            marketCaptions = captions?.toSet()
        }
    }

    fun clearSelectedItems() {
        selectedItems?.clear()
    }

    fun clearPersistentSelectedItems() {
        // The removal reaches the screen's stored map only when that entry is this same map
        // instance.
        mapSportToMarkets.remove(betViewKey)
        selectedItems?.clear()
    }

    fun observeMarketTunerModelData(
        owner: LifecycleOwner,
        observer: Observer<in MutableList<MarketTunerModel?>>
    ) {
        // A fresh LiveData replaces the old one, so earlier observers stop receiving values and no
        // older value is redelivered; the other observe methods that reassign their LiveData
        // behave the same way.
        marketTunerModelData = MutableLiveData()
        marketTunerModelData.observe(owner, observer)
    }

    fun observeSelectedItemsSet(owner: LifecycleOwner, observer: Observer<in Int?>) {
        selectedItemsMutableSet.observe(owner, observer)
    }

    fun observeMappedSportToMarkets(
        owner: LifecycleOwner,
        observer: Observer<in Map<String?, Set<MarketTunerSysnameCaption?>?>>
    ) {
        mapSportToMarketsLiveData = MutableLiveData()
        mapSportToMarketsLiveData.observe(owner, observer)
    }

    fun observeCurrentMarkets(
        owner: LifecycleOwner,
        observer: Observer<in Map<String?, Set<MarketTunerSysnameCaption?>?>>
    ) {
        currentMarkets = MutableLiveData()
        currentMarkets.observe(owner, observer)
    }

    /**
     * Runs the lambdas in sequence; each step reads fields written by the step before it: key and
     * screen, then restored selection, then models, then posting.
     */
    fun setData(betViewKey: Pair<String?, MarketTunerScreen?>) {
        doPostData().invoke(
            createTunerMarkets().invoke(
                matchScreensToMarkets().invoke(
                    updateKeysForViews().invoke(betViewKey)
                )
            )
        )
    }

    private fun doPostData(): (Unit) -> Unit {
        return {
            postData()
        }
    }

    private fun updateKeysForViews(): (Pair<String?, MarketTunerScreen?>) -> String {
        return { betViewKey: Pair<String?, MarketTunerScreen?> ->
            this.betViewKey = betViewKey.first ?: ""
            marketTunerScreen = betViewKey.second
            this.betViewKey
        }
    }

    /**
     * Returns the configured market names for the sport; createTunerMarkets ignores this value and
     * looks the sport up again through betViewKey.
     */
    private fun matchScreensToMarkets(): (String) -> Set<String?>? {
        return { key: String ->
            val sportSelectedMarketsList =
                marketTuner?.find { sportModel -> sportModel.sysname == key }
                    ?.markets?.map { it.name }?.toSet()

            // The fallback map is not stored in mapScreenToSportsMarkets until updateData or
            // onChooseMarketSelection runs.
            mapSportToMarkets = mapScreenToSportsMarkets[marketTunerScreen] ?: LinkedHashMap()

            // getOrDefault returns a stored null as it is, which the safe call below handles.
            val sportWithSelectedMarkets = mapSportToMarkets.getOrDefault(key, emptySet())
            sportWithSelectedMarkets?.forEach {
                selectedItems?.addOrRemove(it?.marketSysname)
            }
            sportSelectedMarketsList
        }
    }

    private fun createTunerMarkets(): (Set<String?>?) -> Unit {
        return {
            val sportKey =
                marketTuner?.find { sportModel -> sportModel.sysname == betViewKey }
            val configMarkets = sportKey?.markets
            // Uses the last configured market's column as the row width; with 2 columns, row 2
            // column 1 maps to index (2-1)*2+1-1 = 2.
            val columnNumber = configMarkets?.lastOrNull()?.column ?: 0
            // The list is pre-filled with nulls, one per configured market, so that set() can
            // write at computed indices.
            listOfMarketTunerModel =
                Array<MarketTunerModel?>(configMarkets?.size ?: 0) { null }.asList().toMutableList()
            configMarkets?.forEach { marketTunerMarkets ->
                listOfMarketTunerModel.set(
                    (marketTunerMarkets.row - 1) * columnNumber +
                            marketTunerMarkets.column - 1,
                    marketCaptions
                        ?.firstOrNull { it.betTypeSysname == marketTunerMarkets.name }
                        ?.let {
                            // A model is created only when a caption matches; otherwise its slot
                            // stays null.
                            MarketTunerModel(
                                it.marketCaption,
                                it.betTypeSysname,
                                it.betTypeSysname != null && selectedItems?.contains(it.betTypeSysname) == true,
                                selectedItems?.size == MAX_SIZE_MARKETS
                            )
                        }
                )
            }
            // Drops empty slots and models without a sysname, so the list closes up gaps in the
            // grid.
            listOfMarketTunerModel = listOfMarketTunerModel
                .filter {
                    it?.sysname != null
                }
                .toMutableList()
        }
    }

    /**
     * Ensures the current key holds an empty set instead of null, and stores and posts it only
     * when the key held null or an empty set.
     */
    fun onChooseMarketSelection() {
        mapSportToMarkets[betViewKey].let {
            if (it.isNullOrEmpty()) {
                mapSportToMarkets[betViewKey] = LinkedHashSet()
                mapScreenToSportsMarkets[marketTunerScreen] = mapSportToMarkets
                postData()
            }
        }
    }

    /**
     * Clears the stored selection and selectedItems; updateData(true) then stores null for the key
     * and resets every model's flags.
     */
    fun onChoosePredefinedMarket() {
        clearPersistentSelectedItems()
        updateData(true)
        postData()
    }

    /**
     * Empties the given screen's whole sport map; if the current mapSportToMarkets is that same
     * instance, the posted map is empty as well.
     */
    fun onClearMarketsScreen(tunerScreen: MarketTunerScreen) {
        mapScreenToSportsMarkets[tunerScreen]?.clear()
        postData()
    }

    /**
     * Maps counts 0 to 3 to "n / 3" and any other value to an empty string; the denominator
     * matches MAX_SIZE_MARKETS.
     */
    val textCounter: ((Int)) -> String
        get() = { textKey: Int ->
            when (textKey) {
                0 -> {
                    "0 / 3"
                }
                1 -> {
                    "1 / 3"
                }
                2 -> {
                    "2 / 3"
                }
                3 -> {
                    "3 / 3"
                }
                else -> {
                    ""
                }
            }
        }

    enum class MarketTunerScreen {
        LIVE, PRELIVE, PRELIVE_LEAGUES, DAILY_COUPON, DAILY_COUPON_PRE_LIVE, PRELIVE_ENRICHED
    }

    companion object {
        /**
         * The largest number of markets that can be selected for one sport key.
         */
        private const val MAX_SIZE_MARKETS = 3
    }

}
