/*
 * Supplies Koin with a definition for LoyaltyViewModel whose three dependencies, the Application,
 * LoyaltyPipeLines and LoyaltyDataFactory, all come from the calling scope.
 */
package norbevel.novi.sportsbook

import android.app.Application

import norbevel.novi.sportsbook.data_factories.loyalty.LoyaltyDataFactory
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyPipeLines
import norbevel.novi.sportsbook.ui.viewmodels.loyalty.LoyaltyViewModel


import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoyaltyViewModelDefinition : Function2<Scope, DefinitionParameters, LoyaltyViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoyaltyViewModel {
        return LoyaltyViewModel(
            scope.get(Application::class),
            scope.get(LoyaltyPipeLines::class),
            scope.get(LoyaltyDataFactory::class)
        )
    }
}
