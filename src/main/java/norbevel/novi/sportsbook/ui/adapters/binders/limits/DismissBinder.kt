/*
 * Supplies the dismiss row for a binder-based list. It inflates the dismiss layout, wraps it in a
 * DismissItemViewHolder that carries the dismiss callback, and binds DismissViewModel items to
 * that holder. The layout id also serves as the item type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.DismissLimitsBinding
import norbevel.novi.sportsbook.ui.viewmodels.limits.DismissViewModel

/**
 * The one callback given here is passed to every holder this binder creates, so taps on any
 * dismiss row reach the same receiver.
 */
class DismissBinder(
    private val dismissCallBack: (isDismissed: Boolean) -> Unit
): BaseItemViewBinder<DismissViewModel, DismissItemViewHolder>(
    DismissViewModel::class.java
)
{
    override fun getItemType(): Int =  R.layout.dismiss_limits

    override fun bindViewHolder(model: DismissViewModel, viewHolder: DismissItemViewHolder) =
        viewHolder.bind(model)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DismissLimitsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DismissItemViewHolder(binding, dismissCallBack)
    }

    /**
     * Returns true for any pair, and areContentsTheSame does too, so any two dismiss models count
     * as the same item with unchanged contents.
     */
    override fun areItemsTheSame(oldItem: DismissViewModel, newItem: DismissViewModel): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: DismissViewModel, newItem: DismissViewModel): Boolean {
        return true
    }
}
