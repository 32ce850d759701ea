/*
 * Supplies the row type for mini banner items in a binder-based list: createViewHolder inflates
 * the mini banner layout and hands the click callback to each MiniBannerItemViewHolder, and
 * bindViewHolder passes the model straight to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.banners

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewMiniBannerItemRedesignBinding
import norbevel.novi.sportsbook.models.BannerItemModel

import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class MiniBannerItemBinder(private val showBannerAction: (BannerActionsValues) -> Unit) :
    BaseItemViewBinder<BannerItemModel, MiniBannerItemViewHolder>(BannerItemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MiniBannerItemViewHolder(
            ViewMiniBannerItemRedesignBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            showBannerAction
        )
    }

    override fun bindViewHolder(model: BannerItemModel, viewHolder: MiniBannerItemViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two banner models count as the same item, so only areContentsTheSame decides whether a
     * row has changed.
     */
    override fun areItemsTheSame(oldItem: BannerItemModel, newItem: BannerItemModel): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: BannerItemModel, newItem: BannerItemModel): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout resource id doubles as the view type, which keeps it distinct from binders that
     * use other layouts.
     */
    override fun getItemType(): Int {
        return R.layout.view_mini_banner_item_redesign
    }
}
