/*
 * Binds a single coupon row with a title and a two-state check image; a tap anywhere on the row
 * sends the last bound Coupon to selectCoupon.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.TextView

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Coupon
import norbevel.novi.sportsbook.models.CouponType
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.ui.views.CouponImageView
import norbevel.novi.sportsbook.ui.views.CouponSelectionState

class CouponViewHolder(itemView: View, selectCoupon: (Coupon) -> Unit) : AbstractViewHolder(itemView) {
	/**
	 * Null until bind receives a Coupon, so taps before that do nothing.
	 */
	private var localData: Coupon? = null
	private val txtTitle: TextView = itemView.findViewById(R.id.txt_coupon)
	private val checkBox: CouponImageView = itemView.findViewById(R.id.img_check_coupon)

	init {
		itemView.setOnClickListener {
			localData?.let { coupon -> selectCoupon.invoke(coupon) }
		}
	}

	override fun bind(data: LocalModel) {
		if (data is Coupon) {
			localData = data
			txtTitle.text = data.label

			// Only FULL shows SELECTED. Every other type, HALF included, shows UNSELECTED, so this
			// row never uses the partial state.
			when (data.couponType) {
				CouponType.FULL -> checkBox.state = CouponSelectionState.SELECTED
				else -> checkBox.state = CouponSelectionState.UNSELECTED
			}
		}
	}
}
