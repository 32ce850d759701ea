/*
 * Supplies tennis live game rows. createViewHolder inflates HolderGameTenisBinding into a
 * TennisLiveGameViewHolder that receives gameAction, and bindViewHolder passes each
 * LiveGameTennisViewModel straight to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGameTenisBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisViewModel

class LiveGameTennisBinder(private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit) : BaseItemViewBinder<LiveGameTennisViewModel, TennisLiveGameViewHolder>(LiveGameTennisViewModel::class.java) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TennisLiveGameViewHolder(HolderGameTenisBinding.inflate(LayoutInflater.from(parent.context),
            parent, false), gameAction)

    override fun bindViewHolder(model: LiveGameTennisViewModel, viewHolder: TennisLiveGameViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * The layout id doubles as the view type, which keeps it distinct from the favourite tennis
     * and league binders.
     */
    override fun getItemType(): Int {
        return R.layout.holder_game_tenis
    }

    /**
     * Any two tennis models count as the same item, so whether a row is rebound rests on
     * areContentsTheSame, which uses equals.
     */
    override fun areItemsTheSame(oldItem: LiveGameTennisViewModel, newItem: LiveGameTennisViewModel): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: LiveGameTennisViewModel, newItem: LiveGameTennisViewModel): Boolean {
        return oldItem == newItem
    }
}
