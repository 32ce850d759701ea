/*
 * Appends one empty-state binder model, coloured with the dark grey primary resource, to the given
 * list and returns the Boolean result of that add.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.adapters.binders.EventDropDownEmptyBinderModel

object AddEmptyViewAction: (MutableList<Any>) -> Any {
    override fun invoke(list: MutableList<Any>): Any {
        return list.add(
            EventDropDownEmptyBinderModel(
                R.color.colorPrimaryGreyDark
            )
        )
    }
}
