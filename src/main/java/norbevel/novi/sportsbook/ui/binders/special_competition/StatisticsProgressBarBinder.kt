/*
 * Binds a whole StatisticsProgressBarModelList as a single row inflated from
 * euro_composable_holder, and StatisticsProgressBarViewHolder draws it.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.EuroComposableHolderBinding
import norbevel.novi.sportsbook.models.special_competition.StatisticsProgressBarModelList

class StatisticsProgressBarBinder : BaseItemViewBinder<StatisticsProgressBarModelList, StatisticsProgressBarViewHolder>(StatisticsProgressBarModelList::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = EuroComposableHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatisticsProgressBarViewHolder(binding)
    }

    override fun bindViewHolder(model: StatisticsProgressBarModelList, viewHolder: StatisticsProgressBarViewHolder) = viewHolder.bind(model)

    /**
     * Always true, so the list model is treated as one fixed row. A new list never produces a
     * remove and insert, only a rebind when areContentsTheSame reports a difference.
     */
    override fun areItemsTheSame(oldItem: StatisticsProgressBarModelList, newItem: StatisticsProgressBarModelList) = true

    /**
     * Whether changed entries are detected depends on how the list model implements equals.
     */
    override fun areContentsTheSame(oldItem: StatisticsProgressBarModelList, newItem: StatisticsProgressBarModelList) = oldItem == newItem

    override fun getItemType() = R.layout.euro_composable_holder
}
