/*
 * Wraps a single NoviLeagueBetsLipButtonState value in an immutable data class.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import norbevel.novi.sportsbook.data_factories.NoviLeagueBetsLipButtonState

data class NoviLeagueBetslipModel(
    val state: NoviLeagueBetsLipButtonState
)
