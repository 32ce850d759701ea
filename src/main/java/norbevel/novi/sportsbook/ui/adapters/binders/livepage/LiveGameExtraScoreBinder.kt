/*
 * Connects LiveGameExtraScoreViewModel items to RecyclerView rows. createViewHolder inflates the
 * extra-score layout and hands the click callback to each new LiveGameModelExtraScoreViewHolder,
 * and bindViewHolder passes the model to that holder's bind. The two diff checks decide whether a
 * row is reused and whether it is redrawn.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGameLiveExtraScoreBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreViewModel

class LiveGameExtraScoreBinder(
    private val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit
) :
    BaseItemViewBinder<LiveGameExtraScoreViewModel, LiveGameModelExtraScoreViewHolder>(
        LiveGameExtraScoreViewModel::class.java
    ) {
    /**
     * The layout resource id is used directly as this binder's view type.
     */
    override fun getItemType(): Int = R.layout.holder_game_live_extra_score

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveGameModelExtraScoreViewHolder(
            HolderGameLiveExtraScoreBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), liveGameAction
        )
    }

    override fun bindViewHolder(
        model: LiveGameExtraScoreViewModel,
        viewHolder: LiveGameModelExtraScoreViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Only runtime classes are compared, so any two items of this model type count as the same
     * item.
     */
    override fun areItemsTheSame(
        oldItem: LiveGameExtraScoreViewModel,
        newItem: LiveGameExtraScoreViewModel
    ): Boolean = oldItem::class.java == newItem::class.java

    /**
     * Uses the model's equals, so any difference it detects makes the row rebind.
     */
    override fun areContentsTheSame(
        oldItem: LiveGameExtraScoreViewModel,
        newItem: LiveGameExtraScoreViewModel
    ): Boolean = oldItem == newItem

}
