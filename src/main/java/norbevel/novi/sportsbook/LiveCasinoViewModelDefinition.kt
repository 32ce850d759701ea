/*
 * Koin definition as a function object that, when invoked, builds a LiveCasinoViewModel from the
 * captured application and the scope's CasinoDataFactory.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.CasinoDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.casino.LiveCasinoViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class LiveCasinoViewModelDefinition(private val application: VelbetecApplication): (Scope, DefinitionParameters) -> LiveCasinoViewModel {
    /**
     * The parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LiveCasinoViewModel {
        return LiveCasinoViewModel(application, scope.get<CasinoDataFactory>())
    }
}
