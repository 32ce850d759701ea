/*
 * Adapts ProvidersModel items for a providers bottom sheet list. Each created
 * CasinoProvidersBottomSheetViewHolder receives the providerSelected callback, which takes the
 * chosen CasinoProvidersChipModel, and bindViewHolder forwards the model to its bind. The layout
 * resource id serves as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoProvidersBottomsheetHolderBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoProvidersChipModel
import norbevel.novi.sportsbook.models.casino.models.ProvidersModel

class ProvidersBottomSheetCasinoBinder(private val providerSelected: (CasinoProvidersChipModel) -> Unit
) : BaseItemViewBinder<ProvidersModel, CasinoProvidersBottomSheetViewHolder>(ProvidersModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CasinoProvidersBottomSheetViewHolder(
        CasinoProvidersBottomsheetHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ), providerSelected
    )

    override fun bindViewHolder(model: ProvidersModel, viewHolder: CasinoProvidersBottomSheetViewHolder) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(oldItem: ProvidersModel, newItem: ProvidersModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Returning true for any pair makes all ProvidersModel items count as the same item, which
     * leaves the data equality in areContentsTheSame to decide rebinding.
     */
    override fun areItemsTheSame(oldItem: ProvidersModel, newItem: ProvidersModel): Boolean {
        return true
    }

    override fun getItemType(): Int {
        return R.layout.casino_providers_bottomsheet_holder
    }
}
