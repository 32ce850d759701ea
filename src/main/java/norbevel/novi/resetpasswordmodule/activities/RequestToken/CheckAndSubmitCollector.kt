/*
 * Reacts to a reset-request response: it stops the submit button's loading indicator, then runs
 * the view model's success handler when success is true and its error handler otherwise.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import kotlinx.coroutines.flow.FlowCollector

import novi.norbevel.library.account.models.useraccount.RequestPasswordResetGenericResponse

internal class CheckAndSubmitCollector(
    private val model: ResetRequestTokenViewFactoryModel,
    private val viewModel: ResetRequestTokenViewModel,
) : FlowCollector<RequestPasswordResetGenericResponse> {
    override suspend fun emit(response: RequestPasswordResetGenericResponse) {
        model.buttonModel?.isLoading?.value = false
        // A null success flag counts as failure, so exactly one of the two handlers runs for each
        // response.
        val isSuccess = { _response: RequestPasswordResetGenericResponse -> _response.success == true }
        mutableListOf<Pair<(response: RequestPasswordResetGenericResponse) -> Boolean, (response: RequestPasswordResetGenericResponse) -> Unit>>(
            isSuccess to viewModel.handleSuccess(),
            { response: RequestPasswordResetGenericResponse -> !isSuccess(response) } to viewModel.handleError(),
        )
            .forEach { (condition, block) -> if (condition(response)) block(response) }
    }
}
