/*
 * Supplies the list adapter with the closed-bets title row. Its holder receives three callbacks: a
 * selected date range with an Int, a filter with a Boolean, and the model with a LeagueToggleState
 * for the arrow. createViewHolder inflates the layout and passes these callbacks on, binding is
 * delegated to the holder, and the layout id serves as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedTitleBinding
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView

import java.util.Date

class ClosedBetsTitleBinder(
    private val onDateSelected: (Pair<Pair<Date, Date>, Int>) -> Unit,
    private val filterActionCallBack: (Pair<OpenBetsFilterView.BetsFilter, Boolean>) -> Unit,
    private val arrowActionCallback: (Pair<ClosedBetsTitleBinderModel, LeagueToggleState>) -> Unit
) : BaseItemViewBinder<ClosedBetsTitleBinderModel, ClosedBetsTitleHolder>(
    ClosedBetsTitleBinderModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder takes the callbacks in arrow, date, filter order, which differs from this
        // class's constructor order.
        return ClosedBetsTitleHolder(
            HolderUserBetsClosedTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            arrowActionCallback,
            onDateSelected,
            filterActionCallBack
        )
    }

    override fun bindViewHolder(
        model: ClosedBetsTitleBinderModel,
        viewHolder: ClosedBetsTitleHolder
    ) = viewHolder.bind(model)

    /**
     * Items match by runtime class alone, so two title models of the same class are always treated
     * as the same row.
     */
    override fun areItemsTheSame(
        oldItem: ClosedBetsTitleBinderModel,
        newItem: ClosedBetsTitleBinderModel
    ) = oldItem::class.java == newItem::class.java

    /**
     * filterSelected is compared explicitly in addition to equals, so a change in the selected
     * filter always counts as changed content and the row is rebound.
     */
    override fun areContentsTheSame(
        oldItem: ClosedBetsTitleBinderModel,
        newItem: ClosedBetsTitleBinderModel
    ) = oldItem == newItem && oldItem.filterSelected == newItem.filterSelected

    override fun getItemType(): Int = R.layout.holder_user_bets_closed_title
}
