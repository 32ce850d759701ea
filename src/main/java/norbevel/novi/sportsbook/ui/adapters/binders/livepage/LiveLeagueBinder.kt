/*
 * Supplies league header rows. It inflates HolderLeagueBinding into a LeagueViewHolder that gets
 * arrowAction, which receives the header model, and it binds each LiveLeagueHeaderViewModel
 * through that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLeagueBinding
import norbevel.novi.sportsbook.models.live_page.LiveLeagueHeaderViewModel

class LiveLeagueBinder(private val arrowAction: (LiveLeagueHeaderViewModel) -> Unit) : BaseItemViewBinder<LiveLeagueHeaderViewModel, LeagueViewHolder>(LiveLeagueHeaderViewModel::class.java) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LeagueViewHolder(HolderLeagueBinding.inflate(LayoutInflater.from(parent.context),
            parent, false), arrowAction)

    override fun bindViewHolder(model: LiveLeagueHeaderViewModel, viewHolder: LeagueViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * The holder_league id is the view type for every header row.
     */
    override fun getItemType(): Int {
        return R.layout.holder_league
    }

    /**
     * Any two header models match as items, so equals in areContentsTheSame alone decides whether
     * a header is redrawn.
     */
    override fun areItemsTheSame(oldItem: LiveLeagueHeaderViewModel, newItem: LiveLeagueHeaderViewModel): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: LiveLeagueHeaderViewModel, newItem: LiveLeagueHeaderViewModel): Boolean {
        return oldItem == newItem
    }
}
