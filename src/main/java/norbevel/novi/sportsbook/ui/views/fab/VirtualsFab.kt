/*
 * Provides a floating virtuals button that shows or hides its label between an expanded and a
 * compact state, reshapes its card and records the mode for isExtended. It ignores count updates,
 * applies visibility to its root layout and raises its sub view while a betslip is open. Each
 * constructor only inflates the binding into this view.
 */
package norbevel.novi.sportsbook.ui.views.fab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.databinding.VirtualsFabLayoutBinding
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.toggleView
import norbevel.novi.sportsbook.utils.interfaces.CouponFabInterface

class VirtualsFab : ConstraintLayout, CouponFabInterface {

    //other
    val binding: VirtualsFabLayoutBinding
    private var isExpanded = false
    override fun isExtended(): Boolean = isExpanded

    //set fab visibility
    override fun onVisibilityChanged(visibility: Int) {
        binding.rootLayout.visibility = visibility
    }

    /**
     * Does nothing, so count updates never change this button's text or visibility.
     */
    override fun onTextChanged(number: Int?) {}

    //push the fab up while the betslip is open
    override fun onBottomMarginChanged(hasBetslipOpen: Boolean) {

        // 58 while a betslip is open and 8 otherwise; only the bottom margin is passed to
        // setMargins.
        val bottomPx = if (hasBetslipOpen) {
            58f
        } else {
            8f
        }

        binding.subViewLayout.setMargins(bottom = bottomPx)
    }

    ///shrink fab view
    override fun onShrink() {
        binding.fabText.toggleView(false)

        //change shape
        var radius = (binding.cardView.width.toFloat() + binding.cardView.height) / 2
        // Falls back to 28 when the card is not yet laid out and both sides are 0.
        if (radius == 0f) radius = 28f
        binding.cardView.radius = dpToPx(radius).toFloat()

        //change status
        isExpanded = false
    }

    //expand fab view
    override fun onExpand() {

        binding.fabText.toggleView(true)

        //change shape
        binding.cardView.radius = dpToPx(28f).toFloat()

        //change status
        isExpanded = true
    }

    constructor(context: Context) : super(context) {
        binding = VirtualsFabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = VirtualsFabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = VirtualsFabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
