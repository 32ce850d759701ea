/*
 * Optional favorite-team registration item; the hint title and background color are fixed in the
 * body, so equality and copy ignore them.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.models.registration.FavouriteTeam

data class RegistrationFavoriteTeamModel(
    override val sysname: String,
    override val isRequired: Boolean = false,
    override val validationField: RegisterValidationFields?,
    val favoriteTeams: FavouriteTeam?,
) : RegistrationViewItems() {
    val title: Int = R.string.register_favorite_team_hint
    val colorBackground = R.color.result_cashed_out_based_color
}
