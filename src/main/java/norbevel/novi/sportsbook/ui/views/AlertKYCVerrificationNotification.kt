/*
 * Banner view that slides down into the hosting Activity's content frame and slides up out of it
 * again. show and remove check the isShowing flag, so repeated calls don't restart an animation.
 * When the context isn't an Activity, rootLayout stays null and every add or remove is skipped.
 */
package norbevel.novi.sportsbook.ui.views

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.slideInDown
import norbevel.novi.sportsbook.utils.extensions.slideOutUp

class AlertKYCVerrificationNotification(context: Context) : LinearLayout(context) {

    private var isShowing = false
    private val rootLayout: FrameLayout?

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_kyc_verification_doc, this, true)

        rootLayout =
            if (context is Activity) context.findViewById(android.R.id.content)
            else null

    }

    fun isShowing() = isShowing

    fun show() {
        if (!isShowing)
            showWithAnimation()
        isShowing = true
    }

    fun remove() {
        if (isShowing)
            hideWithAnimation()
        isShowing = false
    }

    /**
     * Detaching waits for the slide-out to end, but remove clears isShowing at once, so a show
     * during the animation attaches the view again.
     */
    private fun hideWithAnimation() {
        slideOutUp()
            .onEnd { rootLayout?.removeView(this) }
            .start()
    }

    private fun showWithAnimation() {
        // Removing first avoids adding a view that still has a parent, which addView rejects with
        // an IllegalStateException.
        rootLayout?.removeView(this)
        rootLayout?.addView(this)
        slideInDown()
            .start()
    }
}
