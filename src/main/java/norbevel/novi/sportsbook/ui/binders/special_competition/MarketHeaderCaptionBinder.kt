/*
 * Binds market header caption rows. createViewHolder inflates the caption layout without attaching
 * it and gives MarketHeaderCaptionViewHolder the callback that receives a market category sysname
 * when "more" is tapped. bindViewHolder leaves all view work to that holder.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.MarketHeaderCaptionHolderBinding
import norbevel.novi.sportsbook.models.special_competition.MarketHeaderCaptionBinderModel

class MarketHeaderCaptionBinder(private val onMoreClicked: (sysname: String) -> Unit) :
    BaseItemViewBinder<MarketHeaderCaptionBinderModel, MarketHeaderCaptionViewHolder>(
        MarketHeaderCaptionBinderModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MarketHeaderCaptionViewHolder(
            MarketHeaderCaptionHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onMoreClicked
        )
    }

    override fun bindViewHolder(
        model: MarketHeaderCaptionBinderModel,
        viewHolder: MarketHeaderCaptionViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: MarketHeaderCaptionBinderModel,
        newItem: MarketHeaderCaptionBinderModel
    ): Boolean {
        // Rows match on runtime class only, so any two caption models of one class share identity,
        // and equals alone tells whether the caption changed.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: MarketHeaderCaptionBinderModel,
        newItem: MarketHeaderCaptionBinderModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The caption layout's resource id is reused as the item type, tying this binder to that
        // layout.
        return R.layout.market_header_caption_holder
    }
}
