/*
 * Shows horse form rows: each HorseEventHorseInfoFormItemModel gets
 * holder_horse_event_info_form_item's binding inside HorseEventHorseInfoFormItemModelViewHolder,
 * which draws it in bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventInfoFormItemBinding
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoFormItemModel

class HorseEventHorseInfoFormItemBinder : BaseItemViewBinder<HorseEventHorseInfoFormItemModel, HorseEventHorseInfoFormItemModelViewHolder>(HorseEventHorseInfoFormItemModel::class.java) {

    /**
     * The binding is inflated against the parent but not attached, because the list attaches the
     * row.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHorseEventInfoFormItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HorseEventHorseInfoFormItemModelViewHolder(binding)
    }

    override fun bindViewHolder(model: HorseEventHorseInfoFormItemModel, viewHolder: HorseEventHorseInfoFormItemModelViewHolder) = viewHolder.bind(model)

    /**
     * Both date and caption must match. For example, two form entries on the same date with
     * different captions are separate rows, while the same date and caption with other changes is
     * one row rebound through equals.
     */
    override fun areItemsTheSame(oldItem: HorseEventHorseInfoFormItemModel, newItem: HorseEventHorseInfoFormItemModel) = oldItem.date == newItem.date && oldItem.caption == newItem.caption

    override fun areContentsTheSame(oldItem: HorseEventHorseInfoFormItemModel, newItem: HorseEventHorseInfoFormItemModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_horse_event_info_form_item
}
