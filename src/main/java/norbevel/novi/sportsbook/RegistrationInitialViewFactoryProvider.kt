/*
 * Koin definition that builds a RegistrationInitialViewFactory around one collaborator resolved
 * from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationInitialViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationInitialViewFactoryProvider : Function2<Scope, DefinitionParameters, RegistrationInitialViewFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegistrationInitialViewFactory {

        // The requested type is inferred from the constructor, so a matching definition must be
        // registered beforehand.
        return RegistrationInitialViewFactory(scope.get())
    }
}
