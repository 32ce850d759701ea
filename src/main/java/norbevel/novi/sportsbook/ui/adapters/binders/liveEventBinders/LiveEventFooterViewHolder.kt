/*
 * Builds the footer text. addFooterText runs first, then the action string, a space, and the link
 * string are appended. The link string goes in as a clickable span that opens that same link in a
 * browser through ActivityRouter.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentActivity
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderV2FooterBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.utils.extensions.addFooterText
import norbevel.novi.sportsbook.utils.extensions.withClickableSpan

class LiveEventFooterViewHolder(private val binding: HolderV2FooterBinding) :
    BaseItemViewHolder<EventFooterViewModel>(binding.root) {

    override fun bind(data: EventFooterViewModel) {
        binding.footerText.run {
            linksClickable = true
            // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpan;
            // without it the link would not respond.
            movementMethod = LinkMovementMethod.getInstance()
            addFooterText()

            append(context.getString(data.actionTextMexico))
            append(" ")

            val rawLink = context.getString(data.actionLinkMexico)
            val spannableLink = SpannableString(rawLink)
            spannableLink.withClickableSpan(rawLink) {
                (context as? FragmentActivity)?.let {
                    ActivityRouter.gotoBrowser(it, rawLink)
                }
            }

            append(spannableLink)
        }
    }
}
