/*
 * Koin definition that builds an AddressVerificationDataFactory. Its invoke reads neither the
 * scope nor the parameters, so each call returns a new instance with no injected dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.AddressVerificationDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddressVerificationDataFactoryProvider : Function2<Scope, DefinitionParameters, AddressVerificationDataFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressVerificationDataFactory {
        return AddressVerificationDataFactory()
    }
}
