/*
 * Builds one Koin module that registers, for the token-request screen and the password-reset
 * screen, a shared pipelines object, a view factory and a view model, each resolving its
 * constructor arguments from the same container.
 */
package norbevel.novi.resetpasswordmodule

import android.app.Application
import norbevel.novi.resetpasswordmodule.activities.RequestToken.ResetRequestTokenPipelines
import norbevel.novi.resetpasswordmodule.activities.RequestToken.ResetRequestTokenViewFactory
import norbevel.novi.resetpasswordmodule.activities.RequestToken.ResetRequestTokenViewModel
import norbevel.novi.resetpasswordmodule.activities.ResetPassword.ResetPasswordPipelines
import norbevel.novi.resetpasswordmodule.activities.ResetPassword.ResetPasswordViewFactory
import norbevel.novi.resetpasswordmodule.activities.ResetPassword.ResetPasswordViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ResetPasswordDI {
    /**
     * The given application is captured by the view model lambdas, so each view model created
     * later receives that same instance.
     */
    fun modules(application: Application): Module {
        return module {
            // Single keeps one instance for the container's lifetime, so every lookup of this type
            // returns the same object.
            single { ResetRequestTokenPipelines() }
            // Factory builds a new instance on every lookup; get() resolves the constructor
            // argument by its type.
            factory { ResetRequestTokenViewFactory(get()) }
            viewModel { ResetRequestTokenViewModel(application, get()) }
            single { ResetPasswordPipelines() }
            factory { ResetPasswordViewFactory(get()) }
            viewModel { ResetPasswordViewModel(application, get()) }
        }
    }
}
