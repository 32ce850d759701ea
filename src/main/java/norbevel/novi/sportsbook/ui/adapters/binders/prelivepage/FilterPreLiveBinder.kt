/*
 * Connects FilterModel items to PreLiveMainFilterViewHolder rows inflated from holder_filter,
 * handing both tab callbacks to every holder it creates. Diffing treats any two filters as the
 * same item, and equality of contents decides whether a row is rebound.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterModel

class FilterPreLiveBinder(
    private val tabSelectedAction: ((FilterModel) -> Unit)?,
    private val tabReSelectedAction: ((FilterModel) -> Unit)? = null
) : BaseItemViewBinder<FilterModel, PreLiveMainFilterViewHolder>(FilterModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // itemType is the layout id from getItemType; passing false leaves attaching the row to
        // the RecyclerView.
        return PreLiveMainFilterViewHolder(
            LayoutInflater.from(parent.context).inflate(itemType, parent, false),
            tabSelectedAction = tabSelectedAction,
            tabReSelectedAction = tabReSelectedAction,
        )
    }

    override fun bindViewHolder(
        model: FilterModel,
        viewHolder: PreLiveMainFilterViewHolder
    ) {
        viewHolder.apply {
            bind(
                data = model
            )
        }
    }

    override fun areContentsTheSame(oldItem: FilterModel, newItem: FilterModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Returning true matches items by position only, so a reordered list shows up as content
     * changes rather than moves.
     */
    override fun areItemsTheSame(oldItem: FilterModel, newItem: FilterModel): Boolean {
        return true
    }

    override fun getItemType(): Int {
        return R.layout.holder_filter
    }
}
