/*
 * Registers live-game rows for LiveGameViewModel items using the hot-right-now live game layout.
 * createViewHolder inflates that layout and builds a HotRightNowModelViewHolder with the
 * liveGameAction callback, whose Triple carries a nullable Int, a LiveGameActionClick and a
 * nullable String. bindViewHolder only forwards the model to the holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotRightNowGameLiveBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel

class HotRightNowModelBinder(
    private val liveGameAction: ((Triple<Int?, LiveGameActionClick, String?>) -> Unit)
) : BaseItemViewBinder<LiveGameViewModel,HotRightNowModelViewHolder>(LiveGameViewModel::class.java) {

     override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = HolderHotRightNowGameLiveBinding.inflate(layoutInflater,parent,false)
            return HotRightNowModelViewHolder(binding, liveGameAction = liveGameAction)
     }

    /**
     * The layout resource id is the item type, which keeps these rows distinct from the hot-game
     * rows that use another layout.
     */
    override fun getItemType(): Int = R.layout.holder_hot_right_now_game_live
    override fun bindViewHolder(model: LiveGameViewModel, viewHolder: HotRightNowModelViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Items of the same class are treated as the same row, and equality in areContentsTheSame then
     * decides whether the row is rebound.
     */
    override fun areItemsTheSame(oldItem: LiveGameViewModel, newItem: LiveGameViewModel): Boolean =
        oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(oldItem: LiveGameViewModel, newItem: LiveGameViewModel): Boolean =
        oldItem == newItem

}
