/*
 * Supplies list rows for HorseInfoModel items. It inflates the redesigned bet layout and wraps it
 * in a HorseInfoViewHolder that holds the info-click callback. It then hands each model to that
 * holder's bind. For diffing, whole-model equality decides identity, and only the comments-toggle
 * flag decides content.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventBetRedesignBinding
import norbevel.novi.sportsbook.models.HorseInfoModel

class HorseEventBetInfoBinder(private val onInfoClick: (HorseInfoModel) -> Unit) :
    BaseItemViewBinder<HorseInfoModel, HorseInfoViewHolder>(HorseInfoModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false applies the parent's layout params, but RecyclerView
        // adds the view itself.
        val binding =
            HolderHorseEventBetRedesignBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // The callback is given to the holder once, at creation, not on each bind.
        return HorseInfoViewHolder(binding, onInfoClick)
    }

    override fun bindViewHolder(model: HorseInfoModel, viewHolder: HorseInfoViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: HorseInfoModel, newItem: HorseInfoModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: HorseInfoModel, newItem: HorseInfoModel): Boolean {
        return oldItem.isToggleCommentsEnable == newItem.isToggleCommentsEnable
    }

    override fun getItemType() = R.layout.holder_horse_event_bet_redesign
}
