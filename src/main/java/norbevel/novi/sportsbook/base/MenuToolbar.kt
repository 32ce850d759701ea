/*
 * Menu-style toolbar with the deposit button on and search, promo code and casino features off.
 * Setup pins the toolbar logo 128 pixels from the container's start edge and centres it
 * vertically. getToolbar returns the activity's toolbar view.
 */
package norbevel.novi.sportsbook.base

import android.app.Activity

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import norbevel.novi.sportsbook.R

open class MenuToolbar: ToolbarType() {
    override val hasCasinoFunctionality: Boolean = false
    override val hasDepositBtn: Boolean = true
    override val hasPromoCode: Boolean = false
    override val hasSearch: Boolean = false

    override fun setup(activity: Activity) {
        val constraintSet = ConstraintSet()
        val root = activity.findViewById<ConstraintLayout>(R.id.toolbarMainCnt)
        // Starting from a clone of the live constraints leaves every other view in the container
        // where the inflated layout put it.
        constraintSet.clone(root)
        constraintSet.connect(norbevel.novi.sportsbook.R.id.toolbarLogo, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 128)
        constraintSet.connect(norbevel.novi.sportsbook.R.id.toolbarLogo, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(norbevel.novi.sportsbook.R.id.toolbarLogo, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(root)
    }

    override fun getToolbar(activity: Activity): Toolbar {
        return activity.findViewById(R.id.toolbar)
    }
}
