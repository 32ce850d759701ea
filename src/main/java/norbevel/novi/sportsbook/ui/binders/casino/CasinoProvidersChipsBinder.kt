/*
 * Supplies the chip rows for selected casino providers. It inflates the chip layout, creates a
 * CasinoProvidersChipsViewHolder with the removeChipFromList callback passed in, and binds each
 * CasinoProvidersChipModel to it. The layout resource id serves as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoProvidersChipsBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoProvidersChipModel

class CasinoProvidersChipsBinder(
    private val removeChipFromList: (CasinoProvidersChipModel) -> Unit
) : BaseItemViewBinder<CasinoProvidersChipModel, CasinoProvidersChipsViewHolder>(
    CasinoProvidersChipModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = CasinoProvidersChipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CasinoProvidersChipsViewHolder(itemView, removeChipFromList)
    }

    override fun bindViewHolder(
        model: CasinoProvidersChipModel,
        viewHolder: CasinoProvidersChipsViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: CasinoProvidersChipModel,
        newItem: CasinoProvidersChipModel
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * This returns true for any two chips, so identity never separates them. A chip counts as
     * changed only when equals in areContentsTheSame reports a difference.
     */
    override fun areItemsTheSame(
        oldItem: CasinoProvidersChipModel,
        newItem: CasinoProvidersChipModel
    ): Boolean {
        return true
    }

    override fun getItemType(): Int = R.layout.casino_providers_chips
}
