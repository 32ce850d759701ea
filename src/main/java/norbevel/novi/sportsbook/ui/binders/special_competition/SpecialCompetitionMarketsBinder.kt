/*
 * Turns SpecialCompetitionMarketsBinderModel items into market tab rows built from the
 * holder_markets_prelive layout. createViewHolder gives each holder the shared action, which
 * receives the whole clicked model, and bindViewHolder forwards each model to the holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderMarketsPreliveBinding
import norbevel.novi.sportsbook.models.special_competition.SpecialCompetitionMarketsBinderModel

class SpecialCompetitionMarketsBinder(
    val action: (SpecialCompetitionMarketsBinderModel) -> Unit
) : BaseItemViewBinder<SpecialCompetitionMarketsBinderModel, SpecialCompetitionMarketsViewHolder>(
    SpecialCompetitionMarketsBinderModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Attach is false so the RecyclerView itself adds the view, while the parent still
        // provides layout params.
        val binding =
            HolderMarketsPreliveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return SpecialCompetitionMarketsViewHolder(binding, action)
    }

    override fun bindViewHolder(
        model: SpecialCompetitionMarketsBinderModel,
        viewHolder: SpecialCompetitionMarketsViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: SpecialCompetitionMarketsBinderModel,
        newItem: SpecialCompetitionMarketsBinderModel
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * Returns true for any pair, so every old item matches every new item. Whether a row changes
     * depends only on the equality check in areContentsTheSame.
     */
    override fun areItemsTheSame(
        oldItem: SpecialCompetitionMarketsBinderModel,
        newItem: SpecialCompetitionMarketsBinderModel
    ): Boolean {
        return true
    }

    override fun getItemType(): Int {
        return R.layout.holder_markets_prelive
    }
}
