/*
 * Creates and binds group header rows for GroupedExpandCollapseBinderModel through view binding on
 * holder_grouped_expand_collapse. The one callback given at construction goes to every holder.
 * Each holder reports a pair of child ids and the group id when its header is tapped. Every pair
 * of models counts as the same item, and only equality of contents decides whether a row is
 * rebound.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGroupedExpandCollapseBinding
import norbevel.novi.sportsbook.models.local.prelive.GroupedExpandCollapseBinderModel

class GroupedExpandCollapseBinder(
    private val expandCollapseAction: (Pair<Set<Int>, Int>) -> Unit
) : BaseItemViewBinder<GroupedExpandCollapseBinderModel, GroupedExpandCollapseViewHolder>(
    GroupedExpandCollapseBinderModel::class.java
) {
    /**
     * The binding is inflated without attaching, since the RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GroupedExpandCollapseViewHolder(
            HolderGroupedExpandCollapseBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            expandCollapseAction = expandCollapseAction
        )
    }

    override fun bindViewHolder(
        model: GroupedExpandCollapseBinderModel,
        viewHolder: GroupedExpandCollapseViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Example: [A, B] becoming [B, A] compares A with B at position 0; their contents differ, so
     * the row is rebound in place instead of moved.
     */
    override fun areItemsTheSame(
        oldItem: GroupedExpandCollapseBinderModel,
        newItem: GroupedExpandCollapseBinderModel
    ): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: GroupedExpandCollapseBinderModel, newItem: GroupedExpandCollapseBinderModel): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout id serves as the item type. createViewHolder inflates the same layout through its
     * binding, so the two must stay in step.
     */
    override fun getItemType(): Int {
        return R.layout.holder_grouped_expand_collapse
    }
}
