/*
 * Adapts CouponLeagueModelItem rows to a RecyclerView. It inflates the light league coupon layout,
 * gives each holder the arrow-click callback and leaves the binding to the holder. Its two diff
 * checks decide whether a changed league row is replaced as a new item or rebound in place.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2LeagueLightCouponBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponLeagueModelItem

class CouponLeagueViewBinder(private val onArrowClicked: (CouponLeagueModelItem) -> Unit) :
    BaseItemViewBinder<CouponLeagueModelItem, CouponLeagueViewHolder>(CouponLeagueModelItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CouponLeagueViewHolder(
        binding = HolderV2LeagueLightCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onArrowClicked = onArrowClicked
    )

    override fun bindViewHolder(model: CouponLeagueModelItem, viewHolder: CouponLeagueViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is full equality, so any field change makes DiffUtil treat the row as a different
     * item rather than an updated one.
     */
    override fun areItemsTheSame(oldItem: CouponLeagueModelItem, newItem: CouponLeagueModelItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CouponLeagueModelItem,
        newItem: CouponLeagueModelItem
    ): Boolean {
        return oldItem == newItem && oldItem.expandedCollapsedState == newItem.expandedCollapsedState
    }

    override fun getItemType(): Int  = R.layout.holder_v2_league_light_coupon
}
