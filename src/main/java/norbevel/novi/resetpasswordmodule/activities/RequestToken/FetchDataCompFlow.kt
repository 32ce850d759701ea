/*
 * Waits for the token field controller to emit a token model, then pairs it with the view model's
 * factory model, runs the pair through the email, phone and submit-button mapping steps and emits
 * the resulting model to the collector.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import novi.norbevel.library.account.models.ResetPasswordTokenModel

internal suspend fun fetchDataCompFlow(
    viewModel: ResetRequestTokenViewModel,
    collector: FlowCollector<ResetRequestTokenViewFactoryModel>,
) {
    val subject = viewModel.resetPasswordTokenFieldController.response
    // The subscription is stored in disposables under the subject's hash code, so a repeat call
    // disposes the earlier subscription before replacing it.
    val id = subject.hashCode().toString()
    val temp: ResetPasswordTokenModel = suspendCoroutine { coroutine ->
        // resumes the suspended call with the first emitted token model
        val block: (ResetPasswordTokenModel) -> Unit = {
            coroutine.resume(it)
        }
        // dispose the previous subscription stored under this key before replacing it
        viewModel.disposables[id]?.dispose()
        viewModel.disposables[id] = subject.subscribe(
            { block(it) }
        )
    }

    (temp to viewModel.resetRequestTokenViewFactoryModel)
        .run(viewModel.modelizeEmailData())
        .run(viewModel.modelizePhoneData())
        .run(viewModel.addSubmitButton())
        .let { collector.emit(it) }
}
