/*
 * Binds OpenEmptyBetBinderModel rows and wires a click action into them. The callback given at
 * construction goes to every EmptyBetHolder this binder creates, while each model goes to the
 * holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenEmptyBinding

class EmptyBetBinder(private val onAllBetsButtonClick: () -> Unit) : BaseItemViewBinder<OpenEmptyBetBinderModel, EmptyBetHolder>(OpenEmptyBetBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsOpenEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The callback is passed when the holder is created, not at bind time, so every holder
        // from this binder gets the same function.
        return EmptyBetHolder(binding, onAllBetsButtonClick)
    }

    override fun bindViewHolder(model: OpenEmptyBetBinderModel, viewHolder: EmptyBetHolder) = viewHolder.bind(model)

    /**
     * Any two of these models count as one item; only equals separates old from new.
     */
    override fun areItemsTheSame(oldItem: OpenEmptyBetBinderModel, newItem: OpenEmptyBetBinderModel) = true

    override fun areContentsTheSame(oldItem: OpenEmptyBetBinderModel, newItem: OpenEmptyBetBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_user_bets_open_empty
}
