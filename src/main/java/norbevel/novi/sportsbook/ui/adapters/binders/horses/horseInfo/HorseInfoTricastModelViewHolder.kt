/*
 * Binds one horse's tricast row: stall card, number, name, form figures, jockey image, optional
 * comments and three position buttons. bind first fills the views through bindInfo, then attaches
 * one listener per position. Each listener leaves the bound model as it is. It sends
 * positionClicked a copy whose list differs only in the tapped position's isSelected, with that
 * position's caption. The buttons redraw only when the caller binds the new model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.view.View
import android.webkit.URLUtil
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventBetTricastBinding
import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.models.HorseInfoTricastModel
import norbevel.novi.sportsbook.utils.extensions.load
import novi.norbevel.library.sportsbook.SportsUtils

class HorseInfoTricastModelViewHolder(
    private val binding: HolderHorseEventBetTricastBinding,
    private val onInfoClick: (HorseInfoModel) -> Unit,
    private val positionClicked: (Pair<HorseInfoTricastModel, String>) -> Unit
) : BaseItemViewHolder<HorseInfoTricastModel>(binding.root) {

    /**
     * Listeners are replaced on each bind, so a recycled holder reports clicks against the model
     * it now shows, not an earlier row's.
     */
    override fun bind(data: HorseInfoTricastModel) {
        bindInfo(data)
        binding.horseInfo.setOnClickListener {
            onInfoClick(data.infoModel)
        }
        binding.firstPosition.setOnClickListener {
            // Index 0 has its selection inverted (false becomes true); indexes 1 and 2 are copied
            // unchanged.
            val list = data.positionsList.mapIndexed { i, model ->
                when (i) {
                    0 -> model.copy(isSelected = !model.isSelected)
                    else -> model.copy()
                }
            }
            callActionToSelect(data.copy(positionsList = list), data.positionsList[0].caption)
        }
        binding.secondPosition.setOnClickListener {
            val list = data.positionsList.mapIndexed { i, model ->
                when (i) {
                    1 -> model.copy(isSelected = !model.isSelected)
                    else -> model.copy()
                }
            }
            callActionToSelect(data.copy(positionsList = list), data.positionsList[1].caption)
        }
        binding.thirdPosition.setOnClickListener {

            // Same rule for the third button: only index 2 flips (true becomes false), while
            // indexes 0 and 1 carry over as copies.
            val list = data.positionsList.mapIndexed { i, model ->
                when (i) {
                    2 -> model.copy(isSelected = !model.isSelected)
                    else -> model.copy()
                }
            }
            // The caption comes from the original list; since copy alters only isSelected, it
            // matches the toggled entry.
            callActionToSelect(data.copy(positionsList = list), data.positionsList[2].caption)
        }
    }

    private fun bindInfo(data: HorseInfoTricastModel) {
        // Text and visibility are set in both branches, so no stale stall number survives
        // recycling; a null stall hides the card.
        data.infoModel.eventHorseModel?.stall?.let {
            binding.horseBetStallCard.text = it.toString()
            binding.horseBetStallCard.visibility = View.VISIBLE

        } ?: run {
            binding.horseBetStallCard.text = ""
            binding.horseBetStallCard.visibility = View.GONE
        }
        // A null horse number is shown as "(-)".
        val number = data.infoModel.eventHorseModel?.horseNumber ?: "-"
        binding.horseBetHorseNumberTxt.text = "($number)"
        binding.horseBetHorseNameTxt.text = data.infoModel.eventHorseModel?.horseName

        binding.horseFormFiguresTxt.text = data.infoModel.eventHorseModel?.horseFormFigures

        // positionsList needs at least three entries here; a shorter list throws
        // IndexOutOfBoundsException.
        binding.firstPosition.bind(data.positionsList[0])
        binding.secondPosition.bind(data.positionsList[1])
        binding.thirdPosition.bind(data.positionsList[2])
        // An absent filename becomes an empty string; any URL that fails URLUtil.isValidUrl falls
        // back to the placeholder drawable.
        val imageUrl = SportsUtils.getHorseImageUrl(data.infoModel.eventHorseModel?.jockeyImageFilename ?: "")

        if (URLUtil.isValidUrl(imageUrl)) {
            binding.horseBetImg.load(imageUrl)
        } else {
            binding.horseBetImg.load(R.drawable.ic_horse_no_img)
        }

        binding.commentsText.text = data.infoModel.eventHorseModel?.comment
        // Only an exact true shows the comments block; null and false hide it.
        binding.commentsRelativeLayout.visibility = if (data.infoModel.isToggleCommentsEnable == true) View.VISIBLE else View.GONE
    }

    private fun callActionToSelect(data: HorseInfoTricastModel, caption: String) {
        positionClicked(Pair(data, caption))
    }
}
