/*
 * Stateless Koin definition that returns a new RegisterStepThreeDataFactory per invoke;
 * RegisterStepThreeViewModelDefinition looks this type up from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepThreeDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterStepThreeDataFactoryDefinition: Function2<Scope, DefinitionParameters, RegisterStepThreeDataFactory> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegisterStepThreeDataFactory()
}
