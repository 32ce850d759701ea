/*
 * Supplies league header rows to a binder-based list. It inflates the league layout, hands the
 * optional expand/collapse callback to each PreLiveLeagueViewHolder, and answers the diff checks.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelItem

/**
 * When no callback is given, a tap on a league's collapse control reaches no handler.
 */
class PreLiveLeagueViewBinder(
    private val expandCollapseLeague: ((Pair<Int, Int>) -> Unit)? = null
) : BaseItemViewBinder<LeagueModelItem, PreLiveLeagueViewHolder>(LeagueModelItem::class.java) {

    override fun getItemType(): Int {
        return R.layout.holder_v2_league_light
    }

    override fun areContentsTheSame(oldItem: LeagueModelItem, newItem: LeagueModelItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Any two league items count as the same row, so differences show up only through
     * areContentsTheSame as in-place updates of that position.
     */
    override fun areItemsTheSame(oldItem: LeagueModelItem, newItem: LeagueModelItem): Boolean {
        return true
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The inflated layout is the one that getItemType reports.
        val view = LayoutInflater.from(parent.context).inflate(
            itemType, parent, false
        )
        return PreLiveLeagueViewHolder(
            view,
            expandCollapseLeague
        )
    }

    override fun bindViewHolder(model: LeagueModelItem, viewHolder: PreLiveLeagueViewHolder) {
        viewHolder.bind(model)
    }

}
