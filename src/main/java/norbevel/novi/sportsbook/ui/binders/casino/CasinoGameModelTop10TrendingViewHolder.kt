/*
 * Fills a top-10 trending casino game card from a Top10TreadingGameModel. bind sets the card size
 * when the model has one, loads the cover image, sets the captions and rank number, and shows or
 * hides the exclusive layers. Every value comes from the model, and bind sets each one again, so a
 * recycled holder keeps nothing from its last item. A click turns the same model into a
 * GameDemoBottomSheetModel and passes it to onGameClick, which the owner of the holder supplies.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoTopTrendingHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.Top10TreadingGameModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.extensions.toggleView

class CasinoGameModelTop10TrendingViewHolder(
    val binding: CasinoTopTrendingHolderBinding,
    private val onGameClick: (gameDemoBottomSheetModel: GameDemoBottomSheetModel) -> Unit
) : BaseItemViewHolder<Top10TreadingGameModel>(binding.root) {
    override fun bind(data: Top10TreadingGameModel) {
        with(binding) {
            // Without a size the card keeps its current size; the rest of the card is still bound.
            data.widthHeight?.let { (width, height) ->
                //Item Holder root Size
                containerGame.setWidth(width.toFloat().dpToPx())
                containerGame.setHeight(height.toFloat().dpToPx())
            }
            //Holder BackGround Image
            bgGameImage.loadSvg(data.formatCoverImage().orEmpty())
            //Caption View
            countView.includeFontPadding = false
            //Top Layer Container
            exclusiveLayoutView.exclusiveLayout.toggleView(data.exclusiveContainerVisibility())
            exclusiveLayoutView.exclusiveTextTag.toggleView(data.exclusiveTextTagVisibility())
            //Bottom Layer Container
            gameCaption.text = data.fetchCaption()
            providerGameCaption.text  = data.providerCaption
            // The index is shown exactly as stored, so index 3 shows "3"; any offset has to be
            // applied in the model.
            countView.text = data.index.toString()
            //ClickListeners
            root.setSafeOnClickListener {
                // The model is captured when bind runs and converted only on click, so each click
                // uses the item bound most recently.
                onGameClick.invoke(data.getGameDemoBottomSheetData())
            }
        }
    }
}
