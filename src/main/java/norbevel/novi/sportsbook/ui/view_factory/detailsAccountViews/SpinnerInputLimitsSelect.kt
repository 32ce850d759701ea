/*
 * Handles picking a limit from a spinner. It stores the item as the selected option, sets expanded
 * to false, then posts the outer flow, inner flow and item to pipelines.spinnerSelection.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.MutableState

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

internal class SpinnerInputLimitsSelect(
    val selectedOption: MutableState<DetailsAccountDataFactory.SpinnerLimit?>,
    val item: DetailsAccountDataFactory.SpinnerLimit,
    val pipelines: DetailsAccountPipelines,
    val externalFlow: DetailsAccountDataFactory.FlowTriggered,
    val internalFlow: DetailsAccountDataFactory.InnerFlowTriggered?,
    val expanded: MutableState<Boolean>
): Function0<Unit>{
    override fun invoke() {
        selectedOption.value = item
        expanded.value = false
        // A missing inner flow is sent as InnerFlowTriggered.NoNeed, so the posted triple never
        // carries null.
        pipelines.spinnerSelection.postValue(Triple(externalFlow,internalFlow ?: DetailsAccountDataFactory.InnerFlowTriggered.NoNeed,item))
    }
}
