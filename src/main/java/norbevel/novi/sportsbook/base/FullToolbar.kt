/*
 * Default toolbar with search and promo code on. Setup places the toolbar logo just after the
 * search icon with a 6-pixel gap and centres it vertically in the container. getToolbar returns
 * the activity's toolbar view.
 */
package norbevel.novi.sportsbook.base

import android.app.Activity

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import norbevel.novi.sportsbook.R

open class FullToolbar: ToolbarType() {
    override val hasClose: Boolean = false
    override val hasCasinoFunctionality: Boolean = false
    override val hasSearch = true
    override val hasDepositBtn: Boolean = false
    override val hasPromoCode: Boolean = true
    override fun setup(activity: Activity) {
        val constraintSet = ConstraintSet()
        val root = activity.findViewById<ConstraintLayout>(R.id.toolbarMainCnt)
        // The clone copies the container's current constraints, so applying the set changes only
        // the logo's three anchors and leaves other views untouched.
        constraintSet.clone(root)
        constraintSet.connect(R.id.toolbarLogo, ConstraintSet.START, R.id.toolbarImgSearch, ConstraintSet.END, 6)
        constraintSet.connect(R.id.toolbarLogo, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(R.id.toolbarLogo, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(root)
    }

    override fun getToolbar(activity: Activity): Toolbar {
        return activity.findViewById(R.id.toolbar)
    }
}
