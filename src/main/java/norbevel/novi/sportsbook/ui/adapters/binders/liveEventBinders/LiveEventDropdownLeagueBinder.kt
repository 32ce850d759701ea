/*
 * Shows LiveEventDropdownLeagueModel items as holder_dropdown_league rows, handing each to
 * LiveEventDropdownLeagueViewHolder, which takes the inflated View itself rather than a generated
 * binding.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R

class LiveEventDropdownLeagueBinder : BaseItemViewBinder<LiveEventDropdownLeagueModel, LiveEventDropdownLeagueViewHolder>(LiveEventDropdownLeagueModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_dropdown_league, parent, false)
        return LiveEventDropdownLeagueViewHolder(view)
    }

    override fun bindViewHolder(model: LiveEventDropdownLeagueModel, viewHolder: LiveEventDropdownLeagueViewHolder) = viewHolder.bind(model)

    /**
     * Identity is the title alone, so two leagues with the same title in one list would both match
     * the same old row.
     */
    override fun areItemsTheSame(oldItem: LiveEventDropdownLeagueModel, newItem: LiveEventDropdownLeagueModel) = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: LiveEventDropdownLeagueModel, newItem: LiveEventDropdownLeagueModel) = oldItem == newItem

    /**
     * Returns the same layout id that createViewHolder inflates, so the item type and the layout
     * stay paired.
     */
    override fun getItemType() = R.layout.holder_dropdown_league
}
