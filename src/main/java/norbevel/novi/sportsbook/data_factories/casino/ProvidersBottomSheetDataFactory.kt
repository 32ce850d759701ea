/*
 * Keeps a working selection of casino provider chips and a saved selection per origin, and builds
 * sorted display models from provider filter data. initTemp or resetData loads an origin's saved
 * list into tempSelectedList. createProvidersModels toggles a clicked chip in that list and marks
 * each model by whether it is in the list. getSelectedProviders then saves the working list for
 * that origin.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.casino.models.CasinoProvidersChipModel
import norbevel.novi.sportsbook.models.casino.models.ProvidersModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.SortingAction
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import novi.norbevel.library.casino.models.Filters
import novi.norbevel.library.casino.models.ProviderFilters

/**
 *
 * DataFactory class that contains only the providers list after mapping to a more generic ProvidersModel
 * and the selected providers list.
 *
 */
class ProvidersBottomSheetDataFactory {

    /**
     * Key is the origin, value is the list of providers [CasinoProvidersChipModel], cached by the user
     */
    private val cashedSelectedProvidersIds = HashMap<Int, MutableList<CasinoProvidersChipModel>>()

    /**
     * Temporary list of providers selected by user. When user confirm selection the temp list become the selected list
     */
    var tempSelectedList = mutableListOf<CasinoProvidersChipModel>()

    /**
     * Appends rather than replaces, so a second call without clearing duplicates entries;
     * resetData clears the list first.
     */
    fun initTemp(origin: Int) {
        tempSelectedList.addAll(cashedSelectedProvidersIds[origin] ?: arrayListOf())
    }

    fun createProvidersModels(
        providerFilters: List<ProviderFilters>?,
        providerClicked: CasinoProvidersChipModel? = null,
        origin: Int,
        heightWidthScreen: Pair<Float,Float>,
        sorting: SortingAction
    ): Pair<Boolean, MutableList<ProvidersModel>> {
        // Uses the pair's second value: a third of it minus 8, so 1080 gives 352, is each model's
        // maxWidth.
        val heightFitToScreen = (heightWidthScreen.second / 3) - 8
        val orderedSorting = { c: Filters -> c.orderId }
        val captionSorting = { c: Filters -> c.caption }
        val orderSortingAction = { f : List<ProviderFilters>? -> f?.asSequence()
            ?.flatMap { it.filters ?: emptyList() }
            ?.sortedWith(compareBy { orderedSorting(it) }) }
        val captionSortingAction = { f : List<ProviderFilters>? -> f?.asSequence()
            ?.flatMap { it.filters ?: emptyList() }
            ?.sortedWith(compareBy { captionSorting(it) }) }

        // The toggle runs before mapping, so isSelected below already reflects this click.
        providerClicked?.let(tempSelectedList::addOrRemove)
        // POPULAR sorts every nested filter by orderId and any other action sorts by caption; null
        // providerFilters yields an empty model list.
        val providerFiltersMapped = when (sorting) {
            SortingAction.POPULAR -> orderSortingAction.invoke(providerFilters)
            else -> captionSortingAction.invoke(providerFilters)
        }

        // Selection is matched by a new chip built from caption and sysname; missing mapping sizes
        // default to 100 by 100.
        val pm = providerFiltersMapped?.map {
            ProvidersModel(
                bannerUrl = it.mapping?.key ?: it.imageUrl,
                caption = it.caption,
                sysname = it.sysname,
                id = it.orderId,
                isSelected = tempSelectedList.contains(CasinoProvidersChipModel(it.caption, it.sysname)),
                size = Pair(it.mapping?.width ?: 100, it.mapping?.height ?: 100),
                maxWidth = heightFitToScreen.toInt()
            )
        }?.toMutableList() ?: mutableListOf()
        // The first value is true when any provider remains selected after the toggle.
        return Pair(tempSelectedList.isNotEmpty(), pm)
    }

    /**
     * Replaces the origin's saved entries with the working list and returns a copy.
     */
    fun getSelectedProviders(origin: Int): List<CasinoProvidersChipModel> {
        cashedSelectedProvidersIds[origin]?.clear()
        if (cashedSelectedProvidersIds[origin] != null)
            cashedSelectedProvidersIds[origin]?.addAll(tempSelectedList)
        else
            cashedSelectedProvidersIds[origin] = arrayListOf<CasinoProvidersChipModel>().apply {
                addAll(tempSelectedList)
            }
        return cashedSelectedProvidersIds[origin]?.toList() ?: emptyList()
    }

    fun clearSelectedProviders(origin: Int){
        tempSelectedList.clear()
        cashedSelectedProvidersIds[origin]?.clear()
    }

    fun resetData(origin: Int) {
        tempSelectedList.clear()
        initTemp(origin)
    }

    /**
     * Returns the live cached list, or null if nothing was ever saved for this origin.
     */
    fun removeSelectedProvider(provider: CasinoProvidersChipModel?, origin: Int): List<CasinoProvidersChipModel>? {
        cashedSelectedProvidersIds[origin]?.remove(provider)
        tempSelectedList.remove(provider)
        return cashedSelectedProvidersIds[origin]
    }
}
