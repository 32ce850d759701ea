/*
 * Supplies the list adapter with closed-bets header rows. createViewHolder inflates the header
 * layout and gives each holder the expandTapped callback, and bindViewHolder passes the model
 * straight to the holder. The layout resource id also serves as the item's view type.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderClosedBetsHeaderBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel

class ClosedBetsHeaderBinder(
    private val expandTapped: (ClosedBetHeaderBinderModel) -> Unit
) :
    BaseItemViewBinder<ClosedBetHeaderBinderModel, CloseBetHeaderViewHolder>(
        ClosedBetHeaderBinderModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        return CloseBetHeaderViewHolder(
            HolderClosedBetsHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            expandTapped
        )
    }

    override fun bindViewHolder(
        model: ClosedBetHeaderBinderModel,
        viewHolder: CloseBetHeaderViewHolder
    ) = viewHolder.bind(model)

    override fun areContentsTheSame(
        oldItem: ClosedBetHeaderBinderModel,
        newItem: ClosedBetHeaderBinderModel
    ) = oldItem == newItem

    /**
     * Any two header models count as the same item, so a diff never removes and re-adds a header.
     * Changes are found only through the equality check in areContentsTheSame, which leads to a
     * rebind in place.
     */
    override fun areItemsTheSame(
        oldItem: ClosedBetHeaderBinderModel,
        newItem: ClosedBetHeaderBinderModel
    ) = true

    override fun getItemType(): Int = R.layout.holder_closed_bets_header
}
