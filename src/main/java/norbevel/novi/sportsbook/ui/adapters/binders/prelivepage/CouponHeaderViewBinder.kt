/*
 * Puts the coupon header row into the binder-based list and passes couponAction on to each holder
 * it creates. The layout id is used both as the view type and as the layout to inflate.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.CouponHeaderModel

class CouponHeaderViewBinder(private val couponAction: (newCoupon: Boolean) -> Unit) : BaseItemViewBinder<CouponHeaderModel, CouponHeaderViewHolder>(CouponHeaderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
       // Inflates the layout returned by getItemType, so the view type and the layout stay the
       // same.
       return CouponHeaderViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent,false), couponAction)
    }

    override fun bindViewHolder(model: CouponHeaderModel, viewHolder: CouponHeaderViewHolder) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: CouponHeaderModel,
        newItem: CouponHeaderModel
    ): Boolean {
        // Always true, so a list update never rebinds an existing header for a content change.
        return true
    }

    /**
     * Any two headers count as the same item.
     */
    override fun areItemsTheSame(oldItem: CouponHeaderModel, newItem: CouponHeaderModel): Boolean {
        return true
    }

    /**
     * The ViewType that this Binder handles.
     * @return The ViewType that this Binder handles.
     */
    @SuppressLint("ResourceType")
    override fun getItemType(): Int {
        return R.layout.holder_coupon_preview_header

    }

}
