/*
 * Koin definition that builds a RegisterStepFiveDataFactory. It ignores the scope and the
 * parameters, so every call yields a new instance without dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterStepFiveDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterStepFiveDataFactoryProvider : Function2<Scope, DefinitionParameters, RegisterStepFiveDataFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterStepFiveDataFactory {
        return RegisterStepFiveDataFactory()
    }
}
