/*
 * Provides list rows for HorseCommentsVerdictModel. It inflates the comments and verdict layout
 * and builds a HorseCommentsVerdictModelViewHolder that receives both callbacks. It then forwards
 * each model to that holder's bind. For diffing, whole models are compared for identity and the
 * two flags for content.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseCommentsVerdictBinding

class HorseEventCommentsVerdictHeaderBinder(
    private val onCommentsToggleClick: (Boolean) -> Unit,
    private val onVerdictClicked: () -> Unit,
) : BaseItemViewBinder<HorseCommentsVerdictModel, HorseCommentsVerdictModelViewHolder>(
    HorseCommentsVerdictModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderHorseCommentsVerdictBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return HorseCommentsVerdictModelViewHolder(binding, onCommentsToggleClick, onVerdictClicked)
    }

    override fun bindViewHolder(
        model: HorseCommentsVerdictModel,
        viewHolder: HorseCommentsVerdictModelViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: HorseCommentsVerdictModel,
        newItem: HorseCommentsVerdictModel
    ): Boolean {
        // Data class equality compares both flags, so two models that differ in either flag are
        // treated as different items.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: HorseCommentsVerdictModel,
        newItem: HorseCommentsVerdictModel
    ): Boolean {
        // Null and false compare unequal here, even though the holder shows both as off.
        return oldItem.isToggleCommentsEnable == newItem.isToggleCommentsEnable &&
                oldItem.isVerdictEnable == newItem.isVerdictEnable
    }

    override fun getItemType() = R.layout.holder_horse_comments_verdict
}
