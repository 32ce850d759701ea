/*
 * Each call builds a new chain from DetailsAccountViewModel's dataFactory and returns the
 * DetailsAccountViewFactoryModel produced from the stored Triple.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel

/**
 * Runs the checkbox handler, save-button update and post step on a Triple fixed at construction.
 */
class CheckBoxClickedCurriedChain(
    private val first: Function1<Any?, Any?>,
    private val tripleInlined: Triple<*, *, *>,
    private val viewModel: DetailsAccountViewModel
) : Function1<Any?, Any?> {
    /**
     * The casts to Function1<Any?, Any?> are unchecked, so a step of the wrong shape fails only
     * when the chain invokes it, not where it is cast; the final cast throws ClassCastException if
     * postData returns another type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        // The incoming value only has to be a Pair; its contents are not used afterwards, so the
        // same Triple is processed on every call.
        val value = first(p1) as Pair<*, *>
        val triple = tripleInlined
        // postData(updateSaveButtonState(checkBoxHandler(triple)))
        val checkBoxThenSaveState = SaveButtonStateCurriedChain(
            viewModel.dataFactory.updateSaveButtonState() as Function1<Any?, Any?>,
            viewModel.dataFactory.checkBoxHandler as Function1<Any?, Any?>
        )
        // Order is checkBoxHandler, then updateSaveButtonState, then postData, so the save button
        // reflects the checkbox change before posting.
        return PostDataCurriedChain(
            viewModel.dataFactory.postData<Any?>() as Function1<Any?, Any?>,
            checkBoxThenSaveState
        )(triple) as DetailsAccountViewFactoryModel
    }
}
