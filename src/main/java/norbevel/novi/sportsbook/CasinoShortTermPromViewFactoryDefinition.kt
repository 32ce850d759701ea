/*
 * Builds a CasinoShortTermPromViewFactory on ShortTermPipeLines resolved from the scope, the same
 * type ShortTermViewModelDefinition receives, so factory and view model can share one instance
 * when it is registered once.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.ShortTermPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoShortTermPromViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CasinoShortTermPromViewFactoryDefinition: (
    Scope, DefinitionParameters
) -> CasinoShortTermPromViewFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoShortTermPromViewFactory {
        return CasinoShortTermPromViewFactory(scope.get<ShortTermPipeLines>())
    }
}
