/*
 * Koin definition that creates a CountrySelectionBottomSheetDataFactory with no dependencies.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.CountrySelectionBottomSheetDataFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CountrySelectionBottomSheetDataFactoryDefinition : Function2<Scope, DefinitionParameters, CountrySelectionBottomSheetDataFactory> {
    /**
     * The country selection view model definition requests this type through scope.get.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CountrySelectionBottomSheetDataFactory {
        return CountrySelectionBottomSheetDataFactory()
    }
}
