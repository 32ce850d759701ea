/*
 * Plain toolbar with search, close, promo code and casino features off. Its setup centres the logo
 * in the container by connecting all four edges with zero margins. The back flag keeps the base
 * default of true, and getToolbar returns the activity's toolbar view.
 */
package norbevel.novi.sportsbook.base

import android.app.Activity

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import norbevel.novi.sportsbook.R

class SimpleToolbar: ToolbarType() {
    override fun setup(activity: Activity) {
        val constraintSet = ConstraintSet()
        val root = activity.findViewById<ConstraintLayout>(R.id.toolbarMainCnt)
        // The clone keeps the container's existing constraints, so only the logo's four edges
        // change when applyTo runs.
        constraintSet.clone(root)
        constraintSet.connect(R.id.toolbarLogo, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        constraintSet.connect(R.id.toolbarLogo, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(R.id.toolbarLogo, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(R.id.toolbarLogo, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        constraintSet.applyTo(root)
    }

    override fun getToolbar(activity: Activity): Toolbar {
        return activity.findViewById(R.id.toolbar)
    }

    override val hasClose: Boolean = false
    override val hasCasinoFunctionality: Boolean = false
    override val hasSearch = false
    override val hasPromoCode: Boolean = false
}
