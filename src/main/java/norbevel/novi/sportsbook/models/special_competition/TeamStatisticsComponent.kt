/*
 * Wraps one team statistic's text parts and lazily formats the middle text as a number by a rule
 * chosen from the bottom text.
 */
package norbevel.novi.sportsbook.models.special_competition

import norbevel.novi.sportsbook.utils.extensions.changeItToDashIfNeedIt
import norbevel.novi.sportsbook.utils.extensions.roundAndAddExtra0UnlessTwo0
import norbevel.novi.sportsbook.utils.extensions.roundAndRemoveExtra0
import java.util.Locale

data class TeamStatisticsComponent(
    val topImagesVisibility: Boolean,
    val textTop: String?,
    val textMiddle: String,
    val textBottom: String,
    val hasPlayedAtLeastOneMatch: Boolean = false,
) {
    /**
     * textMiddle must parse as a Double, else first access throws NumberFormatException; only
     * PER_MATCH values get the dash check.
     */
    val formattedValue: String? by lazy {
        when (textBottom.uppercase(Locale.ROOT)) {
            "PER_MATCH" -> textMiddle.toDouble().roundAndAddExtra0UnlessTwo0().changeItToDashIfNeedIt(
                hasPlayedAtLeastOneMatch.not()
            )
            else -> textMiddle.toDouble().roundAndRemoveExtra0()
        }

    }
}
