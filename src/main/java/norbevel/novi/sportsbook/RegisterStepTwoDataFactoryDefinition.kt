/*
 * Stateless Koin definition that returns a new RegisterStepTwoDataFactory per invoke;
 * RegisterStepTwoViewModelDefinition looks this type up from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterStepTwoDataFactoryDefinition: Function2<Scope, DefinitionParameters, RegisterStepTwoDataFactory> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegisterStepTwoDataFactory()
}
