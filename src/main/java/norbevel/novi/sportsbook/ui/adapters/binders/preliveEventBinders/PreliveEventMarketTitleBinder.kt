/*
 * Supplies the list row for a prelive market title, driven by PreliveMarketViewModel. Both
 * callbacks go unchanged into each PreliveEventMarketViewHolder it creates, so arrow clicks and
 * exact score value changes report back through them. Binding only hands the model to the holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2BetCategoryLightBinding
import norbevel.novi.sportsbook.ui.models.exact_score.ClickOrigin
import norbevel.novi.sportsbook.ui.models.exact_score.ExactScoreModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveMarketViewModel

import kotlin.Triple

class PreliveEventMarketTitleBinder(
    private val onArrowClicked: (PreliveMarketViewModel) -> Unit,
    private val changeValueOfExactMarket: (Triple<ExactScoreModel, ClickOrigin?, Boolean?>) -> Unit
) :
    BaseItemViewBinder<PreliveMarketViewModel, PreliveEventMarketViewHolder>(
        PreliveMarketViewModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout is inflated without attaching it to the parent, as RecyclerView adds the view
        // itself.
        val binding = HolderV2BetCategoryLightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreliveEventMarketViewHolder(binding, onArrowClicked, changeValueOfExactMarket)
    }

    override fun bindViewHolder(model: PreliveMarketViewModel, viewHolder: PreliveEventMarketViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: PreliveMarketViewModel, newItem: PreliveMarketViewModel): Boolean {
        // Identity here is full equality, the same test as the content check, so a market whose
        // values change counts as a different item and is not updated in place.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PreliveMarketViewModel, newItem: PreliveMarketViewModel): Boolean {
        // Always agrees with areItemsTheSame, so any item that matches by identity also counts as
        // having unchanged content.
        return oldItem == newItem
    }

    /**
     * The layout id also serves as the view type that ties items to this binder.
     */
    override fun getItemType(): Int = R.layout.holder_v2_bet_category_light

}
