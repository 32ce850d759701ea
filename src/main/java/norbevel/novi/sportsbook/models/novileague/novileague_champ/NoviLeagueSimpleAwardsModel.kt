/*
 * Groups an Int color, two styled texts and a currency string for display.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import android.text.Spannable

data class NoviLeagueSimpleAwardsModel(
    val color: Int,
    val scoreFirst: Spannable,
    val simpleAwards: Spannable,
    val currency: String
)
