/*
 * Builds an AccountMenuBottomSheetViewModel whenever Koin resolves that type, passing in the
 * application captured when this definition was constructed.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.account_menu.AccountMenuBottomSheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AccountMenuBottomSheetViewModelDefinition(private val application: VelbetecApplication) : Function2<Scope, DefinitionParameters, AccountMenuBottomSheetViewModel> {
    /**
     * Scope and parameters are not used, so callers cannot pass extra arguments to this view
     * model.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountMenuBottomSheetViewModel {
        return AccountMenuBottomSheetViewModel(application)
    }
}
