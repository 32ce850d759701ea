/*
 * Binds GameSingleMatchPreviousSets to holder_grid_column rows through
 * LiveEventIceHockeyViewHolder; it accepts the same model class and returns the same item type as
 * the American football and tennis score binders, differing only in the holder it builds.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGridColumnBinding
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets

class LiveEventIceHockeyScoreBinder : BaseItemViewBinder<GameSingleMatchPreviousSets, LiveEventIceHockeyViewHolder>(GameSingleMatchPreviousSets::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderGridColumnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LiveEventIceHockeyViewHolder(binding)
    }

    override fun bindViewHolder(model: GameSingleMatchPreviousSets, viewHolder: LiveEventIceHockeyViewHolder) = viewHolder.bind(model)

    /**
     * Items match by setLabel, so a column whose label stays the same is redrawn in place when any
     * other field changes.
     */
    override fun areItemsTheSame(oldItem: GameSingleMatchPreviousSets, newItem: GameSingleMatchPreviousSets) = oldItem.setLabel == newItem.setLabel

    override fun areContentsTheSame(oldItem: GameSingleMatchPreviousSets, newItem: GameSingleMatchPreviousSets) = oldItem == newItem

    /**
     * This layout id is also the item type, shared with the other grid-column score binders.
     */
    override fun getItemType() = R.layout.holder_grid_column
}
