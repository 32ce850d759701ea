/*
 * Koin definition that creates a RegisterDataFactory from the captured application, the type
 * RegisterViewModelDefinition later requests from the scope by class.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class RegisterDataFactoryDefinition(
    private val application: VelbetecApplication
) : Function2<Scope, DefinitionParameters, RegisterDataFactory> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegisterDataFactory(application)
}
