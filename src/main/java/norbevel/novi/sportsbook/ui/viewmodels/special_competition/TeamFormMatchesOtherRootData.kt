/*
 * Parcelable holder for a team's form matches, caption and image id, each nullable, so it can
 * travel in a Bundle.
 */
package norbevel.novi.sportsbook.ui.viewmodels.special_competition

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import novi.norbevel.library.sportsbook.response.specialCompetition.FormMatch

@Parcelize
data class TeamFormMatchesOtherRootData(
    val teamFormMatchesList: List<FormMatch>?,
    val teamCaption: String?,
    val teamImageId: Int?
) : Parcelable
