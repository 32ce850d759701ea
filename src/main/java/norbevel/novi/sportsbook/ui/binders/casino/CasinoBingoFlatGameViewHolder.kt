/*
 * Binds a bingo game model into the flat card layout: caption, SVG background, card cost, prize,
 * bingo type label, jackpot and favourite visibility, player count and the bingo type icon. A
 * click passes game demo data to the callback. Unlike CasinoBingoGameViewHolder, this holder never
 * resizes the card. The time tag receives the whole model and follows the holder's attach state:
 * attach is called when the view is attached and onRecycle when it is detached, each after the
 * base class call.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoBingoGameFlatHolderBinding
import norbevel.novi.sportsbook.models.casino.models.BingoGameModel
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class CasinoBingoFlatGameViewHolder(
    val binding: CasinoBingoGameFlatHolderBinding,
    private val onGameClick: (GameDemoBottomSheetModel) -> Unit
) : BaseItemViewHolder<BingoGameModel>(binding.root) {
    override fun bind(data: BingoGameModel) {
        binding.title.text = data.caption
        binding.bgGameImage.loadSvg(data.formatImageUrl())
        binding.awardText.text = data.cardCost
        binding.awardTextPrice.text = data.prize
        // The label is whatever toString returns for the model's bingoType.
        binding.textOnImage.text = data.bingoType.toString()
        binding.jackPotLayout.visibility = data.jackPotVisibility
        binding.favouriteLayout.visibility = data.favouriteIconVisibility
        binding.jackPotAmountTxt.text = data.jackPotAmount

        binding.bingoExtraPropertyPeopleLayout.imageProperty.setImageResource(R.drawable.ic_bingo_people)
        binding.bingoExtraPropertyPeopleLayout.exclusiveTextTag.text = data.players

        binding.bingoExtraPropertyTimeLayout.imageProperty.setImageResource(R.drawable.ic_bingo_time)
        // A missing bingo image still calls loadSvg, with an empty string in place of the URL.
        binding.imgBingoTypeInLayout.loadSvg(data.bingoImage ?: "")
        binding.bingoExtraPropertyTimeLayout.exclusiveTextTag.bind(data)


        binding.root.setSafeOnClickListener {
            // The demo sheet data is built when the card is clicked, not when it is bound, from
            // the model bound here.
            onGameClick(data.getGameDemoBottomSheetData())
        }


    }

    override fun onDetach() {
        super.onDetach()
        binding.bingoExtraPropertyTimeLayout.exclusiveTextTag.onRecycle()
    }

    override fun onAttach() {
        super.onAttach()
        binding.bingoExtraPropertyTimeLayout.exclusiveTextTag.attach()
    }

}
