/*
 * Binds one horse's forecast row: stall card, number, name, form figures, jockey image, optional
 * comments and two position buttons. bind fills the views through bindInfo, then attaches the
 * listeners. A position tap never changes this holder or its model. It passes positionClicked a
 * copied model with that position's selection flipped, plus that position's caption, so the new
 * state shows only after the caller binds again.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.view.View
import android.webkit.URLUtil
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventBetForecastBinding
import norbevel.novi.sportsbook.models.HorseInfoForecastModel
import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.utils.extensions.load
import novi.norbevel.library.sportsbook.SportsUtils

class HorseInfoForecastModelViewHolder(
    private val binding: HolderHorseEventBetForecastBinding,
    private val onInfoClick: (HorseInfoModel) -> Unit,
    private val positionClicked: (Pair<HorseInfoForecastModel, String>) -> Unit
) : BaseItemViewHolder<HorseInfoForecastModel>(binding.root) {

    /**
     * Listeners are set again on every bind, so each lambda captures the model bound last, even
     * after the holder is recycled for another row.
     */
    override fun bind(data: HorseInfoForecastModel) {
        bindInfo(data)
        binding.horseInfo.setOnClickListener {
            onInfoClick(data.infoModel)
        }
        binding.firstPosition.setOnClickListener {
            // Builds a new list instead of editing data: index 0 gets isSelected inverted (false
            // becomes true), and every other entry is a plain copy.
            val list = data.positionsList.mapIndexed { i, model ->
                when (i) {
                    0 -> model.copy(isSelected = !model.isSelected)
                    else -> model.copy()
                }
            }
            // The caption is read from the untouched list; copy changes only isSelected, so it
            // equals the toggled entry's caption.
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

    }


    private fun bindInfo(data: HorseInfoForecastModel) {
        // Both branches set text and visibility, so a recycled view never keeps an earlier horse's
        // stall; a null stall hides the card.
        data.infoModel.eventHorseModel?.stall?.let {
            binding.horseBetStallCard.text = it.toString()
            binding.horseBetStallCard.visibility = View.VISIBLE

        } ?: run {
            binding.horseBetStallCard.text = ""
            binding.horseBetStallCard.visibility = View.GONE
        }
        // A missing horse number is shown as "(-)".
        val number = data.infoModel.eventHorseModel?.horseNumber ?: "-"
        binding.horseBetHorseNumberTxt.text = "($number)"

        binding.horseBetHorseNameTxt.text = data.infoModel.eventHorseModel?.horseName
        binding.horseFormFiguresTxt.text = data.infoModel.eventHorseModel?.horseFormFigures

        // positionsList must hold at least two entries, or indexing throws
        // IndexOutOfBoundsException.
        binding.firstPosition.bind(data.positionsList[0])
        binding.secondPosition.bind(data.positionsList[1])
        // A missing filename goes in as an empty string; whenever the result fails
        // URLUtil.isValidUrl, the placeholder drawable loads instead.
        val imageUrl = SportsUtils.getHorseImageUrl(data.infoModel.eventHorseModel?.jockeyImageFilename ?: "")

        if (URLUtil.isValidUrl(imageUrl)) {
            binding.horseBetImg.load(imageUrl)
        } else {
            binding.horseBetImg.load(R.drawable.ic_horse_no_img)
        }
        binding.commentsText.text = data.infoModel.eventHorseModel?.comment
        // The nullable flag is compared with true, so null and false both hide the comments block.
        binding.commentsRelativeLayout.visibility = if (data.infoModel.isToggleCommentsEnable == true) View.VISIBLE else View.GONE

    }

    private fun callActionToSelect(data: HorseInfoForecastModel, caption: String) {
        positionClicked(Pair(data, caption))
    }
}
