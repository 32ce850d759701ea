/*
 * Stateless Koin definition that returns a new RegisterStepOneDataFactory per invoke;
 * RegisterStepOneViewModelDefinition looks this type up from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepOneDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterStepOneDataFactoryDefinition: Function2<Scope, DefinitionParameters, RegisterStepOneDataFactory> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = RegisterStepOneDataFactory()
}
