package norbevel.novi.sportsbook.ui.adapters.binders.horses

import novi.norbevel.library.sportsbook.internal.models.HorseEventMarketCategoryModel

data class HorseFilterEventListModel(
    val tabsList: List<HorseEventMarketCategoryModel>,
) {
    /**
     * The lists must have the same length, so if other holds the same tabs plus extra ones,
     * this returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HorseFilterEventListModel
        return tabsList == other.tabsList
    }
}
