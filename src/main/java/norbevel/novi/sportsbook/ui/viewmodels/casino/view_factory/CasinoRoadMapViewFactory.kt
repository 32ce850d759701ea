package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem
import norbevel.novi.sportsbook.pipelines.CasinoRoadMapPipeLines

import novi.norbevel.library.casino.response.CasinoTournamentResponse
import novi.norbevel.library.casino.response.MonthItemInfo

/**
 * Preview only: builds a factory with empty pipelines and a filler item, so any learn-more posts
 * go nowhere shown.
 */
@Composable
@Preview
fun CasinoRoadMapFragmentPreview(
) = CasinoRoadMapViewFactory(
    pipelines = CasinoRoadMapPipeLines(
    )
).RoadMapComposableUpdate(
    item = CasinoRoadMapItem(
        "title",
        "sdsads",
        "backgroynd",
        "asdas",
        "asdas",
        "Provider",
        "wendday 2",
        "12/05/24",
        "asdas",
        MonthItemInfo(),
        mutableStateOf(null)
    ),
    tournament = CasinoTournamentResponse.ROADMAP
)
