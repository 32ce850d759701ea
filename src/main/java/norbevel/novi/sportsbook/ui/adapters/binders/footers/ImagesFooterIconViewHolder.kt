/*
 * Shows one footer icon loaded as SVG and opens its link when the icon is tapped. bind sets the
 * image and the click listener, and openLink builds an ACTION_VIEW intent and starts it only when
 * some activity can handle it.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.footers

import android.content.Intent
import android.net.Uri
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderImagesIconFooterBinding
import norbevel.novi.sportsbook.models.footers.ImagesFooterIconViewModel
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class ImagesFooterIconViewHolder(private val binding: HolderImagesIconFooterBinding) :
    BaseItemViewHolder<ImagesFooterIconViewModel>(binding.root) {

    override fun bind(data: ImagesFooterIconViewModel) {
        with(binding) {
            data.imageLogo?.let { imageLogo.loadSvg(it) }
            imageLogo.setSafeOnClickListener { openLink(data.link) }
        }
    }

    private fun openLink(url: String?) {
        val context = binding.root.context
        // A null url, or one that no installed app resolves, ends the chain without starting
        // anything.
        url?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?.takeIf { it.resolveActivity(context.packageManager) != null }
            ?.let { context.startActivity(it) }
    }
}
