/*
 * Immutable holder of a title, description, awards and optional extra match and scorer info, each
 * exposed to Java as a field.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import novi.norbevel.library.sportsbook.internal.models.novileague.ExtraMatchInfo

data class PrimaryInfoModel(
        @JvmField val title: String,
        @JvmField val description: String,
        @JvmField val awards: List<NoviLeagueSimpleAwardsModel>,
        @JvmField val extraMatchInfo: ExtraMatchInfo?,
        @JvmField val extraScorerInfo: ExtraMatchInfo?
)
