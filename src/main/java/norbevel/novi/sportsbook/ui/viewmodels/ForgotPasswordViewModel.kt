/*
 * Drives the password recovery screen. recoverPassword creates a controller, registers a handler
 * for its response and then starts the request. A successful reply is stored as a
 * ForgotPasswordModel and posted as a loaded state, while known error types become error states.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import novi.norbevel.library.account.controllers.RecoverPasswordController

/**
 * Provides data for ForgotPasswordFragment and
 * communicates with RecoverPasswordController.
 * (Used for ForgotPassword/RecoverPassword screen)
 */
class ForgotPasswordViewModel(app: VelbetecApplication) : BaseViewModel(app) {
    /**
     * Holds the last successful reply; while it is null, postData() posts nothing.
     */
    private var localData: ForgotPasswordModel? = null

    companion object {
        const val SECURITY_QUESTION = "SECURITY_QUESTION"
        const val RECOVER_PASSWORD = "RECOVER_PASSWORD"
    }

    override fun postData() {
        localData?.run { viewState = (ViewState.Loaded(listOf(this))) }
    }

    /**
     * Known throwables are rewrapped with the same message, and any other error reposts the last
     * stored reply instead.
     */
    override fun postData(error: Any) {
        when (error) {
            is UserNameThrowable -> viewState = ViewState.Error(UserNameThrowable(error.message))
            is SecurityQuestionThrowable -> viewState = ViewState.Error(SecurityQuestionThrowable(error.message))
            else -> postData()
        }
    }

    /**
     * Sends username and email through RecoverPasswordController and posts
     * the returned message to be shown to the user.
     */
    fun recoverPassword(username: String, email: String) {
        val controller = RecoverPasswordController(username, email)

        disposable(controller.response) {
            when {
                // The empty-input check runs only once the response arrives. It posts a
                // SecurityQuestionThrowable with the reply message, or "EMPTY_MODEL" when there is
                // none.
                username.isEmpty() || email.isEmpty() -> postData(SecurityQuestionThrowable(it.message ?: "EMPTY_MODEL"))
                else -> {
                    // A null message is stored as an empty string.
                    localData = ForgotPasswordModel(RECOVER_PASSWORD, it.message
                        ?: "")
                    postData()
                }
            }
        }
        // Runs only after the response handler above is registered.
        controller.fetchData()
    }
}
