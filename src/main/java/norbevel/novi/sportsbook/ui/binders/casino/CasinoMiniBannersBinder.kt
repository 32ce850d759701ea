/*
 * Adds mini banners to the binder-based list adapter. It inflates the row layout and creates a
 * CasinoMiniBannerModelViewHolder that carries the click callback given at construction. It then
 * rebinds that holder for each model, and the layout resource id also serves as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoMiniBannerHolderBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoMiniBannerModel
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class CasinoMiniBannersBinder(
    private val onMiniBannerClick: (BannerActionsValues) -> Unit
) : BaseItemViewBinder<CasinoMiniBannerModel, CasinoMiniBannerModelViewHolder>(
    CasinoMiniBannerModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every holder that this binder creates shares the same onMiniBannerClick callback.
        val itemView = CasinoMiniBannerHolderBinding.inflate(LayoutInflater.from((parent.context)), parent, false)
        return CasinoMiniBannerModelViewHolder(itemView, onMiniBannerClick)
    }

    override fun bindViewHolder(
        model: CasinoMiniBannerModel,
        viewHolder: CasinoMiniBannerModelViewHolder
    ) {
        viewHolder.bind(model)
    }


    override fun areContentsTheSame(
        oldItem: CasinoMiniBannerModel,
        newItem: CasinoMiniBannerModel
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * This returns true for any pair, so identity never tells two banners apart. Whether a row
     * changed depends only on areContentsTheSame, which uses equals.
     */
    override fun areItemsTheSame(
        oldItem: CasinoMiniBannerModel,
        newItem: CasinoMiniBannerModel
    ): Boolean =true

    override fun getItemType(): Int = R.layout.casino_mini_banner_holder
}
