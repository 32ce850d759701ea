/*
 * Carries a color Int, two styled Spannable texts and a plain currency string.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import android.text.Spannable

data class NoviLeagueFirstSimpleAwards(
    val color: Int,
    val scoreFirst: Spannable,
    val simpleAwards: Spannable,
    val currency: String
)
