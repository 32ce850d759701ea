/*
 * Supplies the filter tab rows for the daily coupon. It inflates the holder_filter layout as a
 * plain view and passes the selected and reselected tab callbacks to each holder. The reselected
 * callback defaults to null when none is given.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterModel

class FilterDailyCouponBinder(
    private val tabSelectedAction: ((FilterModel) -> Unit)?,
    private val tabReSelectedAction: ((FilterModel) -> Unit)? = null
) : BaseItemViewBinder<FilterModel, FilterDailyCouponViewHolder>(FilterModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FilterDailyCouponViewHolder(
            LayoutInflater.from(parent.context).inflate(itemType, parent, false),
            tabSelectedAction,
            tabReSelectedAction

        )


    override fun bindViewHolder(model: FilterModel, viewHolder: FilterDailyCouponViewHolder) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(oldItem: FilterModel, newItem: FilterModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: FilterModel, newItem: FilterModel): Boolean {
        // Any two rows count as the same item, so a changed FilterModel is reported as a content
        // change and rebound rather than removed and reinserted.
        return true
    }

    override fun getItemType(): Int {
        return R.layout.holder_filter
    }
}
