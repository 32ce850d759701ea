/*
 * Ignores its Unit input and returns a new empty mutable list, so each call yields a separate
 * bottom sheet model list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel

internal object EmptyBottomSheetModelsFunction : Function1<Unit, List<ClosedBetsBottomSheetBinderModel>> {
    override operator fun invoke(it: Unit): List<ClosedBetsBottomSheetBinderModel> {
        return arrayListOf()
    }
}
