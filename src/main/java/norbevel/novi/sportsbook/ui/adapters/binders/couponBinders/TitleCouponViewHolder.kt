/*
 * Shows a coupon section title by resolving the model's title, a string resource id, through the
 * view's context.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderTitleCouponBinding
import norbevel.novi.sportsbook.models.coupon.TitleCouponModel

class TitleCouponViewHolder(
    val binding: HolderTitleCouponBinding,
) :
    BaseItemViewHolder<TitleCouponModel>(binding.root) {

    override fun bind(data: TitleCouponModel) {
        binding.titleCoupon.apply {
            // A null title leaves the previous text in place, which a recycled holder may still
            // have from an earlier item.
            data.title?.let { text = context.getString(it) }
        }
    }
}
