/*
 * Adapts headline models for a list adapter. It inflates the headline layout into a
 * CasinoHeadLineModelViewHolder, hands that holder the banner action callback, and binds each
 * model to it. Diffing treats any two entries as the same item, so a change is judged only by
 * model equality. The layout resource also serves as the view type.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoHeadlineHolderBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoHeadLineModel

import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class CasinoHeadLinesBinder(
    private val casinoActionsConformer: (BannerActionsValues) -> Unit
) : BaseItemViewBinder<CasinoHeadLineModel, CasinoHeadLineModelViewHolder>(CasinoHeadLineModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CasinoHeadLineModelViewHolder(
            CasinoHeadlineHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            casinoActionsConformer
        )
    }

    override fun bindViewHolder(model: CasinoHeadLineModel, viewHolder: CasinoHeadLineModelViewHolder) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(oldItem: CasinoHeadLineModel, newItem: CasinoHeadLineModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Every old and new pair counts as the same item, so a pair that differs is reported as a
     * change of content rather than as a removal plus an insert.
     */
    override fun areItemsTheSame(oldItem: CasinoHeadLineModel, newItem: CasinoHeadLineModel): Boolean {
        return true
    }

    override fun getItemType():Int{
        return R.layout.casino_headline_holder
    }

}
