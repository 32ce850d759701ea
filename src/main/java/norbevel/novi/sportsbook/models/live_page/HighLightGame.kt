/*
 * Wraps a highlighted live game in one of three optional view-model forms.
 */
package norbevel.novi.sportsbook.models.live_page

data class HighLightGame(
        val tennisGame: LiveGameTennisViewModel? = null,
        val extraScoreGame: LiveGameExtraScoreViewModel? = null,
        val gameModel: LiveGameViewModel? = null
)
