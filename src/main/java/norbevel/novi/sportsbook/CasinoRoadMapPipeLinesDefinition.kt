/*
 * As a singleton object, each invoke returns a new CasinoRoadMapPipeLines with no dependencies;
 * the scope and parameters are ignored.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.CasinoRoadMapPipeLines
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CasinoRoadMapPipeLinesDefinition: (
    Scope, DefinitionParameters
) -> CasinoRoadMapPipeLines {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoRoadMapPipeLines {
        return CasinoRoadMapPipeLines()
    }
}
