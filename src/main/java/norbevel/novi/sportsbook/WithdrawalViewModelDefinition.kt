/*
 * Koin definition for WithdrawalViewModel built from the captured application and a
 * WithdrawalDataFactory taken from the scope, so resolving it fails when no WithdrawalDataFactory
 * definition is loaded.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.WithdrawalDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.WithdrawalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class WithdrawalViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, WithdrawalViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): WithdrawalViewModel = WithdrawalViewModel(
        application, scope.get<WithdrawalDataFactory>()
    )
}
