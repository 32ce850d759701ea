package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepTwoPipeLines

/**
 * Design-time preview only; it builds the step-two screen from freshly constructed pipelines, so
 * it shows their initial state.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreviewStepTwo() {
    val pipelines = RegistrationStepTwoPipeLines()
    RegistrationStepTwoViewFactory(pipelines)
}
