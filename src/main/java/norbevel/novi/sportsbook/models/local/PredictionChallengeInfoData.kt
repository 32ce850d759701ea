/*
 * Carries a required question state, an optional second state and optional info; both optional
 * fields default to null.
 */
package norbevel.novi.sportsbook.models.local

import norbevel.novi.sportsbook.models.novileague.NovileagueQuestionState
import novi.norbevel.library.sportsbook.internal.models.novileague.InfoData

data class PredictionChallengeInfoData(
    val predictionChallengeState: NovileagueQuestionState,
    val predictionSecondChallengeState: NovileagueQuestionState? = null,
    val predictionChallengeInfo: InfoData? = null
)
