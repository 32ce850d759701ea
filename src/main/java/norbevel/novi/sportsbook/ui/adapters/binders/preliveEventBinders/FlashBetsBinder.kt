/*
 * Creates and binds the flash-bets card row: createViewHolder inflates the card layout and hands
 * the click callback to each new holder, and bindViewHolder forwards the model to that holder's
 * bind. getItemType returns the id of the same layout that is inflated here.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderFlashBetsViewBinding
import norbevel.novi.sportsbook.models.FlashBetsModelBinder

class FlashBetsBinder(private val buttonClick: (String) -> Unit) :
    BaseItemViewBinder<FlashBetsModelBinder, FlashBetsBinderViewHolder>(FlashBetsModelBinder::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderFlashBetsViewBinding
            .inflate(LayoutInflater.from(parent.context),parent,false)
        return FlashBetsBinderViewHolder(binding,buttonClick)
    }

    override fun bindViewHolder(model: FlashBetsModelBinder, viewHolder: FlashBetsBinderViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Compares only runtime classes, so any two models of the same class count as one item.
     */
    override fun areItemsTheSame(oldItem: FlashBetsModelBinder, newItem: FlashBetsModelBinder): Boolean =
        oldItem::class.java == newItem::class.java


    /**
     * Returning true means an updated model of the same class is reported as unchanged content.
     */
    override fun areContentsTheSame(oldItem: FlashBetsModelBinder, newItem: FlashBetsModelBinder): Boolean  =true

    override fun getItemType(): Int = R.layout.holder_flash_bets_view
}
