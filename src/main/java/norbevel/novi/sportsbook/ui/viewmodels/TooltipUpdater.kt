/*
 * Replaces the view model's tooltip with one built from this updater's id and the given non-null
 * strings, then refreshes the layout.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.models.TooltipModel

internal class TooltipUpdater(private val viewModel: PreLivePageViewModel, private val id : Int) : Function1<Array<String>?, Unit> {
    override fun invoke(p1: Array<String>?) {
        viewModel.tooltip = TooltipModel(id, p1!!)
        viewModel.refreshLayout()
    }
}
