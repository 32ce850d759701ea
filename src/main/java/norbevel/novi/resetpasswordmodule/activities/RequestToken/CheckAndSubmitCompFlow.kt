package norbevel.novi.resetpasswordmodule.activities.RequestToken

import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import novi.norbevel.library.account.models.useraccount.RequestPasswordResetGenericResponse

internal suspend fun checkAndSubmitCompFlow(
    viewModel: ResetRequestTokenViewModel,
    collector: FlowCollector<RequestPasswordResetGenericResponse>,
) {
    val subject = viewModel.resetPasswordRequestTokendController.response
    // The key comes from the subject's hash code, so repeated calls on the same subject share one
    // slot in disposables.
    val id = subject.hashCode().toString()
    // Suspends until the subject emits a response.
    val temp: RequestPasswordResetGenericResponse = suspendCoroutine { coroutine ->
        // resumes the suspended call with the first emitted response
        val block: (RequestPasswordResetGenericResponse) -> Unit = {
            coroutine.resume(it)
        }
        // dispose the previous subscription stored under this key before replacing it
        viewModel.disposables[id]?.dispose()
        viewModel.disposables[id] = subject.subscribe(
            { block(it) }
        )
    }
    // The response reaches the collector only after the suspension resumes.
    collector.emit(temp)
}
