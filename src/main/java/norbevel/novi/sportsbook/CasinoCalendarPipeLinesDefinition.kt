/*
 * As a singleton object, each invoke returns a new CasinoCalendarPipeLines with no dependencies;
 * how often Koin calls it depends on how it is registered.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.CasinoCalendarPipeLines
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CasinoCalendarPipeLinesDefinition: (
    Scope, DefinitionParameters
) -> CasinoCalendarPipeLines {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoCalendarPipeLines {
        return CasinoCalendarPipeLines()
    }
}
