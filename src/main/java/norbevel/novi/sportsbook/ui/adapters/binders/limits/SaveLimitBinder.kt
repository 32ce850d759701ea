/*
 * Supplies the save-limit button row. It inflates the button layout, builds a
 * SaveLimitItemViewHolder carrying the submit callback, and binds SaveLimitViewModel items to that
 * holder. The layout id serves as the item type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.SaveLimitButtonBinding
import norbevel.novi.sportsbook.ui.viewmodels.limits.SaveLimitViewModel

/**
 * The callback takes Unit, so it carries no data, and it is passed unchanged to each holder this
 * binder creates.
 */
class SaveLimitBinder(
    private val submitTappedCallBack: (Unit) -> Unit
): BaseItemViewBinder<SaveLimitViewModel, SaveLimitItemViewHolder>(
    SaveLimitViewModel::class.java
)
{
    override fun getItemType(): Int = R.layout.save_limit_button

    override fun bindViewHolder(model: SaveLimitViewModel, viewHolder: SaveLimitItemViewHolder
    ) = viewHolder.bind(model)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SaveLimitButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SaveLimitItemViewHolder(binding,submitTappedCallBack)
    }

    /**
     * Items match by model equality, but the next method always reports their contents as
     * differing.
     */
    override fun areItemsTheSame(oldItem: SaveLimitViewModel, newItem: SaveLimitViewModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: SaveLimitViewModel,
        newItem: SaveLimitViewModel
    ): Boolean {
        return false
    }
}
