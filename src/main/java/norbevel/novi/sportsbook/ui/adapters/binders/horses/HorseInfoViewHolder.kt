/*
 * Fills one horse row from a HorseInfoModel: stall badge, number, name, form figures, jockey
 * image, odds view and an optional comments panel. The odds view gets a new
 * PreliveHorseOddViewModel built from the model's bet info on each bind. Tapping the info area
 * hands the bound model to the onInfoClick callback passed in by the creator.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.webkit.URLUtil
import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventBetRedesignBinding
import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.ui.views.PreliveHorseOddViewModel
import norbevel.novi.sportsbook.utils.extensions.load
import novi.norbevel.library.sportsbook.SportsUtils

class HorseInfoViewHolder(
    private val binding: HolderHorseEventBetRedesignBinding,
    private val onInfoClick: (HorseInfoModel) -> Unit
) : BaseItemViewHolder<HorseInfoModel>(binding.root) {
    override fun bind(data: HorseInfoModel) {
        // Both branches set the text and the visibility, so a recycled view never keeps the
        // previous horse's stall.
        data.eventHorseModel?.stall?.let {
            binding.horseBetStallCard.text = it.toString()
            binding.horseBetStallCard.isVisible = true
        } ?: run {
            binding.horseBetStallCard.text = ""
            binding.horseBetStallCard.isVisible = false
        }

        binding.horseBetHorseNumberTxt.text= "(${data.eventHorseModel?.horseNumber})"
        binding.horseBetHorseNameTxt.text= data.eventHorseModel?.horseName
        binding.horseFormFiguresTxt.text= data.eventHorseModel?.horseFormFigures
        // A missing filename becomes an empty string before the URL is built. If the result fails
        // URLUtil.isValidUrl, the placeholder drawable is loaded instead.
        val horseImageUrl = SportsUtils.getHorseImageUrl(data.eventHorseModel?.jockeyImageFilename.orEmpty())
        binding.horseBetImg.apply {
            if (URLUtil.isValidUrl(horseImageUrl)) {
                load(horseImageUrl)
            } else {
                load(R.drawable.ic_horse_no_img)
            }
        }

        binding.horseBetOddView.bind(PreliveHorseOddViewModel(data.betInfo))
        binding.commentsText.text = data.eventHorseModel?.comment
        // Only an explicit true shows the comments panel; false and null both hide it.
        binding.commentsRelativeLayout.isVisible = data.isToggleCommentsEnable == true
        binding.horseInfo.setOnClickListener {
            onInfoClick(data)
        }
    }
}
