/*
 * Koin definition for PartialCashoutListenersViewModel; being an object without state, one
 * instance serves every registration, and each invoke returns a new view model.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PartialCashoutListenersViewModelDefinition : Function2<Scope, DefinitionParameters, PartialCashoutListenersViewModel> {
    /**
     * Unlike the other view models here, PartialCashoutListenersViewModel takes no application and
     * no data factory, only a no-argument constructor.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PartialCashoutListenersViewModel = PartialCashoutListenersViewModel()
}
