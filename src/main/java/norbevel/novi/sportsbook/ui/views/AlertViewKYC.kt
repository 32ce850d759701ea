/*
 * Dismissible KYC alert banner that slides into the hosting Activity's content frame, with show
 * and remove guarded by an isShowing flag. The close icon calls remove. The message is the
 * layout's text followed by a localized call to action. That appended phrase becomes a clickable
 * span that opens the account screen on its KYC menu.
 */
package norbevel.novi.sportsbook.ui.views

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.slideInDown
import norbevel.novi.sportsbook.utils.extensions.slideOutUp
import norbevel.novi.sportsbook.utils.extensions.withClickableSpan

class AlertViewKYC(
    context: Context,
    url: String? = ""
) :
    LinearLayout(context) {

    private var isShowing = false

    private val rootLayout: FrameLayout?
    private val txtLink: TextView
    private val imgClose: ImageView

    init {

        LayoutInflater.from(context)
            .inflate(R.layout.view_kyc_alert, this, true)

        rootLayout =
            if (context is Activity) context.findViewById(android.R.id.content)
            else null

        txtLink = findViewById(R.id.alert_kyc_txt)
        imgClose = findViewById(R.id.alert_kyc_close_img)

        // Must run after txtLink is assigned, because setupLink reads its current text.
        setupLink(url)

        imgClose.setOnClickListener { remove() }
    }

    fun isShowing() = isShowing

    private fun setupLink(url: String?) {
        val text = context?.getString(R.string.kyc_alerter_verify_now) ?: ""
        // Appending the phrase after the layout text lets withClickableSpan target only that
        // phrase inside the full string.
        val textAll = "${txtLink.text}$text"
        val ss = SpannableString(textAll)
        ss.withClickableSpan(text) {
            // The cast requires the context to be a FragmentActivity, and it is checked only when
            // the span is tapped.
            ActivityRouter
                .gotoAccount(
                    context as FragmentActivity,
                    UserMenuViewModel.MenuFragmentTypes.KYC
                )
        }
        txtLink.text = ss
        // A ClickableSpan reacts to taps only once a LinkMovementMethod is installed. The default
        // "" is non-null and enables it, so only an explicit null leaves the span inert. The url's
        // contents are not read here.
        if (url != null)
            txtLink.movementMethod = LinkMovementMethod.getInstance()
    }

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
     * The view is detached only after the slide-out ends, while isShowing is already false, so
     * show can attach it again mid-animation.
     */
    private fun hideWithAnimation() {
        slideOutUp()
            .onEnd { rootLayout?.removeView(this) }
            .start()
    }

    private fun showWithAnimation() {
        // Removing before adding keeps a view that is still attached from a pending hide from
        // being added twice.
        rootLayout?.removeView(this)
        rootLayout?.addView(this)
        slideInDown()
            .start()
    }
}
