/*
 * Serializable, parcelable value for one match holding its type, start time, result and two teams.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The team fields have no defaults, so constructor calls must pass them, even as null.
 */
@Serializable
@Parcelize
data class FormMatch(
    val type: String? = null,
    val startTime: String? = null,
    val result: Int? = null,
    val homeTeam: FormTeam?,
    val awayTeam: FormTeam?
) : Parcelable
