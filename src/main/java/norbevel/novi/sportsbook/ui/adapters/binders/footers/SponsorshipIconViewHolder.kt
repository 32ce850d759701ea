/*
 * Shows one sponsor's logo and name, with the name coloured from the view model. A tap on the logo
 * opens the sponsor's link through an ACTION_VIEW intent. openLink does nothing for a null url or
 * for a url that no installed activity can handle.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.footers

import android.content.Intent
import android.net.Uri
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderSponsorsIconFooterBinding
import norbevel.novi.sportsbook.models.footers.SponsorshipsFooterIconViewModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setTextColorResource

class SponsorshipIconViewHolder(private val binding: HolderSponsorsIconFooterBinding) :
    BaseItemViewHolder<SponsorshipsFooterIconViewModel>(binding.root) {

    override fun bind(data: SponsorshipsFooterIconViewModel) {
        with(binding) {
            // With no sponsorIcon, load is not called and the logo view keeps whatever it showed
            // before.
            data.sponsorIcon?.let { teamLogo.load(it) }
            teamName.text = data.title
            teamName.setTextColorResource(data.backgroundColorOfText)
            // openNewWindow is compared with true, so a null or false value makes the tap do
            // nothing.
            teamLogo.setSafeOnClickListener { if (data.openNewWindow == true) openLink(data.link) }
        }
    }

    fun openLink(url: String?) {
        val context = binding.root.context
        url?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?.takeIf { it.resolveActivity(context.packageManager) != null }
            ?.let { context.startActivity(it) }
    }
}
