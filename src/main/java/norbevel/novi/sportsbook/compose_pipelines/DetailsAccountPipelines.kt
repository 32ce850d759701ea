/*
 * Bundles sixteen independent event channels, one per field. Most payloads lead with a
 * DetailsAccountDataFactory.FlowTriggered, and every Triple payload puts an InnerFlowTriggered
 * second. The twelve channels also found in ResponsibleGamblingPipelines have identical types
 * there.
 */
package norbevel.novi.sportsbook.compose_pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory

class DetailsAccountPipelines : PipelinesConformer {

    val expandCollapseEvent =
        SingleLiveEvent<Pair<DetailsAccountDataFactory.FlowTriggered, Boolean>>()
    val buttonClicked = SingleLiveEvent<Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>>()
    val passwordValue = SingleLiveEvent<Pair<DetailsAccountDataFactory.FlowTriggered, String>>()
    val checkBoxClicked = SingleLiveEvent<Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.InnerFlowTriggered, Boolean>>()
    val focusLostRunValidation =
        SingleLiveEvent<Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.InnerFlowTriggered>>()
    val userInputLimitsHandler =
        SingleLiveEvent<Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.InnerFlowTriggered, String>>()

    /**
     * This is the only var field here, so reassigning it detaches observers of the previous
     * instance.
     */
    var fetchPagination = SingleLiveEvent<Unit>()
    val spinnerSelection =
        SingleLiveEvent<Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.InnerFlowTriggered, DetailsAccountDataFactory.SpinnerLimit>>()
    /**
     * Here the Int comes first and FlowTriggered second, the reverse of the other pairs, so
     * destructuring must follow this order; approveLimits uses the same order.
     */
    val cancelLimits = SingleLiveEvent<Pair<Int, DetailsAccountDataFactory.FlowTriggered>>()
    val approveLimits = SingleLiveEvent<Pair<Int, DetailsAccountDataFactory.FlowTriggered>>()
    val datePickerEvent =
        SingleLiveEvent<Pair<DetailsAccountDataFactory.FlowTriggered, String>>()
    /**
     * The type argument is Unit?, so a null value can be posted and observers must accept it.
     */
    val accountManagementTriggerBs = SingleLiveEvent<Unit?>()

    val timePickerEvent = SingleLiveEvent<GamblingDataFactory.SelectedTimeUserOptionUIToFactoryModel>()
    val availableHoursRadioButtons = SingleLiveEvent<Pair<GamblingDataFactory.DaysSysname, GamblingDataFactory.RadioButtonSysname>>()

    val switchClicked = SingleLiveEvent<Pair<DetailsAccountDataFactory.FlowTriggered, Boolean>>()

    /**
     * The whole Pair is nullable, so observers receive either null or a Boolean with a String.
     */
    val onUrlClick = SingleLiveEvent<Pair<Boolean, String>?>()
}
