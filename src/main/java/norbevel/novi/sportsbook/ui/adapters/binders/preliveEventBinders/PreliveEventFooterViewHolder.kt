/*
 * Builds the footer text of a prelive event list. After the text added by addFooterText, it
 * appends the model's action text, a space, and the link URL as a clickable span that opens the
 * browser.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.text.SpannableString
import android.text.method.LinkMovementMethod

import androidx.fragment.app.FragmentActivity

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderV2FooterLightBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.utils.extensions.addFooterText
import norbevel.novi.sportsbook.utils.extensions.withClickableSpan

class PreliveEventFooterViewHolder(
    private val binding: HolderV2FooterLightBinding
) : BaseItemViewHolder<EventFooterViewModel>(binding.root) {
    override fun bind(data: EventFooterViewModel) {
        binding.footerText.apply {
            // LinkMovementMethod is what makes the clickable span react to taps; without it the
            // link would show but not fire.
            linksClickable = true
            movementMethod = LinkMovementMethod.getInstance()
            addFooterText()

            append(this@PreliveEventFooterViewHolder.context.getString(data.actionTextMexico))
            append(" ")

            val url = this@PreliveEventFooterViewHolder.context.getString(data.actionLinkMexico)
            val spannable = SpannableString(url)
            spannable.withClickableSpan(url) {
                // If the holder's context is not a FragmentActivity, the click returns without
                // opening anything.
                ActivityRouter.gotoBrowser(
                    this@PreliveEventFooterViewHolder.context as? FragmentActivity ?: return@withClickableSpan,
                    url
                )
            }

            append(spannable)
        }
    }
}
