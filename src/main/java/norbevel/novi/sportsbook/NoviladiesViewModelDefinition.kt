/*
 * Koin definition as a function object that, when invoked, builds a NoviladiesViewModel from the
 * captured application and the scope's CasinoDataFactory.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.CasinoDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.casino.NoviladiesViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class NoviladiesViewModelDefinition(private val application: VelbetecApplication): (Scope, DefinitionParameters) -> NoviladiesViewModel {
    /**
     * The parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NoviladiesViewModel {
        return NoviladiesViewModel(application, scope.get<CasinoDataFactory>())
    }
}
