/*
 * Binds a bingo game model into the standard card layout used by BingoGamesBinder. It first
 * resizes the card when the model carries a width and height in dp. It then fills jackpot and
 * favourite visibility, caption, SVG background, cost, prize, type label, player count, type icon
 * and the time tag. Clicking the card builds GameDemoBottomSheetModel data from the bound model
 * and passes it to the callback. The time tag gets the whole model in bind; attach is called on it
 * when the holder is attached and onRecycle when it is detached.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoBingoGameHolderBinding
import norbevel.novi.sportsbook.models.casino.models.BingoGameModel
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth

class CasinoBingoGameViewHolder(
    val binding: CasinoBingoGameHolderBinding,
    private val onGameClick: (GameDemoBottomSheetModel) -> Unit
) : BaseItemViewHolder<BingoGameModel>(binding.root) {
    override fun bind(data: BingoGameModel) {
        // Without widthHeight the card keeps its current size; the rest of the card is still
        // bound.
        data.widthHeight?.let { (width, height) ->
            binding.containerGame.setWidth(dpToPx(width.toFloat()))
            binding.containerGame.setHeight(dpToPx(height.toFloat()))
        }
        // The model supplies these as ready View visibility values, so no mapping is done here.
        binding.jackPotLayout.visibility = data.jackPotVisibility
        binding.favouriteLayout.visibility = data.favouriteIconVisibility
        binding.jackPotAmountTxt.text = data.jackPotAmount
        binding.title.text = data.caption
        binding.bgGameImage.loadSvg(data.formatImageUrl())
        binding.awardText.text = data.cardCost
        binding.awardTextPrice.text = data.prize
        binding.textOnImage.text = data.bingoType.toString()
        binding.bingoExtraPropertyPeopleLayout.imageProperty.setImageResource(R.drawable.ic_bingo_people)
        // The people tag receives plain text from data.players, while the time tag below is handed
        // the whole model.
        binding.bingoExtraPropertyPeopleLayout.exclusiveTextTag.text = data.players

        binding.bingoExtraPropertyTimeLayout.imageProperty.setImageResource(R.drawable.ic_bingo_time)
        // A null bingoImage still triggers loadSvg, with an empty string.
        binding.imgBingoTypeInLayout.loadSvg(data.bingoImage ?: "")
        // The time tag reads what it needs from the model itself. It must be bound here before
        // onAttach calls attach on it.
        binding.bingoExtraPropertyTimeLayout.exclusiveTextTag.bind(data)
        binding.root.setSafeOnClickListener {
            onGameClick(data.getGameDemoBottomSheetData())
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The base class runs its detach handling first; then the time tag is released. This pairs
        // with attach in onAttach.
        binding.bingoExtraPropertyTimeLayout.exclusiveTextTag.onRecycle()
    }

    override fun onAttach() {
        super.onAttach()
        binding.bingoExtraPropertyTimeLayout.exclusiveTextTag.attach()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }
}
