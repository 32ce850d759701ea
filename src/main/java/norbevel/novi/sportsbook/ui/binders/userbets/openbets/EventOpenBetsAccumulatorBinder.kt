/*
 * Plugs event accumulator rows into a binder-based RecyclerView adapter. The binder creates
 * holders from an inflated layout, handing them the expand and pin callbacks and the shared view
 * model, and forwards each model to the holder's bind. Id equality tells the list diff which rows
 * are the same item, and full model equality tells it whether a row must be rebound.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventAcumulatorUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorViewModel

class EventOpenBetsAccumulatorBinder(
    private val expandTapped: ((EventAccumulatorBinderModel) -> Unit)? = null,
    private val pinClick: ((Int) -> Unit)? = null,
    private val eventAccumulatorViewModel: EventAccumulatorViewModel,

    ) : BaseItemViewBinder<EventAccumulatorBinderModel, EventOpenBetsAccumulatorViewHolder>(EventAccumulatorBinderModel::class.java) {

    /**
     * The holder is inflated with attachToParent false because the RecyclerView adds the view
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = EventOpenBetsAccumulatorViewHolder(
        HolderEventAcumulatorUserBetsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        expandTapped,
        pinClick,
        eventAccumulatorViewModel

    )

    override fun bindViewHolder(model: EventAccumulatorBinderModel, viewHolder: EventOpenBetsAccumulatorViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: EventAccumulatorBinderModel, newItem: EventAccumulatorBinderModel): Boolean {
        return oldItem.id == newItem.id

    }


    /**
     * Relies on the model's equals, so any differing field triggers a rebind.
     */
    override fun areContentsTheSame(
        oldItem: EventAccumulatorBinderModel,
        newItem: EventAccumulatorBinderModel
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout id doubles as the view type that tells this binder's rows apart from other row
     * kinds.
     */
    override fun getItemType(): Int = R.layout.holder_event_acumulator_user_bets

}
