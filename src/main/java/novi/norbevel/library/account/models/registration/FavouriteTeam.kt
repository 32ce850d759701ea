/*
 * Wraps the favourite-team options in a single non-null list.
 */
package novi.norbevel.library.account.models.registration

import novi.norbevel.library.account.models.OptionsFavouriteTeam

data class FavouriteTeam(
    val options: List<OptionsFavouriteTeam>
)
