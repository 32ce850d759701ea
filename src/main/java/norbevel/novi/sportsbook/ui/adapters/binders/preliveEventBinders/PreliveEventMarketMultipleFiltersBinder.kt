/*
 * Supplies the list row that shows a model's market filter list, its bet builder switch and its
 * expand/collapse arrow. The three callbacks passed in here go unchanged into every view holder
 * this binder creates, so each row reports arrow toggles, filter clicks and switch changes through
 * the same functions. The model type is registered with the base binder so the list can route
 * EventFiltersTabViewModel items to this binder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPreliveEventFiltersBinding
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

class PreliveEventMarketMultipleFiltersBinder(
    private val expandCollapseCallback: (LeagueToggleState) -> Unit,
    private val onMarketFilterClick: (MarketFilterViewModel) -> Unit,
    private val onToggle: (Boolean) -> Unit
) : BaseItemViewBinder<EventFiltersTabViewModel, PreliveEventMarketMultipleFiltersViewHolder>(EventFiltersTabViewModel::class.java) {
    /**
     * Each holder gets its own inflated binding, unattached to the parent, together with the
     * shared callbacks.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderPreliveEventFiltersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreliveEventMarketMultipleFiltersViewHolder(binding, expandCollapseCallback, onMarketFilterClick, onToggle)
    }

    override fun getItemType(): Int = R.layout.holder_prelive_event_filters

    /**
     * Matching on the runtime class alone treats any two models of the same class as one item, so
     * a new model updates the existing row in place instead of replacing it.
     */
    override fun areItemsTheSame(oldItem: EventFiltersTabViewModel, newItem: EventFiltersTabViewModel): Boolean {
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItem: EventFiltersTabViewModel, newItem: EventFiltersTabViewModel): Boolean {
        // Whether the row rebinds depends entirely on the model's equals.
        return oldItem == newItem
    }
    override fun bindViewHolder(model: EventFiltersTabViewModel, viewHolder: PreliveEventMarketMultipleFiltersViewHolder) {
        viewHolder.bind(model)
    }
}
