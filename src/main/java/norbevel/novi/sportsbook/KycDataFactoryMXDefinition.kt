/*
 * Koin definition returning a new KycDataFactoryMX that takes no constructor arguments.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.KycDataFactoryMX
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object KycDataFactoryMXDefinition : Function2<Scope, DefinitionParameters, KycDataFactoryMX> {
    /**
     * Scope and parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): KycDataFactoryMX {
        return KycDataFactoryMX()
    }
}
