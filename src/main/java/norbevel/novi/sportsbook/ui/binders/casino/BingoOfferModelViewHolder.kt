/*
 * Fills one bingo offer card from a BingoOfferModel: an optional size in dp, title, subtitle, the
 * right-hand image, background colour and transparency. A click hands the offer's banner action to
 * the optional callback supplied by BingoOffersBinder.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoBingoOfferHolderBinding
import norbevel.novi.sportsbook.models.casino.models.BingoOfferModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth

import androidx.core.content.ContextCompat
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class BingoOfferModelViewHolder(
    val binding: CasinoBingoOfferHolderBinding,
    private val onOfferClick: ((BannerActionsValues) -> Unit)?
) :
    BaseItemViewHolder<BingoOfferModel>(binding.root) {
    override fun bind(data: BingoOfferModel) {
        // Without widthHeight the card keeps its current size; the rest of the card is still
        // bound.
        data.widthHeight?.let { (width, height) ->
            binding.containerGame.setWidth(dpToPx(width.toFloat()))
            binding.containerGame.setHeight(dpToPx(height.toFloat()))
        }
        binding.title.text = data.title
        binding.subtitle.text = data.subtitle
        binding.imageRight.load(data.getImageUrl())
        // Falls back to the white colour resource when the model gives no colour.
        binding.containerGame.setCardBackgroundColor(data.backgroundColor ?: ContextCompat.getColor(binding.root.context, R.color.white))
        // Without an alpha the card is drawn fully opaque. This also clears a faded value left by
        // a previously bound model when the holder is reused.
        binding.containerGame.alpha = data.alpha ?: 1.0f
        // The listener reads data from this bind call, so a rebound holder reports the new model's
        // action.
        binding.root.setSafeOnClickListener {
            // A tap does nothing when the callback is null or the model has no action; the
            // labelled return leaves the listener before invoking anything.
            onOfferClick?.invoke(data.action ?: return@setSafeOnClickListener)
        }
    }
}
