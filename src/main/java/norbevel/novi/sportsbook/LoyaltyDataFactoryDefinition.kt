/*
 * Creates a new LoyaltyDataFactory for Koin through its no-argument constructor, reading nothing
 * from the scope or the parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.loyalty.LoyaltyDataFactory


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoyaltyDataFactoryDefinition  : Function2<Scope, DefinitionParameters, LoyaltyDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoyaltyDataFactory {
        return LoyaltyDataFactory()
    }
}
