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
        return tabsList == other.tabsList
    }

    override fun hashCode(): Int = tabsList.hashCode()
}
