/*
 * Registration toolbar with the close button on and search, deposit, promo code and casino flags
 * off. Setup centres the logo by tying all four of its edges to the container. getToolbar and
 * getCloseButtonView look up the toolbar and its close button in the activity.
 */
package norbevel.novi.sportsbook.base

import android.app.Activity
import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import norbevel.novi.sportsbook.R

class RegistrationToolbar: ToolbarType() {
    override fun setup(activity: Activity) {
        val constraintSet = ConstraintSet()
        val root = activity.findViewById<ConstraintLayout>(R.id.toolbarMainCnt)
        constraintSet.clone(root)
        constraintSet.connect(R.id.toolbarLogo, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        constraintSet.connect(R.id.toolbarLogo, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(R.id.toolbarLogo, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        // Anchoring both start and end with zero margins centres the logo horizontally; without
        // this line it would sit at the start edge.
        constraintSet.connect(R.id.toolbarLogo, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        constraintSet.applyTo(root)
    }

    override fun getToolbar(activity: Activity): Toolbar {
        return activity.findViewById(R.id.toolbar)
    }

    override fun getCloseButtonView(activity: Activity): ImageButton? {
        return activity.findViewById(R.id.toolbarCloseBtn)
    }
    override val hasCasinoFunctionality: Boolean = false
    override val hasDepositBtn: Boolean = false
    override val hasPromoCode: Boolean = false
    override val hasSearch: Boolean = false
    override val hasClose: Boolean = true
}
