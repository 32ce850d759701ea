/*
 * Shows a list of filters whose look is set by one FilterType for the whole adapter, and tracks
 * the selected filter. The type picks a layout, and that layout id doubles as the view type.
 * onCreateViewHolder turns the id into a FilterViewHolder or, for image-only rows, a
 * FilterPreLiveViewHolder. Both holders get the selection and reselection callbacks and are bound
 * with the row item, the selected filter and the type.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.enums.FilterType
import norbevel.novi.sportsbook.ui.holders.FilterPreLiveViewHolder
import norbevel.novi.sportsbook.ui.holders.FilterViewHolder
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class FilterAdapter(val type: FilterType = FilterType.VERTICAL,
                    private val tabSelectedAction: (Filter) -> Unit, private val tabReSelectedAction: ((Filter) -> Unit)? = null) : AbstractAdapter() {
    /**
     * Read when rows are bound. Change it through updateSelectedFilter so that rows are redrawn.
     */
    var selectedFilter: Filter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            R.layout.holder_filter, R.layout.holder_filter_daily_coupon, R.layout.holder_filter_horizontal, R.layout.holder_filter_only_text -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                FilterViewHolder(view, tabSelectedAction, tabReSelectedAction)
            }
            R.layout.holder_filter_only_image -> {
                val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                FilterPreLiveViewHolder(view, tabSelectedAction, tabReSelectedAction)
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        // The image-only holder gets Filter.SOCCER when nothing is selected, so it always has a
        // filter to compare against. The text holder receives the null as is.
        when (holder) {
            is FilterViewHolder -> holder.bind(getItem(position) as LocalModel, selectedFilter, type)
            is FilterPreLiveViewHolder -> holder.bind(getItem(position) as LocalModel, selectedFilter
                    ?: Filter.SOCCER, type)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Every position returns the same layout. For example, HORIZONTAL gives
     * holder_filter_horizontal for every row.
     */
    override fun getItemViewType(position: Int) = when (type) {
        FilterType.DAILY_COUPON -> R.layout.holder_filter_daily_coupon
        FilterType.HORIZONTAL -> R.layout.holder_filter_horizontal
        FilterType.VERTICAL -> R.layout.holder_filter
        FilterType.ONLY_TEXT -> R.layout.holder_filter_only_text
        FilterType.ONLY_IMAGE -> R.layout.holder_filter_only_image
    }

    /**
     * Rebinds all rows, since any row may switch between selected and unselected.
     */
    fun updateSelectedFilter(selectedFilter: Filter?) {
        this.selectedFilter = selectedFilter
        notifyDataSetChanged()
    }

}
