/*
 * Koin definition object without state: invoke neither looks anything up in the scope nor reads
 * the definition parameters, so the factory can be built from any scope without passing values.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.special_competition.PreLiveCouponEventsV2DataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreLiveCouponEventsV2DataFactoryDefinition : Function2<Scope, DefinitionParameters, PreLiveCouponEventsV2DataFactory> {
    /**
     * Builds a PreLiveCouponEventsV2DataFactory with no arguments; it is the factory that the
     * PreLiveCouponEventsV2ViewModel definition resolves.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PreLiveCouponEventsV2DataFactory = PreLiveCouponEventsV2DataFactory()
}
