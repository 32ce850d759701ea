/*
 * Supplies the row that holds the whole popular filter section: it inflates the grid layout, hands
 * popularAction to PreLivePopularFilterViewHolder so that taps on items reach the caller, and
 * binds a PreLivePopularFilterModel to that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.PreLivePopularFilterModel

class PopularFilterViewBinder(
    private val popularAction: (FilterItemModelPopular) -> Unit
) :
    BaseItemViewBinder<PreLivePopularFilterModel, PreLivePopularFilterViewHolder>(
        PreLivePopularFilterModel::class.java,
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout to inflate is read from itemType, so changing getItemType below also changes
        // which view is built.
        val view = LayoutInflater.from(parent.context).inflate(itemType, parent, false)
        return PreLivePopularFilterViewHolder(view, popularAction)
    }

    override fun getItemType(): Int {
        return R.layout.holder_v2_grid
    }

    override fun bindViewHolder(
        model: PreLivePopularFilterModel,
        viewHolder: PreLivePopularFilterViewHolder
    ) = viewHolder.bind(model)


    override fun areContentsTheSame(
        oldItem: PreLivePopularFilterModel,
        newItem: PreLivePopularFilterModel
    ): Boolean {
        // Equality of the whole model decides whether the section is rebound, so any change in its
        // contents redraws it.
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: PreLivePopularFilterModel,
        newItem: PreLivePopularFilterModel
    ): Boolean = true

}
