/*
 * Holds one pre-live game row: teams, time, a mutable list of odds view models and an optional
 * LiveGameModel. Its IGameTimeTextViewModel members forward most live state to liveGameModel,
 * giving null when it is absent, while isLive is fixed to false and stoppageTime to null. Equality
 * and hashing use time, the odds list and both team names.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.LiveGameModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModelTopGames
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.GameType

data class TopGameModel(var eventBetContextId: Int? = null,
                        var league: String? = null,
                        var sportTag: String? = null,
                        var teamCaption: String? = null,
                        var teamHome: String? = null,
                        var teamAway: String? = null,
                        override var time: String? = null,
                        var betItemModel: MutableList<PreliveOddViewModelTopGames>? = null,
                        var icon: Int? = null,
                        var isZeroOdds: Boolean = false,
                        var liveGameModel: LiveGameModel? = null) : IGameTimeTextViewModel {

    /**
     * Defaults to the stoppage-time colour resource and can be reassigned.
     */
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime

    // Pre-live games don't track elapsed time
    override var elapsedDate: Long
        get() = 0L
        set(value) {}

    /**
     * Calls the interface's default implementation explicitly, so behaviour is whatever
     * IGameTimeTextViewModel defines.
     */
    override fun updateElapsedTime() {
        super<IGameTimeTextViewModel>.updateElapsedTime()
    }

    override val timeAccelerationFactor: Float?
        get() = liveGameModel?.timeAccelerationFactor

    override val gameType: GameType?
        get() = liveGameModel?.gameType

    override val isLive: Boolean?
        get() = false

    override val isInPlayPaused: Boolean?
        get() = liveGameModel?.isInPlayPaused

    override val isInterrupted: Boolean?
        get() = liveGameModel?.isInterrupted

    override val isInPlay: Boolean?
        get() = liveGameModel?.isInPlay

    override val stoppageTime: String?
        get() = null

    override val phaseCaption: String?
        get() = liveGameModel?.phaseCaption

    override fun equals(other: Any?): Boolean {
        if(other is TopGameModel){
            // A null betItemModel makes the result false, even when an instance is compared with
            // itself; the lists are compared by hashCode rather than element by element.
            return (time == other.time)
                    .and(betItemModel != null && (betItemModel.hashCode() == other.betItemModel.hashCode()))
                    .and(teamHome == other.teamHome)
                    .and(teamAway == other.teamAway)
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals; null fields hash to 0, and changing any of these
        // vars changes the hash.
        var result = time.hashCode()
        result = 31 * result + betItemModel.hashCode()
        result = 31 * result + teamHome.hashCode()
        result = 31 * result + teamAway.hashCode()
        return result
    }

    /**
     * Builds a (home, away) pair from optional captions, using empty strings for anything missing;
     * for example competitors A and B with simple caption C give (C, B).
     */
    private fun handleTeamName(additionalCaptions: EventCaptionTypes?): Pair<String, String> {
        var teamName = ""
        var awayTeamName = ""

        if (additionalCaptions != null) {
            val twoCompetitors = additionalCaptions.twoCompetitors
            if (twoCompetitors != null) {
                teamName = twoCompetitors.competitor1 ?: ""
                awayTeamName = twoCompetitors.competitor2 ?: ""
            }
            // A simple caption takes precedence over the first competitor's name
            val simpleCaption = additionalCaptions.simpleCaption
            if (simpleCaption != null) {
                teamName = simpleCaption.caption ?: ""
            }
        }
        return Pair(teamName, awayTeamName)
    }

}
