/*
 * Koin definition that pairs the captured VelbetecApplication with a PartialCashOutDataFactory
 * from the scope to build PartialCashOutViewModel. The factory comes from
 * PartialCashOutDataFactoryDefinition when that is registered, and the definition parameters play
 * no part.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.PartialCashOutDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashOutViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PartialCashOutViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, PartialCashOutViewModel> {
    /**
     * PartialCashOutViewModel resolves PartialCashOutDataFactory from the scope; a missing
     * definition for that factory makes resolution throw.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PartialCashOutViewModel = PartialCashOutViewModel(
        application, scope.get<PartialCashOutDataFactory>()
    )
}
