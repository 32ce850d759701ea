/*
 * Connects LiveGameExtraScoreViewModel items to the list adapter framework. The binder inflates
 * the extra-score layout into a view holder that carries the click callback, and it leaves binding
 * to that holder. It also gives the diff rules and returns the layout id as the view type. The
 * callback receives a Triple of a nullable Int, the click kind and a nullable String.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotLiveExtraScoreBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreViewModel
import kotlin.Triple

class HotLiveGameExtraScoreBinder(
    private val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit
) :
    BaseItemViewBinder<LiveGameExtraScoreViewModel, HotLiveGameModelExtraScoreViewHolder>(LiveGameExtraScoreViewModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        return HotLiveGameModelExtraScoreViewHolder(
            HolderHotLiveExtraScoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            liveGameAction
        )
    }

    override fun bindViewHolder(
        model: LiveGameExtraScoreViewModel,
        viewHolder: HotLiveGameModelExtraScoreViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveGameExtraScoreViewModel,
        newItem: LiveGameExtraScoreViewModel
    ): Boolean {
        // Any two models of this class count as the same item. Diffing therefore matches them by
        // class alone and leaves the content check to areContentsTheSame.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: LiveGameExtraScoreViewModel,
        newItem: LiveGameExtraScoreViewModel
    ): Boolean {
        // Relies on the model's equals. An unequal model is rebound in place rather than treated
        // as a new row.
        return oldItem == newItem
    }

    /**
     * The layout resource id doubles as the item view type, which keeps it distinct from binders
     * that use other layouts.
     */
    override fun getItemType(): Int = R.layout.holder_hot_live_extra_score
}
