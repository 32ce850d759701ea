/*
 * Koin definition that creates a new EditCouponDataFactory on each call, with no dependencies,
 * ignoring the scope and the definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.EditCouponDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditCouponDataFactoryDefinition : Function2<Scope, DefinitionParameters, EditCouponDataFactory> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditCouponDataFactory {
        return EditCouponDataFactory()
    }
}
