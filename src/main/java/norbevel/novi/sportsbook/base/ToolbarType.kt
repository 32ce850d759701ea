/*
 * Sealed base for toolbar variants. The flags say which controls a variant offers, and the default
 * methods do nothing or return null, so subclasses override only what they need. Back is on by
 * default and every other flag is off.
 */
package norbevel.novi.sportsbook.base

import android.app.Activity
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

sealed class ToolbarType {
    open val hasSearch = false
    open val hasClose = false
    open val hasDepositBtn = false
    open val hasPromoCode = false
    open val hasCasinoFunctionality = false
    open val hasBack = true

    open fun setup(activity: Activity) {

    }

    open fun setUpCasinoToolbar(activity: Activity, hasProviders: Boolean = false, hasSearch: Boolean = false,
        hasExtraSorting: Boolean = false, hasToolBarTitle: Boolean = true, handlePopUp: (View) -> Unit) {

    }

    /**
     * Null here means the variant has no toolbar view to look up.
     */
    open fun getToolbar(activity: Activity): Toolbar? {
        return null
    }

    open fun getAlternateToolbar(activity: Activity): ConstraintLayout? {
        return null
    }

    open fun getCloseButtonView(activity: Activity): ImageButton? {
        return null
    }
}
