/*
 * Supplies the list adapter with the row holding the casino search, providers and offers cards for
 * a ProvidersSearchModel. createViewHolder inflates the layout and gives each new holder the
 * actionButton callback, and bindViewHolder passes the model on to that holder's bind. getItemType
 * returns the layout id, which serves as this row's view type.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoProvidersSearchHolderBinding
import norbevel.novi.sportsbook.models.casino.models.ProvidersSearchModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.SearchActionBarType

class ProvidersSearchBinder(
    private val actionButton: (SearchActionBarType) -> Unit
) : BaseItemViewBinder<ProvidersSearchModel, ProvidersSearchModelViewHolder>(ProvidersSearchModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CasinoProvidersSearchHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ProvidersSearchModelViewHolder(binding, actionButton)
    }

    override fun bindViewHolder(
        model: ProvidersSearchModel, viewHolder: ProvidersSearchModelViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: ProvidersSearchModel,
        newItem: ProvidersSearchModel
    ): Boolean {
        // Any two models count as the same row, so a list update rebinds this row in place instead
        // of replacing it.
        return true
    }

    override fun areContentsTheSame(
        oldItem: ProvidersSearchModel,
        newItem: ProvidersSearchModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.casino_providers_search_holder
    }

}
