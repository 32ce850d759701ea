/*
 * Creates a GiftCharityViewModel from the application held at construction, ignoring both the
 * scope and the definition parameters.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.GiftCharityViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class GiftCharityViewModelDefinition(private val application: VelbetecApplication) :
    Function2<Scope, DefinitionParameters, GiftCharityViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = GiftCharityViewModel(application)

}
