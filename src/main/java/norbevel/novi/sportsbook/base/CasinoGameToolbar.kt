/*
 * Configures the toolbar for a casino game screen: back navigation is on, search and casino
 * features are off, and the main toolbar container serves as the alternate toolbar. setup hides
 * the logo and then re-anchors it to the parent's start with the casino margin, centred
 * vertically, so it keeps that position if it is made visible later.
 */
package norbevel.novi.sportsbook.base

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import norbevel.novi.sportsbook.R

open class CasinoGameToolbar : FullToolbar() {

    override val hasBack = true
    override val hasSearch = false
    override val hasCasinoFunctionality = false

    override fun getAlternateToolbar(activity: Activity): ConstraintLayout {
        // Returns the same container that setup edits, unlike the casino alternate toolbar, which
        // returns a separate layout.
        return activity.findViewById(R.id.toolbarMainCnt)
    }

    override fun getToolbar(activity: Activity): Toolbar {
        return activity.findViewById(R.id.toolbar)
    }

    /**
     * Not an override; returns the same logo view that setup hides and re-anchors.
     */
    fun getToolBarLogo(activity: Activity): ImageView {
        return activity.findViewById(R.id.toolbarLogo)
    }

    override fun setup(activity: Activity) {
        val constraintSet = ConstraintSet()
        val root = activity.findViewById<ConstraintLayout>(R.id.toolbarMainCnt)
        val logo = activity.findViewById<ImageView>(R.id.toolbarLogo)
        logo.visibility = View.GONE
        constraintSet.clone(root)
        constraintSet.connect(logo.id, START, PARENT_ID, START, activity.resources.getDimensionPixelSize(R.dimen.casino_toolbar_left_margin))
        constraintSet.connect(logo.id, TOP, PARENT_ID, TOP, 0)
        constraintSet.connect(logo.id, BOTTOM, PARENT_ID, BOTTOM, 0)
        constraintSet.applyTo(root)
    }

}
