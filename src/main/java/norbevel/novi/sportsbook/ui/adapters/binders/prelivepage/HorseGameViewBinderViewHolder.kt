/*
 * Shows one race row: its start time, a runner count formatted into a string resource, and a
 * stream icon. Taps on the whole row report the bound model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseGameRedesignBinding
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class HorseGameViewBinderViewHolder(
    val binding: HolderHorseGameRedesignBinding,
    private val onItemViewClick: (HorseGameModel) -> Unit
) : BaseItemViewHolder<HorseGameModel>(binding.root) {

    override fun bind(data: HorseGameModel) {

        binding.horseGameTime.text = data.timeStr
        binding.counterRunners.text =
            context.resources.getString(R.string.horse_race_num_runners, data.numOfRunners.toString())

        // Null counts as no stream, so the icon is hidden and takes no space.
        binding.streamImage.visibility = if (data.isStreamAvailable == true) View.VISIBLE else View.GONE

        // The listener is set again on every bind, so a recycled row reports its current model.
        this.itemView.setSafeOnClickListener {
            onItemViewClick(data)
        }
    }
}
