/*
 * A full-size overlay that inflates its content into itself. If SportBookStorage says it was
 * dismissed before, the overlay starts hidden and no listeners are attached. Otherwise either
 * button hides it and sets the stored flag, so later instances start hidden.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import norbevel.novi.sportsbook.databinding.ViewTwoFingerScrollOverlayBinding
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.sportsbook.SportBookStorage

class TwoFingerScrollOverlayView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {
    /**
     * attachToParent is true, so the inflated views become children of this FrameLayout.
     */
    val binding = ViewTwoFingerScrollOverlayBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        when (SportBookStorage.hideTwoFingerOverlay) {
            true -> visibility = View.GONE
            false -> setClickListeners()
        }
    }

    private fun setClickListeners() {
        binding.twoFingerScrollOverlayDontShowAgain.setSafeOnClickListener {
            visibility = View.GONE
            SportBookStorage.hideTwoFingerOverlay = true
        }
        binding.twoFingerScrollOverlayClose.setSafeOnClickListener {
            visibility = View.GONE
            SportBookStorage.hideTwoFingerOverlay = true
        }
    }

    /**
     * Applies the same visibility to the binding root before applying it to this view.
     */
    override fun setVisibility(visibility: Int) {
        binding.root.visibility = visibility
        super.setVisibility(visibility)
    }
}
