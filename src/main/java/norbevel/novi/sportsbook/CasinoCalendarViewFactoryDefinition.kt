/*
 * Builds a CasinoCalendarViewFactory around the CasinoCalendarPipeLines resolved from the scope,
 * the same type CasinoCalendarViewModelDefinition receives, so both can share one instance when it
 * is registered once.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.CasinoCalendarPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory.CasinoCalendarViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CasinoCalendarViewFactoryDefinition: (
    Scope, DefinitionParameters
) -> CasinoCalendarViewFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoCalendarViewFactory {
        return CasinoCalendarViewFactory(scope.get<CasinoCalendarPipeLines>())
    }
}
