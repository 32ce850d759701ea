/*
 * Posts verification loading states to VerificationViewModel and fetches the verification model
 * through RegisterStepFourViewModel, counting attempts in retriesCount. Each
 * handleVerificationLoadingView call checks the count, posts a state and, under the limit, starts
 * a background fetch that bumps the count.
 */
package norbevel.novi.sportsbook.utils.delegates.accountverification

import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFourViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.VerificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import novi.norbevel.library.account.request.register.VerificationReason

class AccountVerificationLoadingConformerImpl(
    private val stepFourViewModel: RegisterStepFourViewModel,
    private val verificationViewModel: VerificationViewModel
) : AccountVerificationLoadingConformer {
    private var isSubmitFlow: Boolean = false

    override fun handleVerificationLoadingView(verificationReason: VerificationReason?) {
        // Up to five attempts are fetched automatically; afterwards the retry state is shown
        val shouldRetry = retriesCount < 5
        // The second value is true when a fetch is started and false once the limit is reached;
        // hiding posts (false, null).
        if (shouldRetry)
            verificationViewModel.postVerificationLoading(Pair(true, true))
        else
            verificationViewModel.postVerificationLoading(Pair(true, false))

        if (shouldRetry)
            fetchVerificationModel(verificationReason)(Unit)
    }

    override fun hideLoadingAndShowDefaultView() {
        verificationViewModel.postVerificationLoading(Pair(false, null))
    }

    private var retriesCount = 0
    override fun resetRetriesCount() {
        retriesCount = 0
    }

    override fun onRetryButtonClicked() {
        // Resetting first makes the next fetch skip the one-second wait; it runs with a null
        // reason.
        resetRetriesCount()
        handleVerificationLoadingView()
    }

    private fun fetchVerificationModel(verificationReason: VerificationReason?): (Unit) -> Unit =
        {
            CoroutineScope(Dispatchers.IO).async {
                // The first attempt runs immediately, later ones wait a second
                delay(if (retriesCount == 0) 0L else 1000L)
                // The count rises only after the delay, so calls made sooner still see the old
                // value. Counts 0 to 4 each start a fetch, and a call at 5 only posts the retry
                // state.
                retriesCount++
                stepFourViewModel.getVerificationModel(verificationReason)
            }
        }

    override fun setIsSubmitFlow(isSubmitFlow: Boolean) {
        this.isSubmitFlow = isSubmitFlow
    }

    override fun getIsSubmitFlow(): Boolean = isSubmitFlow
}
