/*
 * Supplies the list adapter with related-leagues rows for CouponMenuItemModel items.
 * createViewHolder inflates the holder_related_leagues layout and gives each holder the click
 * callback, bindViewHolder passes each model to the holder's bind, and getItemType returns the
 * layout resource id as the row type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderRelatedLeaguesBinding

import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

class RelatedLeaguesCouponBinder(
    private val itemClicked: (CouponMenuItemModel) -> Unit
) :
    BaseItemViewBinder<CouponMenuItemModel, CouponLeagueRelatedViewHolder>(
        CouponMenuItemModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderRelatedLeaguesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CouponLeagueRelatedViewHolder(binding, itemClicked)

    }

    override fun bindViewHolder(
        model: CouponMenuItemModel,
        viewHolder: CouponLeagueRelatedViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Two items count as the same row whenever they have the same runtime class, whatever their
     * data, so areContentsTheSame then decides by equals whether the row is rebound.
     */
    override fun areItemsTheSame(oldItem: CouponMenuItemModel, newItem: CouponMenuItemModel) =
        oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: CouponMenuItemModel, newItem: CouponMenuItemModel) =
        oldItem == newItem

    override fun getItemType(): Int {
        return R.layout.holder_related_leagues
    }


}
