/*
 * Builds a LoyaltyViewFactory for Koin by wrapping the LoyaltyPipeLines resolved from the calling
 * scope, so LoyaltyPipeLines must also be registered.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyPipeLines
import norbevel.novi.sportsbook.ui.view_factory.loyalty.LoyaltyViewFactory


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoyaltyViewFactoryDefinition  : Function2<Scope, DefinitionParameters, LoyaltyViewFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoyaltyViewFactory {
        return LoyaltyViewFactory(
            scope.get(LoyaltyPipeLines::class)
        )
    }
}
