/*
 * Koin definition that builds a RegisterInitialDataFactory. It ignores the scope and the
 * parameters, so every call yields a new instance without dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.RegisterInitialDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterInitialDataFactoryProvider : Function2<Scope, DefinitionParameters, RegisterInitialDataFactory> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterInitialDataFactory {

        return RegisterInitialDataFactory()
    }
}
