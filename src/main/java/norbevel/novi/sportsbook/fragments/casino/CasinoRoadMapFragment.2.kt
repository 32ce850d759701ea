package norbevel.novi.sportsbook.fragments.casino

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.sportsbook.pipelines.CasinoRoadMapPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoRoadMapViewFactory

/**
 * Preview only: builds the roadmap view from a fresh pipelines component, so it renders without
 * any fragment or view model.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun CasinoRoadMapFragmentPreview() {
   CasinoRoadMapViewFactory(pipeLinesComponent = CasinoRoadMapPipeLines())
}
