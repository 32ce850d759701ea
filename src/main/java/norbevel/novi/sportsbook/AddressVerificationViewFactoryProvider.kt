/*
 * Koin definition that builds an AddressVerificationViewFactory around one collaborator resolved
 * from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.registration.view_factory.AddressVerificationViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddressVerificationViewFactoryProvider : Function2<Scope, DefinitionParameters, AddressVerificationViewFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressVerificationViewFactory {

        // The type fetched is inferred from the constructor parameter, so a definition for it must
        // already be registered.
        return AddressVerificationViewFactory(scope.get())
    }
}
