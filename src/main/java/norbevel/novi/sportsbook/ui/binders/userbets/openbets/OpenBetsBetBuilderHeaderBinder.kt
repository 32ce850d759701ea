/*
 * Connects EventBetBuilderBinderModel items to the bet builder header layout inside a binder-based
 * RecyclerView adapter. createViewHolder inflates the view binding and hands the two optional
 * callbacks to every OpenBetsBetBuilderHeaderViewHolder it creates. bindViewHolder passes all
 * display work to the holder's bind. The two diff checks treat rows with the same id as one bet
 * and rebind them only when the models are not equal.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserOpenBetBuilderUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel

class OpenBetsBetBuilderHeaderBinder(
    private val expandTapped: ((EventBetBuilderBinderModel) -> Unit)? = null,
    private val pinClick: ((Int) -> Unit)? = null
) : BaseItemViewBinder<EventBetBuilderBinderModel, OpenBetsBetBuilderHeaderViewHolder>(EventBetBuilderBinderModel::class.java) {


    /**
     * The layout resource id doubles as this binder's item type, so rows of this model are keyed
     * by this layout.
     */
    override fun getItemType(): Int = R.layout.holder_user_open_bet_builder_user_bets

    //creates the viewholder
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent is false because RecyclerView attaches the holder's view itself;
        // attaching it here as well would add it to the parent twice.
        val binder = HolderUserOpenBetBuilderUserBetsBinding.inflate(
            layoutInflater, parent, false
        )
        // Every holder gets the same callback instances, and either one may be null, in which case
        // that tap does nothing.
        return OpenBetsBetBuilderHeaderViewHolder(binder, expandTapped, pinClick)
    }

    override fun bindViewHolder(model: EventBetBuilderBinderModel, viewHolder: OpenBetsBetBuilderHeaderViewHolder) = viewHolder.bind(model)


    override fun areItemsTheSame(
        oldItem: EventBetBuilderBinderModel,
        newItem: EventBetBuilderBinderModel
    ): Boolean {
        // Identity uses only id, so a bet whose other fields changed counts as the same row and is
        // updated in place, not removed and reinserted.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: EventBetBuilderBinderModel,
        newItem: EventBetBuilderBinderModel
    ): Boolean {
        // Relies on the model's equals: any difference it detects causes a rebind.
        return oldItem == newItem
    }
}
