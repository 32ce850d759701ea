/*
 * Holds the display state for a live football event header, exposing constructor values through
 * the two header interfaces. It also derives Android View visibility constants and preformatted
 * strings from nullable fields. The lazy visibility and clickability values are computed on first
 * read from constructor vals, so they stay fixed for the instance. clone returns a data-class
 * copy, so changes to the var fields on the copy leave the original untouched.
 */
package norbevel.novi.sportsbook.models

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.utils.extensions.roundAndAddExtra0UnlessTwo0
import novi.norbevel.library.sportsbook.internal.models.GameType

data class LiveEventFootballHeaderModel(
        override val league: String?,
        override val homeAwayNames: Pair<String, String>?,
        override val tooltipText: List<String>?,
        val homeAwayLiveScores: Pair<String, String>?,
        override val gameType: GameType?,
        override val time: String?,
        override val isLive: Boolean,
        override val isInPlayPaused: Boolean?,
        override val isInterrupted: Boolean?,
        override val isInPlay: Boolean?,
        override val phaseCaption: String?,
        override var elapsedDate: Long,
        override var dropdownEventsCount: Int? = 0,
        override val stoppageTime: String?,
        override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
        val extraInfoScore: ScoreInfo?,
        val homeAwayCardsAndCorners: Pair<Triple<String, String, String>, Triple<String, String, String>>?,
        val penalty: PenaltyInfo?,
        val timeLine: TimeLine?,
        override val hasNotificationList: Boolean? = false,
        val homeBadge: Int,
        val awayBadge: Int,
        override val homeBadgeUrl: String?,
        override val awayBadgeUrl: String?,
        override val regionImageUrl: String,
        override val timeAccelerationFactor: Float?,
        val hasEnrichedStats: Boolean? = false,
        val homeTeamId: Int? = null,
        val awayTeamId: Int? = null,
        val competitionHistoryBetContextId: Int? = null,
        private val homeExpectedGoals: Double? = null,
        private val awayExpectedGoals: Double? = null
) : IGameTimeTextViewModel, IEventHeaderModel {

    // INVISIBLE rather than GONE keeps the score area's space in the layout when there is no extra
    // score.
    val extraInfoScoreVisibility: Int
            by lazy { if (extraInfoScore == null) View.INVISIBLE else View.VISIBLE }

    // A null hasEnrichedStats counts as false; the home team also needs both an id and a badge
    // URL, otherwise the icon is GONE.
    val specialStatsHomeIconVisibility: Int
            by lazy { if (hasEnrichedStats == true && homeTeamId != null && homeBadgeUrl != null) View.VISIBLE else View.GONE }

    val specialStatsAwayIconVisibility: Int
            by lazy { if (hasEnrichedStats == true && awayTeamId != null && awayBadgeUrl != null) View.VISIBLE else View.GONE }

    // Repeats the visibility condition, so the icon is clickable exactly when shown; change both
    // together.
    val specialStatsHomeIconIsClickable: Boolean
            by lazy { hasEnrichedStats == true && homeTeamId != null && homeBadgeUrl != null }

    val specialStatsAwayIconIsClickable: Boolean
            by lazy { hasEnrichedStats == true && awayTeamId != null && awayBadgeUrl != null }

    // Evaluated once at construction; true only when both private expected-goals values are
    // non-null.
    val expectedGoalsVisibility: Boolean = (homeExpectedGoals != null && awayExpectedGoals != null)
    val expectedGoalsTitleHardCoded: Int = R.string.expected_goals
    // The raw expected-goals values are private, so these formatted strings are the only way to
    // read them.
    val expectedHomeGoals: String? = homeExpectedGoals.roundAndAddExtra0UnlessTwo0()
    val expectedAwayGoals: String? = awayExpectedGoals.roundAndAddExtra0UnlessTwo0()

    // copy() is shallow: lists, pairs and nested models are shared with the original, while lazy
    // values are recomputed on the copy.
    override fun clone(): IEventHeaderModel = copy()
}
