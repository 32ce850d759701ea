/*
 * Fills one mini banner row from a BannerItemModel and forwards the banner's action when the row's
 * container is tapped.
 */
package norbevel.novi.sportsbook.ui.binders.banners

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.ViewMiniBannerItemRedesignBinding
import norbevel.novi.sportsbook.models.BannerItemModel
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class MiniBannerItemViewHolder(
    val binding: ViewMiniBannerItemRedesignBinding,
    private val showBannerAction: (BannerActionsValues) -> Unit
) :
    BaseItemViewHolder<BannerItemModel>(binding.root) {
    override fun bind(data: BannerItemModel) {
        // A null imageIcon skips the icon load; the title and the click listener are still set.
        data.imageIcon?.let { binding.imageIcon.loadSvg(it) }
        binding.titleTxt.text = data.title
        // The listener captures this bind's data, so a recycled holder reports the action of the
        // model it was last bound to.
        binding.childContainer.setSafeOnClickListener {
            // A null action makes the tap return without calling showBannerAction.
            showBannerAction(data.action ?: return@setSafeOnClickListener)
        }
    }

}
