/*
 * Supplies the terms and conditions row. createViewHolder inflates
 * holder_layout_terms_novieague_euro into a TermsAndConditionsEuroViewHolder, and bindViewHolder
 * passes the TnCs model on. Any old and new TnCs count as one row.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLayoutTermsNovieagueEuroBinding
import novi.norbevel.library.sportsbook.internal.models.novileague.TnCs

class TermsAndConditionsBinder : BaseItemViewBinder<TnCs, TermsAndConditionsEuroViewHolder>(TnCs::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderLayoutTermsNovieagueEuroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TermsAndConditionsEuroViewHolder(binding)
    }

    override fun bindViewHolder(model: TnCs, viewHolder: TermsAndConditionsEuroViewHolder) = viewHolder.bind(model)

    /**
     * Every pair matches, so new terms are rebound into the existing holder instead of inserting a
     * row.
     */
    override fun areItemsTheSame(oldItem: TnCs, newItem: TnCs) = true

    override fun areContentsTheSame(oldItem: TnCs, newItem: TnCs) = oldItem == newItem

    override fun getItemType() = R.layout.holder_layout_terms_novieague_euro
}
