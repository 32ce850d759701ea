/*
 * Koin definition that returns a new CasinoLoyaltyDataFactory on every call, with no dependencies
 * and no use of the parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casinoLoyalty.CasinoLoyaltyDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CasinoLoyaltyDataFactoryDefinition : Function2<Scope, DefinitionParameters, CasinoLoyaltyDataFactory> {
        /**
         * The constructor takes no arguments.
         */
        override fun invoke(scope: Scope, parameters: DefinitionParameters): CasinoLoyaltyDataFactory = CasinoLoyaltyDataFactory()
}
