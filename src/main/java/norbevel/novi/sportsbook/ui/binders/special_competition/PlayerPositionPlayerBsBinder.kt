/*
 * Turns PlainItemBsModel items into list rows. createViewHolder inflates the plain-item layout and
 * gives each holder the shared clickAction. bindViewHolder passes the model to the holder's bind,
 * and the comparison methods decide whether an item counts as the same item or as unchanged.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.SpecialCompetitionPlainItemBsHolderBinding
import norbevel.novi.sportsbook.models.special_competition.PlainItemBsModel

class PlayerPositionPlayerBsBinder(
    private val clickAction: (Int) -> Unit
) : BaseItemViewBinder<PlainItemBsModel, PlayerPositionPlayerBsViewHolder>(
    PlainItemBsModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent supplies layout params, but attach is false so the RecyclerView adds the view
        // itself.
        val binding =
            SpecialCompetitionPlainItemBsHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PlayerPositionPlayerBsViewHolder(binding, clickAction)
    }

    override fun bindViewHolder(
        model: PlainItemBsModel,
        viewHolder: PlayerPositionPlayerBsViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: PlainItemBsModel, newItem: PlainItemBsModel): Boolean {
        // Both items are declared PlainItemBsModel, so this is true unless their runtime classes
        // differ. Identity therefore rests on the class alone, and content changes are left to
        // areContentsTheSame.
        return if (newItem.javaClass == oldItem.javaClass)
            true
        else false
    }

    override fun areContentsTheSame(oldItem: PlainItemBsModel, newItem: PlainItemBsModel): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.special_competition_plain_item_bs_holder
    }
}
