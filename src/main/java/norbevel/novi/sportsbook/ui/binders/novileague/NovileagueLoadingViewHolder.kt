/*
 * Holds a static loading row; bind sets nothing, since the layout takes no data from the item.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.models.novileague.NovileagueLoading

class NovileagueLoadingViewHolder(val view: View) :
    BaseItemViewHolder<NovileagueLoading>(view) {

    override fun bind(data: NovileagueLoading) = Unit
}
