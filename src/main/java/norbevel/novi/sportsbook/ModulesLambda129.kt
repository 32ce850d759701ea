package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.ForgotPasswordViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ModulesLambda129(private val application: VelbetecApplication) :
    Lambda<ForgotPasswordViewModel>(2),
    Function2<Scope, DefinitionParameters, ForgotPasswordViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ForgotPasswordViewModel = ForgotPasswordViewModel(application)
}
