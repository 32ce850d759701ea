/*
 * List item with the fixed id 0 that carries the number of favourites to show.
 */
package norbevel.novi.sportsbook.models

class FavouriteTop(val numberOfFavourites: Int) : LocalModel(0, Type.FAVOURITE_TOP) {
    override fun compareContent(other: Any?): Boolean {
        if(other is FavouriteTop) {
            return this.numberOfFavourites == other.numberOfFavourites
        }
        // Any object that is not a FavouriteTop is reported as having the same content.
        return true
    }
}
