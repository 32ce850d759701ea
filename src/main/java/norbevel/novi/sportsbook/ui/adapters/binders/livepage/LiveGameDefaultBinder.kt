/*
 * Adapts LiveGameViewModel items to holder_live_game rows: each view holder is built from the
 * inflated binding plus the constructor's click callback, and each bind passes the whole model to
 * that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGameLiveBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel

class LiveGameDefaultBinder(
    private val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit
) : BaseItemViewBinder<LiveGameViewModel, LiveGameModelViewHolder>(LiveGameViewModel::class.java) {

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself. Every
     * holder this binder creates shares the same callback.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = LiveGameModelViewHolder(
        HolderGameLiveBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), liveGameAction
    )

    override fun bindViewHolder(model: LiveGameViewModel, viewHolder: LiveGameModelViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Compares only the runtime class, so any two items of this type count as the same row and all
     * differences are left to areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: LiveGameViewModel, newItem: LiveGameViewModel): Boolean =
        oldItem.javaClass == newItem.javaClass

    /**
     * Uses the model's equals, so a row counts as unchanged only when that returns true.
     */
    override fun areContentsTheSame(
        oldItem: LiveGameViewModel,
        newItem: LiveGameViewModel
    ): Boolean = oldItem == newItem

    /**
     * The layout resource id serves as the view type, which keeps it distinct from binders that
     * use other layouts.
     */
    override fun getItemType(): Int = R.layout.holder_game_live

}
