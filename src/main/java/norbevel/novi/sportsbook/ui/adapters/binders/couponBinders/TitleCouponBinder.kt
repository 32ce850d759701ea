/*
 * Draws coupon title rows: TitleCouponModel items get the holder_title_coupon binding wrapped in
 * TitleCouponViewHolder, which shows the model in bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTitleCouponBinding
import norbevel.novi.sportsbook.models.coupon.TitleCouponModel

class TitleCouponBinder : BaseItemViewBinder<TitleCouponModel, TitleCouponViewHolder>(TitleCouponModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderTitleCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TitleCouponViewHolder(binding)
    }

    override fun bindViewHolder(model: TitleCouponModel, viewHolder: TitleCouponViewHolder) = viewHolder.bind(model)

    /**
     * Title is the identity, so changing a title removes the old row and inserts a new one, while
     * equal titles with other changes are rebound in place.
     */
    override fun areItemsTheSame(oldItem: TitleCouponModel, newItem: TitleCouponModel) = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: TitleCouponModel, newItem: TitleCouponModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_title_coupon
}
