/*
 * Wraps a mutable list of top games, comparing lists through sameContentWith.
 */
package norbevel.novi.sportsbook.models.local.prelive

import novi.norbevel.library.sameContentWith

data class TabModel(val topGames: MutableList<TopGameModel>) {
    override fun equals(other: Any?): Boolean =
            if (other is TabModel) { topGames.sameContentWith(other.topGames) } else { false }

    /**
     * The hash comes from the list, so mutating topGames changes it.
     */
    override fun hashCode(): Int {
        return topGames.hashCode()
    }
}
