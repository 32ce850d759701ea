/*
 * Koin definition that builds a RegistrationStepFiveViewFactory around one collaborator resolved
 * from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationStepFiveViewFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegistrationStepFiveViewFactoryProvider : Function2<Scope, DefinitionParameters, RegistrationStepFiveViewFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegistrationStepFiveViewFactory {
        // The type fetched is inferred from the constructor parameter, so a definition for it must
        // already be registered.
        return RegistrationStepFiveViewFactory(scope.get())
    }
}
