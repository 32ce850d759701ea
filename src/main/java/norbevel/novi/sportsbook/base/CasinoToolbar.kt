/*
 * Lays out the casino variant of the full toolbar. Setup shows the toolbar logo image, pins the
 * logo to the container's start edge using a margin from dimension resources, centres it
 * vertically, then hides the alternate casino layout. It also turns off search and back and keeps
 * the other flags it inherits.
 */
package norbevel.novi.sportsbook.base

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import norbevel.novi.sportsbook.R

open class CasinoToolbar: FullToolbar() {
    override val hasCasinoFunctionality: Boolean = true
    override val hasSearch = false
    override val hasBack = false
    /**
     * Replaces the parent setup without calling it, so the logo is not anchored to the search
     * icon.
     */
    override fun setup(activity: Activity) {
        val constraintSet = ConstraintSet()
        val root = activity.findViewById<ConstraintLayout>(R.id.toolbarMainCnt)
        val logo = activity.findViewById<ImageView>(R.id.toolbarLogo)
        with(logo) {
            setImageResource(R.drawable.ic_logo_toolbar)
            visibility = View.VISIBLE
        }
        val alternateLayout = activity.findViewById<ConstraintLayout>(R.id.casinoAlternateLayout)
        // Cloning first keeps the other constraints in the container, so only the logo's start,
        // top and bottom are rewritten.
        constraintSet.clone(root)
        constraintSet.connect(logo.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, activity.resources.getDimensionPixelSize(R.dimen.casino_toolbar_left_margin))
        constraintSet.connect(logo.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        constraintSet.connect(logo.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(root)
        alternateLayout.visibility = View.GONE
    }

    override fun getToolbar(activity: Activity): Toolbar {
        return activity.findViewById(R.id.toolbar)
    }
}
