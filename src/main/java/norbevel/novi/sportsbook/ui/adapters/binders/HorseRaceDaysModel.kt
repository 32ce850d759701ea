package norbevel.novi.sportsbook.ui.adapters.binders

/**
 * Equality is decided by the tab list alone.
 */
data class HorseRaceDaysModel(
    val tabsList: List<HorseRacesDayTabModel>
) {
    // Compares this model's tabs position by position against the other's tabs
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as HorseRaceDaysModel
        if (tabsList.size != other.tabsList.size) return false
        // getOrNull returns null when the other list is shorter, and null never equals a tab.
        tabsList.forEachIndexed { index, tab ->
            if (tab != other.tabsList.getOrNull(index)) return false
        }
        return true
    }

    override fun hashCode(): Int = tabsList.hashCode()
}
