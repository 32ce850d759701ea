/*
 * Binds one coupon category row: a title, a three-state check image, and an arrow on a container
 * that expands or collapses. Both click handlers are set once in init and read localData, which
 * bind replaces each time the row is reused, so a click acts on the category bound last. Tapping
 * the check image sends its current state and the category to selectCategory. Tapping the
 * container flips the model's isExpanded, restyles the row at once and then calls selectArrow.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.CouponCategory
import norbevel.novi.sportsbook.models.CouponType
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.ui.views.CouponImageView
import norbevel.novi.sportsbook.ui.views.CouponSelectionState
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise

class CouponCategoryViewHolder(itemView: View, selectCategory: (CouponSelectionState, CouponCategory) -> Unit,
                               selectArrow: (CouponCategory) -> Unit) : AbstractViewHolder(itemView) {
	/**
	 * Null until bind receives a CouponCategory, so clicks before the first bind do nothing.
	 */
	private var localData: CouponCategory? = null
	private val txtTitle: TextView = itemView.findViewById(R.id.txt_coupon)
	private val checkBox: CouponImageView = itemView.findViewById(R.id.img_check_coupon)
	private val arrow: ImageView = itemView.findViewById(R.id.img_coupon_arrow)
	private val containerView: ConstraintLayout = itemView.findViewById(R.id.couponCategoryDetailsView)
	private val spaceView: View = itemView.findViewById(R.id.spaceView)

	init {
		toggleContainer(selectArrow)
		// Sends the state the image shows at tap time; the holder does not change that state here,
		// so a new look only appears after the next bind.
		checkBox.setOnClickListener {
			localData?.let { item ->
				selectCategory.invoke(checkBox.state, item)
			}
		}
	}

	override fun bind(data: LocalModel) {
		if (data is CouponCategory) {
			localData = data
			txtTitle.text = data.label

			// FULL maps to SELECTED, HALF to PARTIAL, and any other type to UNSELECTED.
			when (data.couponType) {
				CouponType.FULL -> checkBox.state = CouponSelectionState.SELECTED
				CouponType.HALF -> checkBox.state = CouponSelectionState.PARTIAL
				else -> checkBox.state = CouponSelectionState.UNSELECTED
			}

			// Sets the arrow's rotation without animation: 180 when expanded, 360 when collapsed,
			// which looks the same as 0. Without this, a recycled row would keep its old
			// orientation.
			if (data.isExpanded) {
				containerView.background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_top)
				arrow.rotation = 180f
				spaceView.visibility = View.GONE
			} else {
				containerView.background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_full)
				arrow.rotation = 360f
				spaceView.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * Changes isExpanded on the bound model itself before calling action, so the callback sees the
	 * new value. The styling repeats bind's two branches, but the arrow is animated over 800 ms
	 * with a bounce.
	 */
	private fun toggleContainer(action: (CouponCategory) -> Unit) {
		containerView?.setOnClickListener {
			localData?.let { data ->
				data.isExpanded = !data.isExpanded

				if (data.isExpanded) {
					containerView.background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_top)
					arrow?.semiRotateCounterClockWise()?.duration(800)?.interpolate(BounceInterpolator())?.start()
					spaceView.visibility = View.GONE

				} else {
					containerView.background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_full)
					arrow?.semiRotateClockWise()?.duration(800)?.interpolate(BounceInterpolator())?.start()
					spaceView.visibility = View.VISIBLE
				}
				action.invoke(data)
			}
		}
	}
}
