/*
 * Appends one empty-state binder model, coloured colorWhite, to the list only when the list has no
 * items, then returns that same list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.adapters.binders.EventDropDownEmptyBinderModel

object AddEmptyViewIfEmpty : (MutableList<Any>) -> MutableList<Any> {
    override fun invoke(items: MutableList<Any>): MutableList<Any> {
        if (items.isEmpty()) items.add(EventDropDownEmptyBinderModel(R.color.colorWhite))
        return items
    }
}
