/*
 * Fills a standard casino game card from a GameModel. There is an early path: when
 * shouldHideFirstGame is set, the start and end margins are zeroed, the container is hidden, and
 * nothing else is bound. Otherwise the container is shown again, sized, and given its image,
 * captions, favourite visibility and exclusive layers. The click listener opens the demo sheet.
 * Last, the captions are hidden for a provider-of-the-week item.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoGameHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.GameModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.extensions.toggleView

class CasinoGameModelViewHolder(
    val binding: CasinoGameHolderBinding,
    private val onGameClick: (gameDemoBottomSheetModel: GameDemoBottomSheetModel) -> Unit
) : BaseItemViewHolder<GameModel>(binding.root) {

    override fun bind(data: GameModel) {

        with(binding) {
            // The early return skips every later step, including setting the click listener and
            // the captions.
            if (data.shouldHideFirstGame) {
                root.setMargins(start = 0f, end = 0f)
                containerGame.toggleView(false)
                return
            }
            // The container has to be made visible again, because a recycled holder may last have
            // bound a hidden first game.
            containerGame.toggleView(true)
            // Without widthHeight the card keeps its current size; the rest of the card is still
            // bound.
            data.widthHeight?.let {
                val(width,height) = it
                containerGame.setWidth(width.toFloat().dpToPx())
                containerGame.setHeight(height.toFloat().dpToPx())
            }

            // This card loads formatImageUrl, not the cover image that the trending cards use.
            bgGameImage.loadSvg(data.formatImageUrl())

            gameCaption.text = data.fetchCaption()
            providerGameCaption.text  = data.providerCaption
            // favouriteIconVisibility is assigned directly as a View visibility value, unlike the
            // boolean toggles.
            favouriteLayout.visibility = data.favouriteIconVisibility

            exclusiveLayoutView.exclusiveLayout.toggleView(data.exclusiveContainerVisibility())
            exclusiveLayoutView.exclusiveTextTag.toggleView(data.exclusiveTextTagVisibility())

            root.setSafeOnClickListener {
                onGameClick.invoke(data.getGameDemoBottomSheetData())
            }

            // Captions are hidden for a provider-of-the-week item and shown for any other, since
            // a recycled holder may have bound a provider-of-the-week item before.
            gameCaption.toggleView(!data.isProviderOFTheWeek)
            providerGameCaption.toggleView(!data.isProviderOFTheWeek)
        }


    }
}
