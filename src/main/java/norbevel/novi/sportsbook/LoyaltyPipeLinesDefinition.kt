/*
 * Tells Koin how to build a LoyaltyPipeLines: it calls the no-argument constructor and ignores the
 * scope and parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyPipeLines


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoyaltyPipeLinesDefinition : Function2<Scope, DefinitionParameters, LoyaltyPipeLines> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoyaltyPipeLines {
        return LoyaltyPipeLines()
    }
}
