/*
 * Connects LiveGameTennisViewModel rows to the binder-based list adapter. createViewHolder
 * inflates the hot tennis layout into a HotTennisLiveGameViewHolder that carries gameAction, and
 * bindViewHolder hands each model to that holder's bind. The adapter's diffing relies on the two
 * comparison methods, and getItemType links the binder to its layout.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotGameTennisBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisViewModel

/* Binder class for [LiveGameTennisViewModel] to bind models and prepare view holder */
class HotLiveGameTennisBinder(
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
) : BaseItemViewBinder<LiveGameTennisViewModel, HotTennisLiveGameViewHolder>(
    LiveGameTennisViewModel::class.java
) {


    //<editor-fold desc="FUNCTIONS">

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HolderHotGameTennisBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { HotTennisLiveGameViewHolder(it, gameAction) }


    /**
     * There is no per-binder state; the holder does all view work.
     */
    override fun bindViewHolder(
        model: LiveGameTennisViewModel,
        viewHolder: HotTennisLiveGameViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Only the runtime class is compared, so any two tennis models count as the same item. Changes
     * are then detected by areContentsTheSame through equals.
     */
    override fun areItemsTheSame(
        oldItem: LiveGameTennisViewModel,
        newItem: LiveGameTennisViewModel
    ): Boolean = oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(
        oldItem: LiveGameTennisViewModel,
        newItem: LiveGameTennisViewModel
    ): Boolean = oldItem == newItem

    /**
     * The layout resource id also serves as this binder's item type.
     */
    override fun getItemType(): Int = R.layout.holder_hot_game_tennis

    //</editor-fold>

}
