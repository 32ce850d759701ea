/*
 * As a singleton object, each invoke returns a new ProvidersBottomSheetDataFactory with no
 * dependencies; the scope and parameters are ignored.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.casino.ProvidersBottomSheetDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProvidersBottomSheetDataFactoryDefinition: (
    Scope, DefinitionParameters
) -> ProvidersBottomSheetDataFactory {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProvidersBottomSheetDataFactory {
        return ProvidersBottomSheetDataFactory()
    }
}
