/*
 * Draws one themed game card. It sizes the card from the model, loads the background SVG, and sets
 * the favourite and exclusive badges. A tap anywhere on the card sends the model's demo
 * bottom-sheet data to onGameClick. Sizing runs first and also decides whether the rest of bind
 * runs.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoGameThemeHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.GameModelTheme
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.extensions.toggleView

class CasinoGameModelThemeViewHolder(
    val binding: CasinoGameThemeHolderBinding,
    private val onGameClick: (GameDemoBottomSheetModel) -> Unit
) :
    BaseItemViewHolder<GameModelTheme>(binding.root) {
    override fun bind(data: GameModelTheme) {
        // widthHeight gives width (first) and height (second) in dp. For example, (100, 150)
        // becomes 100 dp by 150 dp in pixels. A null value makes bind return before the image,
        // badges or listener are set.
        data.widthHeight?.let { cardSize ->
            binding.containerGame.setWidth(cardSize.first.toFloat().dpToPx())
            binding.containerGame.setHeight(cardSize.second.toFloat().dpToPx())
        } ?: return
        binding.bgGameImage.loadSvg(data.formatImageUrl())
        binding.favouriteLayout.visibility = data.favouriteIconVisibility

        binding.exclusiveLayoutView.exclusiveLayout.toggleView(data.exclusiveContainerVisibility())
        binding.exclusiveLayoutView.exclusiveTextTag.toggleView(data.exclusiveTextTagVisibility())

        // The listener is replaced on each bind, and the bottom-sheet data is built at tap time
        // from the current model.
        binding.root.setSafeOnClickListener {
            onGameClick(data.getGameDemoBottomSheetData())
        }
    }
}
