/*
 * Appends one EventDropDownEmptyBinderModel with colorPrimaryGreyDark text colour to the given
 * list and returns the list's add result.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.adapters.binders.EventDropDownEmptyBinderModel

object AddEmptyBinder : (MutableList<Any>) -> Boolean {
    override fun invoke(p1: MutableList<Any>): Boolean =
        p1.add(EventDropDownEmptyBinderModel(textColor = R.color.colorPrimaryGreyDark))
}
