/*
 * Contract for a verification loading helper: a stored submit-flow flag, calls that drive the
 * loading view, and retry reset and retry-click handling.
 */
package norbevel.novi.sportsbook.utils.delegates.accountverification

import novi.norbevel.library.account.request.register.VerificationReason

interface AccountVerificationLoadingConformer {
    fun getIsSubmitFlow(): Boolean
    fun setIsSubmitFlow(isSubmitFlow: Boolean)
    fun handleVerificationLoadingView(verificationReason: VerificationReason? = null)

    fun hideLoadingAndShowDefaultView()
    fun resetRetriesCount()
    fun onRetryButtonClicked()
}
