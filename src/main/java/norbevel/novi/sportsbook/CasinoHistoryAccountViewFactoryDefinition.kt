/*
 * Koin definition that builds a CasinoHistoryAccountViewFactory around pipelines resolved from the
 * same scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.CasinoHistoryAccountViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CasinoHistoryAccountViewFactoryDefinition: Function2<Scope, DefinitionParameters, CasinoHistoryAccountViewFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoHistoryAccountViewFactory {
        // Koin's scope.get throws if no CasinoHistoryAccountPipelines definition can be reached
        // from this scope, so that definition must be registered alongside this one.
        return CasinoHistoryAccountViewFactory(
            pipelines = scope.get<CasinoHistoryAccountPipelines>()
        )
    }

}
