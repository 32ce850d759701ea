/*
 * Inflates the top-games tab row, binds each TopGamesModel through its holder with the all-games
 * click callback, and answers the list diff checks.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.TopGamesModel

class PreLiveTabModelBinder(
    private val onItemAllGamesClick: (TopGamesModel) -> Unit
) : BaseItemViewBinder<TopGamesModel, TabModelViewBinderViewHolder>(
    TopGamesModel::class.java
) {

    /**
     * The layout id doubles as the view type and is the layout inflated in createViewHolder.
     */
    override fun getItemType(): Int = R.layout.holder_tabs_prelive

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemType, parent, false)
        return TabModelViewBinderViewHolder(view, onItemAllGamesClick)
    }

    override fun bindViewHolder(model: TopGamesModel, viewHolder: TabModelViewBinderViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Always true, so any two TopGamesModel entries count as the same row, and a change is shown
     * as an in-place update judged by equals below.
     */
    override fun areItemsTheSame(oldItem: TopGamesModel, newItem: TopGamesModel): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: TopGamesModel, newItem: TopGamesModel): Boolean {
        return oldItem == newItem
    }
}
