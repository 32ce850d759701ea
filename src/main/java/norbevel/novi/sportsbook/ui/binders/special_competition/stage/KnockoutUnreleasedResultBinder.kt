/*
 * Shows a KnockoutUnreleasedResultBinderModel in a row inflated from
 * knockout_unreleased_result_holder, and KnockoutUnreleasedResultViewHolder does the binding.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition.stage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.KnockoutUnreleasedResultHolderBinding
import norbevel.novi.sportsbook.models.special_competition.stage.KnockoutUnreleasedResultBinderModel

class KnockoutUnreleasedResultBinder : BaseItemViewBinder<KnockoutUnreleasedResultBinderModel, KnockoutUnreleasedResultViewHolder>(KnockoutUnreleasedResultBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = KnockoutUnreleasedResultHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A new holder is built around each inflated binding. bindViewHolder later reuses it for
        // other models of this type.
        return KnockoutUnreleasedResultViewHolder(binding)
    }

    override fun bindViewHolder(model: KnockoutUnreleasedResultBinderModel, viewHolder: KnockoutUnreleasedResultViewHolder) = viewHolder.bind(model)

    /**
     * Both checks rely on equals. An edited model is therefore never rebound in place: its old row
     * is removed and a new one inserted.
     */
    override fun areItemsTheSame(oldItem: KnockoutUnreleasedResultBinderModel, newItem: KnockoutUnreleasedResultBinderModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: KnockoutUnreleasedResultBinderModel, newItem: KnockoutUnreleasedResultBinderModel) = oldItem == newItem

    /**
     * The layout resource id identifies this row type to the list and must differ from the ids of
     * other binders.
     */
    override fun getItemType() = R.layout.knockout_unreleased_result_holder
}
