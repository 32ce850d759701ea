/*
 * Contract for favoritable items with a nullable storage key and flag; a null collection never
 * contains the item.
 */
package norbevel.novi.sportsbook.utils.extensions

interface FavoritesConformer {
    val localStorageValueForFavorites: String?
    fun isContainedInFavorites(favorites: Collection<String>?) = favorites?.contains(localStorageValueForFavorites) == true
    var isFavorite: Boolean
}
