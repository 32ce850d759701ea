/*
 * Carries display values for one league total, with styled text for three league slots and a flag
 * image URL derived on demand; as a plain class it compares by identity.
 */
package norbevel.novi.sportsbook.models.novileague

import android.text.SpannableString
import novi.norbevel.library.sportsbook.SportsUtils

class NovileagueTotalLocal(
        val sysname: String? = null,
        val playerScore: String,
        val leagueFlag: String,
        val leagueCaption: String,
        val leagueId: Int,
        val firstLeague: SpannableString,
        val middleLeague: SpannableString,
        val finalLeague: SpannableString)
{
    /**
     * A getter with no backing field, so SportsUtils recomputes the URL on every read.
     */
    val flagImageUrl: String get() = SportsUtils.getImageUrl(this.leagueFlag)
}
