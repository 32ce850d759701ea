/*
 * Binds a loading header model to its view; bind does nothing, so the inflated layout is shown
 * unchanged.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.models.local.prelive.LoadingHeaderModel

internal class LoadingHeaderViewHolder(val view: View) :
    BaseItemViewHolder<LoadingHeaderModel>(view) {

    override fun bind(data: LoadingHeaderModel) {
    }
}
