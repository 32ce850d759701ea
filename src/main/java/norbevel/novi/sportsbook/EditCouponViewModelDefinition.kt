/*
 * Koin definition that builds EditCouponViewModel from the captured application and an
 * EditCouponDataFactory resolved from the same scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.data_factories.EditCouponDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.EditCouponViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class EditCouponViewModelDefinition(
    private val application: VelbetecApplication,
) : Function2<Scope, DefinitionParameters, EditCouponViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditCouponViewModel {
        // scope.get needs an EditCouponDataFactory definition reachable from this scope; if none
        // is registered, Koin throws when it resolves.
        return EditCouponViewModel(application, scope.get<EditCouponDataFactory>())
    }
}
