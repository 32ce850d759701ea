/*
 * Stateless Koin definition returning a new RegisterStepFourDataFactory on each invoke; it needs
 * no constructor arguments and reads nothing from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepFourDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterStepFourDataFactoryDefinition: Function2<Scope, DefinitionParameters, RegisterStepFourDataFactory> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegisterStepFourDataFactory()
}
