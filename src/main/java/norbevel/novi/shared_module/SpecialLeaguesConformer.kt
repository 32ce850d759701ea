/*
 * Resolves league sysName strings to SpecialLeagues entries by exact match, and derives
 * presentation from them. The special-view check builds on this lookup, while the background
 * selector takes an already resolved entry.
 */
package norbevel.novi.shared_module

object SpecialLeaguesConformer {

    /**
     * The sysName strings of all four SpecialLeagues entries, in declaration order.
     */
    val listOfSpecialLeagues = listOf(
        SpecialLeagues.SPECIAL_WORLD_CUP_2022_SYSNAME.sysName,
        SpecialLeagues.SPECIAL_FIBA_WORLD_CUP_2023_SYSNAME.sysName,
        SpecialLeagues.SPECIAL_FIBA_WORLD_CUP_2023_SYSNAME_1.sysName,
        SpecialLeagues.NBA_SYSNAME.sysName
    )

    /**
     * A function value rather than a method. The 2022 entry and null both fall through to the
     * gradient background.
     */
    val backgroundResources: (SpecialLeagues?) -> Int = { leagues ->
        when (leagues) {
            SpecialLeagues.SPECIAL_FIBA_WORLD_CUP_2023_SYSNAME -> R.drawable.mundobasket_background
            SpecialLeagues.SPECIAL_FIBA_WORLD_CUP_2023_SYSNAME_1 -> R.drawable.mundobasket_background
            SpecialLeagues.NBA_SYSNAME -> R.drawable.nba_background
            else -> R.drawable.ic_gradient_background
        }
    }




    // NBA has a special view only where the country allows it; other special leagues always do.
    fun hasThisLeagueSpecialView(leagueSysname: String?, hasViewOnThisCountry: Boolean) : Boolean {
        val leagues = SpecialLeagues.values().firstOrNull { it.sysName == leagueSysname }
        return when (leagues) {
            SpecialLeagues.NBA_SYSNAME -> hasViewOnThisCountry
            else -> { leagues != null }
        }
    }

    /**
     * Returns the first entry whose sysName equals the argument exactly; null or an unknown name
     * returns null.
     */
    fun fetchSpecialLeagueBySysName(leagueSysname: String?) : SpecialLeagues? {
        return SpecialLeagues.values().firstOrNull { it.sysName == leagueSysname }
    }

}
