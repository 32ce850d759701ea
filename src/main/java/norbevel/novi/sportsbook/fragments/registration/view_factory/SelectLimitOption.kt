/*
 * Handles a click on a limit option: it records the option as selected, closes its dropdown, and
 * posts the owning limit type paired with the option to the step-five pipelines'
 * limitSelectionOption.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState

import norbevel.novi.sportsbook.fragments.registration.models.LimitTypeModel
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepFivePipeLines

import novi.norbevel.library.account.models.limits.Options

internal class SelectLimitOption(
    private val selectedOption: MutableState<Options?>,
    private val option: Options,
    private val factory: RegistrationStepFiveViewFactory,
    private val item: LimitTypeModel,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    /**
     * The pair's first element is item.type, so listeners can tell which limit the option belongs
     * to; factory.pipelines must be a RegistrationStepFivePipeLines, or the cast throws
     * ClassCastException.
     */
    override fun invoke() {
        selectedOption.value = option
        expanded.value = false
        (factory.pipelines as RegistrationStepFivePipeLines)
            .limitSelectionOption
            .postValue(
                Pair(first = item.type, second = option)
            )
    }
}
