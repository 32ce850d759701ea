/*
 * Bundles twelve independent event channels, one per field. Each has a name and type that also
 * appear in DetailsAccountPipelines, but these are separate instances, so a value posted to one
 * class is never seen by observers of the other.
 */
package norbevel.novi.sportsbook.compose_pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory

class ResponsibleGamblingPipelines: PipelinesConformer {

    val expandCollapseEvent =
        SingleLiveEvent<Pair<DetailsAccountDataFactory.FlowTriggered, Boolean>>()
    val buttonClicked = SingleLiveEvent<Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>>()
    val passwordValue = SingleLiveEvent<Pair<DetailsAccountDataFactory.FlowTriggered, String>>()
    /**
     * The Triple order is FlowTriggered, then InnerFlowTriggered, then the checked state;
     * userInputLimitsHandler and spinnerSelection keep the same first two elements.
     */
    val checkBoxClicked = SingleLiveEvent<Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.InnerFlowTriggered, Boolean>>()
    val focusLostRunValidation =
        SingleLiveEvent<Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.InnerFlowTriggered>>()
    val userInputLimitsHandler =
        SingleLiveEvent<Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.InnerFlowTriggered, String>>()
    /**
     * Carries one model object rather than a tuple, unlike every other channel in this class.
     */
    val timePickerEvent = SingleLiveEvent<GamblingDataFactory.SelectedTimeUserOptionUIToFactoryModel>()
    val spinnerSelection =
        SingleLiveEvent<Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.InnerFlowTriggered, DetailsAccountDataFactory.SpinnerLimit>>()
    val availableHoursRadioButtons = SingleLiveEvent<Pair<GamblingDataFactory.DaysSysname, GamblingDataFactory.RadioButtonSysname>>()
    /**
     * Int leads and FlowTriggered follows, the reverse of the other FlowTriggered pairs in this
     * class.
     */
    val cancelLimits = SingleLiveEvent<Pair<Int, DetailsAccountDataFactory.FlowTriggered>>()
    val switchClicked = SingleLiveEvent<Pair<DetailsAccountDataFactory.FlowTriggered, Boolean>>()
    val datePickerEvent =
        SingleLiveEvent<Pair<DetailsAccountDataFactory.FlowTriggered, String>>()
}
