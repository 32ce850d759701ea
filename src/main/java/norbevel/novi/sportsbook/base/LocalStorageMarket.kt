/*
 * Gives market models default local-storage keys for their collapsed state and their favorites
 * membership, built from the names they expose.
 */
package norbevel.novi.sportsbook.base

import norbevel.novi.sportsbook.utils.extensions.ExpandCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.FavoritesConformer

interface LocalStorageMarket: ExpandCollapsedConformer, FavoritesConformer {
    override val localStorageValueForCollapsed: String
        get() = "$marketCategorySysName-$marketCaption"
    /**
     * Falls back to eventSysName-marketCaption when marketSysName is null; for example, event E1
     * and caption Winner give E1-Winner.
     */
    override val localStorageValueForFavorites: String?
        get() = marketSysName ?: "$eventSysName-$marketCaption"
    /**
     * A null favorites collection counts as not contained.
     */
    override fun isContainedInFavorites(favorites: Collection<String>?) : Boolean = favorites?.contains(localStorageValueForFavorites) ?: false

    val id: String?
    val eventSysName: String?
    val marketCategorySysName: String
    val marketCaption: String?
    val marketSysName: String?

}
