/*
 * Creates a NovileagueTotalsViewModel from the stored application and a
 * NoviLeagueTotalsDataFactory resolved from the scope. The factory is the type
 * NoviLeagueTotalsDataFactoryDefinition builds, and parameters are ignored.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.NoviLeagueTotalsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NovileagueTotalsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NovileagueTotalsViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, NovileagueTotalsViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = NovileagueTotalsViewModel(
        application,
        scope.get(NoviLeagueTotalsDataFactory::class)
    )

}
