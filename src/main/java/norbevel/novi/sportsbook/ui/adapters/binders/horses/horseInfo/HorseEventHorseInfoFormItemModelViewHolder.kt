/*
 * Fills one horse form row by copying the model's text fields into their views, building the
 * distance line from a format string.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventInfoFormItemBinding
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoFormItemModel

class HorseEventHorseInfoFormItemModelViewHolder(private val binding: HolderHorseEventInfoFormItemBinding) :
    BaseItemViewHolder<HorseEventHorseInfoFormItemModel>(itemView = binding.root) {
    override fun bind(data: HorseEventHorseInfoFormItemModel) {
        with(binding) {
            positionText.text = data.position
            caption.text = data.caption
            dateText.text = data.date
            jockeyName.text = data.jockeyName
            runnersText.text = data.runners
            // The three parts of description fill the three placeholders of the form description
            // string, in order. When description is null, all three arguments are null.
            distanceText.text = context.getString(
                R.string.horse_event_horse_details_info_form_description,
                data.description?.first,
                data.description?.second,
                data.description?.third
            )
            timeText.text = data.time

        }
    }

}
