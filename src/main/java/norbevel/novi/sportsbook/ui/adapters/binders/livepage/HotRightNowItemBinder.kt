/*
 * Registers hot-game rows for LiveHotRightNowViewModel items in the binder-based adapter.
 * createViewHolder inflates the hot-game layout and gives each HotRightNowItemViewHolder the same
 * click callback, and bindViewHolder only forwards the model to the holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotGameBinding
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowViewModel

class HotRightNowItemBinder(
    private val hotRightNowAction: ((LiveHotRightNowViewModel) -> Unit)
) : BaseItemViewBinder<LiveHotRightNowViewModel,HotRightNowItemViewHolder>(LiveHotRightNowViewModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = HolderHotGameBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return HotRightNowItemViewHolder(view,hotRightNowAction)
    }

    /**
     * The layout resource id doubles as the view type, which keeps these rows apart from binders
     * that use other layouts.
     */
    override fun getItemType(): Int  = R.layout.holder_hot_game

    override fun bindViewHolder(model: LiveHotRightNowViewModel, viewHolder: HotRightNowItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two items of this class count as the same item, so the diff never matches rows by game,
     * and areContentsTheSame alone decides whether a row is rebound.
     */
    override fun areItemsTheSame(oldItem: LiveHotRightNowViewModel, newItem: LiveHotRightNowViewModel): Boolean {
        return oldItem::class.java ==(newItem::class.java)
    }

    /**
     * Relies on the model's equals, so any field left out of equality will not trigger a rebind.
     */
    override fun areContentsTheSame(oldItem: LiveHotRightNowViewModel, newItem: LiveHotRightNowViewModel): Boolean {
        return oldItem == newItem
    }

}
