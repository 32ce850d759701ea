package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.sportsbook.compose_pipelines.AMLPipelines

@Preview
@Composable
fun DefaultPreview() {
    // The preview builds the factory with fresh pipelines and no view state.
    AMLViewFactory(pipelines = AMLPipelines())
}
