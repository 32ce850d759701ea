/*
 * Maps a three-way selection state to one of three check drawables and swaps the image each time
 * the state is set.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import norbevel.novi.sportsbook.R

enum class CouponSelectionState {
    SELECTED,
    PARTIAL,
    UNSELECTED
}

/**
 * The check box of a coupon row: shows whether the coupon (or all, some or none of a category's
 * coupons) is selected.
 */
class CouponImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The setter is what loads the drawable; assigning the same state again loads it again.
     */
    var state: CouponSelectionState = CouponSelectionState.UNSELECTED
        set(value) {
            field = value
            setImageResource(
                when (value) {
                    CouponSelectionState.SELECTED -> R.drawable.check_selected
                    CouponSelectionState.PARTIAL -> R.drawable.check_selected_purple
                    CouponSelectionState.UNSELECTED -> R.drawable.ic_radio_button_unselected
                }
            )
        }

    /**
     * A property initializer sets the backing field without running the custom setter, so this
     * assignment is what gives the view its first image.
     */
    init {
        state = CouponSelectionState.UNSELECTED
    }
}
