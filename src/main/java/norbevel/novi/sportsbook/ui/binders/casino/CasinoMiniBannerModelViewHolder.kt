/*
 * Binds one casino mini banner row: it shows the SVG icon and the caption, and on a tap it passes
 * the banner's actions to the callback that CasinoMiniBannersBinder supplies.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoMiniBannerHolderBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoMiniBannerModel
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class CasinoMiniBannerModelViewHolder(val binding: CasinoMiniBannerHolderBinding,
                                      private val onMiniBannerClick: (BannerActionsValues) -> Unit
) : BaseItemViewHolder<CasinoMiniBannerModel>(binding.root) {
    override fun bind(data: CasinoMiniBannerModel) = with(binding) {
        bannerIcon.loadSvg(data.getImageUrl())
        bannerCaption.text = data.caption

        // The listener reads actions from the bound data when the tap happens, so a banner whose
        // actions are null does nothing when tapped.
        rootLayout.setSafeOnClickListener {
            data.actions?.let {
                onMiniBannerClick(it)
            }
        }
    }

}
