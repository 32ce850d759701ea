/*
 * Binds LeagueModelHorsesItem to holder_horse_header rows through LeagueModelHorseItemViewHolder;
 * the class is internal, so only its own module can use it.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelHorsesItem

internal class LeagueModelHorsesViewBinder : BaseItemViewBinder<LeagueModelHorsesItem, LeagueModelHorseItemViewHolder>(LeagueModelHorsesItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates the layout to a plain View, which the holder takes directly instead of a
        // generated binding.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_horse_header, parent, false)
        return LeagueModelHorseItemViewHolder(view)
    }

    override fun bindViewHolder(model: LeagueModelHorsesItem, viewHolder: LeagueModelHorseItemViewHolder) = viewHolder.bind(model)

    /**
     * Rows are keyed by eventBetContextId, so an item keeps its row while that id is unchanged and
     * is rebound when other fields change.
     */
    override fun areItemsTheSame(oldItem: LeagueModelHorsesItem, newItem: LeagueModelHorsesItem) = oldItem.eventBetContextId == newItem.eventBetContextId

    override fun areContentsTheSame(oldItem: LeagueModelHorsesItem, newItem: LeagueModelHorsesItem) = oldItem == newItem

    override fun getItemType() = R.layout.holder_horse_header
}
