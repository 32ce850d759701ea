/*
 * Handles picking an option from a limits spinner. It collapses the spinner through the shared
 * expanded state, then posts the choice, along with its outer and inner flow, to the pipelines'
 * spinnerSelection stream.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.MutableState
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

private class SpinnerInputLimitsSelectAction(
    private val pipelines: DetailsAccountPipelines,
    private val externalFlow: DetailsAccountDataFactory.FlowTriggered,
    private val internalFlow: DetailsAccountDataFactory.InnerFlowTriggered,
    private val item: DetailsAccountDataFactory.SpinnerLimit,
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Expanded is cleared before the selection is posted, so the spinner closes even if the
        // selection handler does nothing.
        expanded.value = false
        pipelines.spinnerSelection.postValue(
            Triple(externalFlow, internalFlow, item)
        )
    }
}
