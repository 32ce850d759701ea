/*
 * Appends a loading row to the given list in place and returns that same list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinderModel

object LoadMoreModelLambda : (MutableList<Any>) -> MutableList<Any> {
    override fun invoke(list: MutableList<Any>): MutableList<Any> = list.apply { add(LoadingBetBinderModel()) }
}
