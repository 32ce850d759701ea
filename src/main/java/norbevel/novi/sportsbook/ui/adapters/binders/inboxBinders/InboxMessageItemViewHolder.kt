/*
 * Renders one inbox message as a card that collapses to one line and expands to three lines plus
 * an optional action button. bind first resets the card to collapsed and paints the read or unread
 * background. It then decides whether an action exists, builds the body text with an optional
 * tappable caption, and applies the model's expansion state. Tapping the card reports the message
 * id upward and flips the holder's own flag, so the view changes at once without waiting for a
 * rebind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.BounceInterpolator

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderInboxMsgBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxMessageViewModel
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.withClickableSpan

import novi.norbevel.library.account.models.InboxAction
import novi.norbevel.library.account.models.InboxNavigation

class InboxMessageItemViewHolder(
    val binding: HolderInboxMsgBinding,
    private val onActionClicked: (InboxAction) -> Unit,
    private val onExpandClick: (Long) -> Unit
) : BaseItemViewHolder<InboxMessageViewModel>(binding.root) {

    /**
     * Local copy of the expansion state, set from the model on each bind and flipped on each card
     * tap.
     */
    private var isExpanded: Boolean = false

    /**
     * expandListItem reads this, so bind must set it before toggleListItem runs.
     */
    private var hasAction: Boolean = false

    /**
     * LinkMovementMethod lets the clickable span added by handleUrls receive taps inside the text
     * view.
     */
    init {
        binding.inboxContentTxt.setLinksClickable(true)
        binding.inboxContentTxt.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(data: InboxMessageViewModel) {
        initListItem()

        // A null read flag is treated as unread and gets the green background.
        checkIfMsgIsRead(data.isRead ?: false, binding.messageBackground)

        binding.actionText.text = data.actionButton?.caption
        // An action whose navigation type is Unknown is treated as absent, so its button stays
        // hidden.
        hasAction = data.actionButton != null &&
            data.actionButton?.getNavgiationInboxType() != InboxNavigation.Unknown
        binding.actionButton.visibility =
            if (!hasAction) View.GONE else View.VISIBLE
        binding.actionButton.setSafeOnClickListener { onActionClicked(data.actionButton!!) }

        binding.inboxContentTxt.text = data.content?.let {
            handleUrls(it, data.contentLink, onActionClicked)
        }

        isExpanded = data.isExpanded
        toggleListItem(isExpanded)
        binding.cardViewCl.setSafeOnClickListener {
            data.id?.let(onExpandClick)
            isExpanded = !isExpanded
            toggleListItem(isExpanded)
        }
    }

    private fun toggleListItem(isExpanded: Boolean) {
        if (isExpanded) expandListItem()
        else initListItem()
    }

    private fun checkIfMsgIsRead(msgRead: Boolean, view: View) {
        view.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (msgRead) R.color.colorGrey else R.color.colorGreenBrightInboxUnread
            )
        )
    }

    private fun handleUrls(
        text: String,
        contentLink: InboxAction?,
        onUrlClicked: (InboxAction) -> Unit
    ): SpannableString {
        // Falls back to plain text when the link is null or empty, or its navigation type is
        // Unknown. For example, text "Hello" with caption "Open" and a valid link becomes "Hello
        // Open", and the caption is passed to withClickableSpan.
        if (contentLink?.link.isNullOrEmpty() || contentLink?.getNavgiationInboxType() == InboxNavigation.Unknown) return SpannableString(
            text
        )

        val urlStringSpannable = (contentLink?.caption)?.let { action ->
            val joinedString = "$text $action"
            SpannableString(joinedString).apply { withClickableSpan(action) { onUrlClicked(contentLink) } }
        }

        return urlStringSpannable ?: SpannableString(text)
    }

    private fun expandListItem() {
        binding.apply {
            actionButton.visibility = if (hasAction) View.VISIBLE else View.GONE
            inboxContentTxt.apply {
                visibility = View.VISIBLE
                maxLines = 3
            }
            animateArrow(true)
        }
    }

    /**
     * Collapsed state: one line of text, and the action is hidden whatever hasAction says.
     */
    private fun initListItem() {
        binding.inboxContentTxt.apply {
            maxLines = 1
            visibility = View.VISIBLE
        }
        binding.actionButton.visibility = View.GONE
        animateArrow(false)
    }

    /**
     * Both directions run an 800 ms bounce; expanding turns the arrow counterclockwise.
     */
    private fun animateArrow(expand: Boolean) {
        if (expand) {
            binding.inboxCollapseArrow.semiRotateCounterClockWise().duration(800)
                .interpolate(BounceInterpolator()).start()
        } else {
            binding.inboxCollapseArrow.semiRotateClockWise().duration(800)
                .interpolate(BounceInterpolator()).start()
        }
    }
}
