/*
 * Supplies TooltipBinderModel rows in the holder_tooltip layout. bindViewHolder passes each model
 * to a TooltipBinderViewHolder. During list updates the tooltip text is the row's identity.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTooltipBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.TooltipBinderModel

class TooltipBinder : BaseItemViewBinder<TooltipBinderModel, TooltipBinderViewHolder>(TooltipBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderTooltipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TooltipBinderViewHolder(binding)
    }

    override fun bindViewHolder(model: TooltipBinderModel, viewHolder: TooltipBinderViewHolder) = viewHolder.bind(model)

    /**
     * Tooltips with equal text are the same row. Changing the text replaces the row rather than
     * rebinding it.
     */
    override fun areItemsTheSame(oldItem: TooltipBinderModel, newItem: TooltipBinderModel) = oldItem.text == newItem.text

    override fun areContentsTheSame(oldItem: TooltipBinderModel, newItem: TooltipBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_tooltip
}
