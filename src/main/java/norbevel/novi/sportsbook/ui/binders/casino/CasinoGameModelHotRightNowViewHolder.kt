/*
 * Draws one "hot right now" game card. It sizes the card from the model and loads the background
 * and icon SVGs. It fills the provider and game captions and sets the favourite and exclusive
 * badges. Taps on the play button and on the whole card both go to onGameClick with the model's
 * demo bottom-sheet data. Sizing comes first and also gates the rest of bind.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoGameHotRighNowHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.GameModelHotRightNow
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.extensions.toggleView

class CasinoGameModelHotRightNowViewHolder(
    val binding: CasinoGameHotRighNowHolderBinding,
    private val onGameClick: (GameDemoBottomSheetModel) -> Unit
) : BaseItemViewHolder<GameModelHotRightNow>(binding.root) {

    override fun bind(data: GameModelHotRightNow) {
        // widthHeight holds dp values, with first as width and second as height. For example,
        // (140, 200) sets the card to 140 dp by 200 dp, converted to pixels by dpToPx. If
        // widthHeight is null, bind returns here and nothing below is bound.
        data.widthHeight?.let { cardSize ->
            binding.containerGame.setWidth(cardSize.first.toFloat().dpToPx())
            binding.containerGame.setHeight(cardSize.second.toFloat().dpToPx())
        } ?: return
        binding.bgGameImage.loadSvg(data.formatImageUrl())

        binding.providerGameCaption.text = data.fetchCaption()
        binding.gameCaption.text = data.hotRightNowCaption
        binding.icon.loadSvg(data.formatImageIcon())

        binding.favouriteLayout.visibility = data.favouriteIconVisibility
        binding.exclusiveLayoutView.exclusiveLayout.toggleView(data.exclusiveContainerVisibility())
        binding.exclusiveLayoutView.exclusiveTextTag.toggleView(data.exclusiveTextTagVisibility())

        // Both listeners build the bottom-sheet data when tapped, from the model bound last.
        binding.playButton.setSafeOnClickListener {
            onGameClick(data.getGameDemoBottomSheetData())
        }

        binding.root.setSafeOnClickListener {
            onGameClick(data.getGameDemoBottomSheetData())
        }
    }
}
