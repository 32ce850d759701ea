/*
 * Supplies the "how it works" text row. createViewHolder inflates
 * holder_item_novileague_how_it_works_text_euro into a HowItWorksTextBinderViewHolder, and
 * bindViewHolder passes the HowItWorksTextData on. Every pair of models counts as the same row.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderItemNovileagueHowItWorksTextEuroBinding
import norbevel.novi.sportsbook.models.local.HowItWorksTextData

class HowItWorksEuroNovileagueBinder : BaseItemViewBinder<HowItWorksTextData, HowItWorksTextBinderViewHolder>(HowItWorksTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderItemNovileagueHowItWorksTextEuroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HowItWorksTextBinderViewHolder(binding)
    }

    override fun bindViewHolder(model: HowItWorksTextData, viewHolder: HowItWorksTextBinderViewHolder) = viewHolder.bind(model)

    /**
     * Any old and new text models are one row. New text is rebound into the existing holder when
     * equals() differs.
     */
    override fun areItemsTheSame(oldItem: HowItWorksTextData, newItem: HowItWorksTextData) = true

    override fun areContentsTheSame(oldItem: HowItWorksTextData, newItem: HowItWorksTextData) = oldItem == newItem

    override fun getItemType() = R.layout.holder_item_novileague_how_it_works_text_euro
}
