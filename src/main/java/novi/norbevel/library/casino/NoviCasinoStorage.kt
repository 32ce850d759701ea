/*
 * Holds casino state that lives in memory, reached through one shared instance. It keeps the last
 * favourites category and the set of its games' sysnames. A lambda compares each new category
 * against that set, then replaces both values. Other properties pass straight through to local
 * license storage and the connection manager, so they are re-read on every access.
 */
package novi.norbevel.library.casino

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.casino.models.LayoutCategory
import novi.norbevel.library.storage.NoviLocalStorage

class NoviCasinoStorage {
    companion object {
        /**
         * One instance created with the companion; callers share its mutable favourites state.
         */
        val shared = NoviCasinoStorage()
    }

    var favourites: LayoutCategory? = null
    /**
     * Starts as an empty set, not null. A first category with an empty games list therefore
     * compares equal, while one whose games are null compares unequal.
     */
    var favouritesSysNames: Set<String>? = setOf()

    /**
     * Each getter access returns a new lambda with a side effect: it always stores the category
     * and set. It returns true when the new sysname set equals the previous one, e.g. previous
     * {a,b} and new games [b,a] gives true. Games with a null sysname are dropped before
     * comparing.
     */
    val isFavouritesChanged: ((LayoutCategory) -> Boolean)
        get() = { favouriteCategory ->
            favourites = favouriteCategory
            val newSet = favouriteCategory.games?.mapNotNull { it.sysname }?.toSet()
            val result = newSet == favouritesSysNames
            favouritesSysNames = newSet
            result
        }

    /**
     * Nothing is cached here; every read and write goes to NoviLocalStorage.license.
     */
    var pipDontShowAgain: Boolean
        get() = NoviLocalStorage.license.getOpenPipDontShowAgainDialog()
        set(value) = NoviLocalStorage.license.putOpenPipDontShowAgainDialog(value)

    val casinoNoviUrl: String get() = ConnectionManagerStorage.shared.casinoHistory
}
