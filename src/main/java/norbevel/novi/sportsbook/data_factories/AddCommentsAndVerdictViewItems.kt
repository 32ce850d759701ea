/*
 * Appends one HorseCommentsVerdictModel built from both flags to the given list, and returns that
 * same list after changing it.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.adapters.binders.horses.HorseCommentsVerdictModel

internal class AddCommentsAndVerdictViewItems(val commentsEnabled : Boolean, val isVerdictEnable : Boolean) : (MutableList<Any>) -> MutableList<Any> {
    override fun invoke(viewItems: MutableList<Any>): MutableList<Any> {
        viewItems.add(HorseCommentsVerdictModel(commentsEnabled, isVerdictEnable))
        return viewItems
    }
}
