/*
 * Supplies the RecyclerView row for a LiveMarketViewModel. It inflates the bet category layout and
 * wraps it in a LiveEventMarketViewHolder with the favourite, arrow and exact-score callbacks.
 * Each model is then handed to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2BetCategoryBinding
import norbevel.novi.sportsbook.ui.models.exact_score.ClickOrigin
import norbevel.novi.sportsbook.ui.models.exact_score.ExactScoreModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel

class LiveEventMarketTitleBinder(
    private val onMarketFavoriteClicked: (market: LiveMarketViewModel) -> Unit,
    private val onArrowClicked: (market: LiveMarketViewModel) -> Unit,
    private val changeValueOfExactMarket: (exactScoreModelClicked: Triple<ExactScoreModel, ClickOrigin?, Boolean?>) -> Unit,
) :
    BaseItemViewBinder<LiveMarketViewModel, LiveEventMarketViewHolder>(LiveMarketViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderV2BetCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The exact-score callback receives a Triple made of the clicked ExactScoreModel, an
        // optional ClickOrigin and an optional Boolean.
        return LiveEventMarketViewHolder(
            binding,
            onMarketFavoriteClicked,
            onArrowClicked,
            changeValueOfExactMarket
        )
    }

    override fun bindViewHolder(model: LiveMarketViewModel, viewHolder: LiveEventMarketViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity uses full equality, the same test as areContentsTheSame, so whatever equals
     * compares decides both whether two markets are one item and whether that item changed.
     */
    override fun areItemsTheSame(oldItem: LiveMarketViewModel, newItem: LiveMarketViewModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: LiveMarketViewModel,
        newItem: LiveMarketViewModel
    ): Boolean {
        return oldItem == newItem
    }


    override fun getItemType(): Int = R.layout.holder_v2_bet_category
}
