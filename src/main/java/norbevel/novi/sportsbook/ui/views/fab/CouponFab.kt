/*
 * Provides a floating coupon button that shows a count and switches between an expanded card,
 * which has a close button and label, and a compact card. It can also move up while a betslip is
 * open. Callers drive it through the interface methods: onTextChanged sets the count and
 * visibility, while onShrink and onExpand swap layouts and corner radius and record the mode for
 * isExtended. Every constructor inflates the same binding and routes close taps to the callback
 * set by setClearCallBack.
 */
package norbevel.novi.sportsbook.ui.views.fab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.databinding.CouponFabLayoutBinding
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setBottomMargin
import norbevel.novi.sportsbook.utils.interfaces.CouponFabInterface
import java.lang.ref.WeakReference

class CouponFab : ConstraintLayout, CouponFabInterface {

    //callbacks
    private var clear: WeakReference<(Unit) -> Unit>? = null

    //other
    val binding: CouponFabLayoutBinding
    /**
     * Starts false, so isExtended reports compact until onExpand runs; only onShrink and onExpand
     * change it.
     */
    private var extended = false

    /**
     * The callback is held only weakly, so the caller must keep its own strong reference; if it is
     * collected or null is passed, close taps do nothing.
     */
    fun setClearCallBack(callback: WeakReference<(Unit) -> Unit>?) {
        clear = callback
    }

    override fun isExtended(): Boolean = extended

    override fun onVisibilityChanged(visibility: Int) {
        binding.rootLayout.visibility = visibility
    }
    /**
     * Chains three steps: the count sets visibility and passes through unchanged, is turned into
     * text, and is written to both count labels. For example, 3 shows the view with "3" in both
     * labels, while 0 hides it.
     */
    override fun onTextChanged(number: Int?) {
        onVisibilityChanged(
            if (number != null && number != 0) View.VISIBLE
            else View.GONE
        )
        //show if size > 0, hide otherwise
        val isVisible = handleVisibility()

        //convert count of fixtures to text
        val showToast = handleToastShow()

        //set count of fixtures
        val setTextValues = handleTextValues()

        //call them in this order
        setTextValues(showToast(isVisible((number))))
    }

    override fun onBottomMarginChanged(hasBetslipOpen: Boolean) {
        // The larger margin while a betslip is open lifts the sub view above it.
        val bottomMargin = if (hasBetslipOpen) 58f else 10f
        binding.subViewLayout.setBottomMargin(bottomMargin)
    }

    private fun handleVisibility() = { number: Int? ->
        onVisibilityChanged (
            if (number != null && number != 0) View.VISIBLE
            else View.GONE
        )
        number
    }

    private fun handleToastShow() = { i: Int? -> i.toString() }

    private fun handleTextValues() : (String) -> Unit = { str: String ->
        binding.couponSize.text = str
        binding.couponSizeShrinked.text = str
    }

    //shrink coupon fab view
    override fun onShrink() {
        //hide views in shrink mode layout
        binding.closeButtonLayout.visibility = View.GONE
        binding.couponText.visibility = View.GONE

        //show or hide count layouts
        binding.countExpandedLayout.visibility = View.GONE
        binding.countShrinkedLayout.visibility = View.VISIBLE

        //change shape
        var radius = (binding.cardView.width.toFloat() + binding.cardView.height) / 2
        // Before layout the card's width and height are 0, so the radius falls back to 28, the
        // value onExpand uses.
        if (radius == 0f) radius = 28f
        binding.cardView.radius = dpToPx(radius).toFloat()

        //change status
        extended = false
    }

    //expand coupon fab view
    override fun onExpand() {

        //show views hidden in shrink mode layout
        binding.closeButtonLayout.visibility = View.VISIBLE
        binding.couponText.visibility = View.VISIBLE

        //show or hide count layouts
        binding.countExpandedLayout.visibility = View.VISIBLE
        binding.countShrinkedLayout.visibility = View.GONE

        //change shape
        binding.cardView.radius = dpToPx(28f).toFloat()

        //change status
        extended = true
    }


    //secondary constructors
    constructor(context: Context) : super(context){
        // Attaches the inflated layout to this view; the binding must exist before the listener or
        // any interface method uses it.
        binding = CouponFabLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        binding.closeButtonLayout.setOnClickListener {
            // Passes Unit to the callback only if the weak reference still holds it.
            clear?.get()?.invoke(Unit)
        }
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        binding = CouponFabLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        binding.closeButtonLayout.setOnClickListener {
            clear?.get()?.invoke(Unit)
        }
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){

        binding = CouponFabLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        binding.closeButtonLayout.setOnClickListener {
            clear?.get()?.invoke(Unit)
        }
    }

    //private methods
    private fun showToast(str: String) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
    }
}
