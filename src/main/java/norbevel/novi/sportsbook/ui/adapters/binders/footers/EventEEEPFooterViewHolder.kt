/*
 * Binds a footer row whose icon, text, link colour and two divider lines are styled from the view
 * model, then fills the text view with footer text that contains links.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.footers

import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderEeepFooterBinding
import norbevel.novi.sportsbook.models.footers.EventEEEPFooterViewModel
import norbevel.novi.sportsbook.utils.extensions.addEEEPFooterText

class EventEEEPFooterViewHolder(val binding: HolderEeepFooterBinding) :
    BaseItemViewHolder<EventEEEPFooterViewModel>(binding.root) {

    override fun bind(data: EventEEEPFooterViewModel) {
        binding.imageView.setBackgroundResource(data.image)
        // The same resource id in data.color sets the text colour, the link colour and, through
        // getDrawable, the backgrounds of both divider lines.
        binding.footerText.setTextColor(ContextCompat.getColor(context, data.color))
        binding.footerText.setLinkTextColor(ContextCompat.getColor(context, data.color))
        binding.topLine.background = ContextCompat.getDrawable(context, data.color)
        binding.bottomLine.background = ContextCompat.getDrawable(context, data.color)
        binding.footerText.apply {
            linksClickable = true
            // LinkMovementMethod passes taps on link spans to their click handlers, so the links
            // in the footer text can be tapped.
            movementMethod = LinkMovementMethod.getInstance()
            addEEEPFooterText()
        }
    }
}
