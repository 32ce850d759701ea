/*
 * Builds a PreliveEventPageViewModel from the application held at construction and three
 * scope-resolved collaborators: the prelive data factory, the collapse delegate and a
 * UserViewModel.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.PreliveEventDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.PreliveEventPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.extensions.AddRemoveFromCollapsedDelegate

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PreliveEventPageViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, PreliveEventPageViewModel> {

    /**
     * Arguments are positional and must match the constructor order. The UserViewModel instance
     * the scope returns is shared as Koin defines it, and parameters are unused.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = PreliveEventPageViewModel(
        application,
        scope.get(PreliveEventDataFactory::class),
        scope.get(AddRemoveFromCollapsedDelegate::class),
        scope.get(UserViewModel::class)
    )

}
