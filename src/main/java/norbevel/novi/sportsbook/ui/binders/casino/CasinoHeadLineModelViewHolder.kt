/*
 * Fills a casino headline banner. bind loads the carousel image from the model's URL. A click
 * passes the model's banner action to casinoActionsConformer, which decides what the action does.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoHeadlineHolderBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoHeadLineModel
import norbevel.novi.sportsbook.utils.extensions.loadCasinoCarouselImage
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class CasinoHeadLineModelViewHolder(
    val binding: CasinoHeadlineHolderBinding,
    private val casinoActionsConformer: (bannerAction: BannerActionsValues) -> Unit
    ) : BaseItemViewHolder<CasinoHeadLineModel>(binding.root) {
    override fun bind(data: CasinoHeadLineModel) {
        binding.imageHeadline.loadCasinoCarouselImage(data.getImageUrl())

        binding.root.setSafeOnClickListener {
           // When the action is null, the click does nothing.
           data.action?.let { casinoActionsConformer.invoke(it) }
        }
    }
}
