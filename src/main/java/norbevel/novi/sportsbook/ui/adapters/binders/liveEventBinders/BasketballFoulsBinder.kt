/*
 * Draws basketball foul rows: BasketballFoulsModel items get basketball_foul_holder's binding
 * inside BasketballViewHolder, which shows each model in bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BasketballFoulHolderBinding
import norbevel.novi.sportsbook.models.BasketballFoulsModel

class BasketballFoulsBinder : BaseItemViewBinder<BasketballFoulsModel, BasketballViewHolder>(BasketballFoulsModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BasketballFoulHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BasketballViewHolder(binding)
    }

    override fun bindViewHolder(model: BasketballFoulsModel, viewHolder: BasketballViewHolder) = viewHolder.bind(model)

    /**
     * Because identity is equals, any change to the model makes it a new item, so its row is
     * replaced rather than rebound, while equal models leave the row untouched.
     */
    override fun areItemsTheSame(oldItem: BasketballFoulsModel, newItem: BasketballFoulsModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: BasketballFoulsModel, newItem: BasketballFoulsModel) = oldItem == newItem

    /**
     * The layout id returned here also serves as this binder's item type.
     */
    override fun getItemType() = R.layout.basketball_foul_holder
}
