/*
 * Supplies coupon title rows to a RecyclerView list. createViewHolder inflates the header item
 * layout and passes the four callbacks to a new PreLiveCouponViewHolder, and bindViewHolder hands
 * all drawing to that holder's bind. The two diff checks match rows by competition name and treat
 * a row as changed only when its delete flag or background changes. The layout resource id also
 * serves as the view type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.special_competition.StateLeague
import norbevel.novi.sportsbook.databinding.PreLiveCouponEventsFragmentHeaderRecyclerItemBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelItem

/**
 * The binder keeps no state beyond the callbacks, and every holder it creates gets the same lambda
 * instances, so taps on all rows reach the same handlers.
 */
class PreLiveCouponViewBinder(
    private val closeButtonClicked: (Pair<CouponTitleModelItem, StateLeague>) -> Unit,
    private val removeCompetition: (Int?) -> Unit,
    private val itemClicked: (Int?) -> Unit,
    private val loadRelatedAction: (Unit) -> Unit
) :
    BaseItemViewBinder<CouponTitleModelItem, PreLiveCouponViewHolder>(
        CouponTitleModelItem::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing the parent with attach set to false gives the view the parent's layout params,
        // while RecyclerView adds the view itself.
        val binding = PreLiveCouponEventsFragmentHeaderRecyclerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PreLiveCouponViewHolder(
            binding,
            closeButtonClicked,
            removeCompetition,
            itemClicked,
            loadRelatedAction
        )
    }

    override fun bindViewHolder(
        model: CouponTitleModelItem,
        viewHolder: PreLiveCouponViewHolder
    ) = viewHolder.bind(model)

    override fun areItemsTheSame(
        oldItem: CouponTitleModelItem,
        newItem: CouponTitleModelItem
    ): Boolean {
        // Rows whose competition strings are equal count as the same item, so DiffUtil can move or
        // update such a row instead of removing and re-adding it.
        return oldItem.competition == newItem.competition
    }

    override fun areContentsTheSame(
        oldItem: CouponTitleModelItem,
        newItem: CouponTitleModelItem
    ): Boolean {
        // Only these two fields are compared, so a change to the icon URL, country or text sizes
        // alone does not make the contents differ here.
        return oldItem.isStateToBeDeleted == newItem.isStateToBeDeleted &&
                oldItem.backgroundColor == newItem.backgroundColor
    }

    override fun getItemType(): Int = R.layout.pre_live_coupon_events_fragment_header_recycler_item
}
