/*
 * Koin definition that builds SearchViewModel from the captured application, plus a
 * SearchDataFactory and a GA4Analytics instance, both resolved from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.SearchDataFactory
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.ui.viewmodels.SearchViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SearchViewModelDefinition(
    private val application: VelbetecApplication,
) : Function2<Scope, DefinitionParameters, SearchViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchViewModel {
        // Both scope.get calls must find registered definitions; if either type is missing,
        // building the view model throws before it is constructed.
        return SearchViewModel(
            application = application,
            dataFactory = scope.get<SearchDataFactory>(),
            GA4Analytics = scope.get<GA4Analytics>()
        )
    }
}
