/*
 * AppCompatSpinner that checks, before each setSelection, whether the position is already
 * selected; if so, it calls the item-selected listener itself after the base call.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner that also reports a choice of the item already selected (a plain spinner stays silent),
 * so picking the same period again re-runs it.
 */
class SpinnerWithReselectedListener @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    override fun setSelection(position: Int, animate: Boolean) {
        // Read before super, which updates selectedItemPosition.
        val sameSelected = position == selectedItemPosition
        super.setSelection(position, animate)
        // The base spinner reports a new position itself, so only the unchanged case is reported
        // here.
        if (sameSelected) reportReselection(position)
    }

    override fun setSelection(position: Int) {
        val sameSelected = position == selectedItemPosition
        super.setSelection(position)
        if (sameSelected) reportReselection(position)
    }

    private fun reportReselection(position: Int) {
        // Passes the current selected view and id, as a normal selection report does; with no
        // listener, nothing happens.
        onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
    }
}
