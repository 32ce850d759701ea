/*
 * Adds one empty-bet placeholder, built from the title model fixed at construction, to the end of
 * the given list. It returns that same list, changed in place.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenEmptyBetBinderModel

internal class AddEmptyModelToViewItems(private val titleModel : OpenBetsTitleBinderModel) : (MutableList<Any>) -> MutableList<Any> {
    override fun invoke(emptyViewItems: MutableList<Any>): MutableList<Any> {
        // Each call adds another placeholder, so two calls leave two.
        emptyViewItems.add(OpenEmptyBetBinderModel(titleModel))
        return emptyViewItems
    }

}
