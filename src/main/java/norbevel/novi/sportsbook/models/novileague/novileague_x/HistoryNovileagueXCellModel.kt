/*
 * Bundles one history entry's header, games and optional super match and first scorer; only
 * isStateCollapsed is mutable, starting true.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

data class HistoryNovileagueXCellModel(
        val headerModel: HistoryNovileagueXHeaderModel,
        val gamesList: List<HistoryNovileagueXGameUIModel>,
        val superMatch: HistoryNovileagueXSuperMatchUIModel?,
        val firstScorer: HistoryNovileagueXFirstScorerModel?,
        var isStateCollapsed: Boolean = true
)
