/*
 * As a singleton object, each invoke returns a new CasinoPromotionsPipeLines with no dependencies;
 * the scope and parameters are ignored.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.pipelines.CasinoPromotionsPipeLines
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CasinoPromotionsPipeLinesDefinition: (
    Scope, DefinitionParameters
) -> CasinoPromotionsPipeLines {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoPromotionsPipeLines {
        return CasinoPromotionsPipeLines()
    }
}
