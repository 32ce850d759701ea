/*
 * Shows a coupon header with two buttons that both call one callback, passing true for a new
 * coupon and false for editing.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.TextView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.CouponHeaderModel

class CouponHeaderViewHolder(val view: View, couponAction: (newCoupon: Boolean) -> Unit) : BaseItemViewHolder<CouponHeaderModel>(view) {
    private val newCouponBtn : TextView
    private val editCouponBtn : TextView
    init {
        newCouponBtn = itemView.findViewById(R.id.btn_header_coupon_new_coupon)
        editCouponBtn = itemView.findViewById(R.id.btn_header_coupon_edit)

        // The click listeners are set once here, so bind has no per-item state to update.
        newCouponBtn.setOnClickListener {
            couponAction(true)
        }
        editCouponBtn.setOnClickListener {
            couponAction(false)
        }
    }
    /**
     * Left empty because nothing in the header depends on the model.
     */
    override fun bind(data: CouponHeaderModel) {

    }
}
