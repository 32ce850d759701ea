/*
 * Fills a trending game card from a GameModelTrending. It differs from the top-10 card in three
 * ways: the width goes on the container but the height goes on the background image, a separate
 * icon is loaded, and an HTML-formatted trending title is rendered. Both the play button and the
 * whole card call onGameClick with the same bottom-sheet data, so either tap has the same effect.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import androidx.core.text.HtmlCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoGameTrendingHolderBinding
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.GameModelTrending
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.extensions.toggleView

class CasinoGameModelTrendingViewHolder(
    val binding: CasinoGameTrendingHolderBinding,
    private val onGameClick: (gameDemoBottomSheetModel: GameDemoBottomSheetModel) -> Unit
) : BaseItemViewHolder<GameModelTrending>(binding.root) {

    override fun bind(data: GameModelTrending) {
        with(binding) {
            // Without a size the card keeps its current size; the rest of the card is still bound.
            data.widthHeight?.let { (width, height) ->
                containerGame.setWidth(width.toFloat().dpToPx())
                // Only the image height is set here; the container height is never changed by
                // bind.
                bgGameImage.setHeight(height.toFloat().dpToPx())
            }
            bgGameImage.loadSvg(data.formatCoverImage())
            bgImageIcon.loadSvg(data.formatImageUrl())
            gameCaption.text = data.fetchCaption()

            // A null title becomes an empty string, so fromHtml always gets a non-null source.
            val trendingHTMLText = data.trendingNowTitle.orEmpty()
            // Legacy mode puts two newlines between block-level elements, and inline tags become
            // spans; for example, "<b>Hot</b>" shows a bold "Hot".
            trendingNowTitle.text = HtmlCompat.fromHtml(trendingHTMLText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            providerGameCaption.text  = data.providerCaption
            exclusiveLayoutView.exclusiveLayout.toggleView(data.exclusiveContainerVisibility())
            exclusiveLayoutView.exclusiveTextTag.toggleView(data.exclusiveTextTagVisibility())
            // The same callback is attached to both the button and the card root, so the button is
            // just a visible target for the same action.
            playButton.setSafeOnClickListener {
                onGameClick.invoke(data.getGameDemoBottomSheetData())
            }
            root.setSafeOnClickListener {
                onGameClick.invoke(data.getGameDemoBottomSheetData())
            }
        }

    }
}
