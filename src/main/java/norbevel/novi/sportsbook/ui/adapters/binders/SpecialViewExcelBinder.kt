package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSpecialLeagueEcxelBinding
import norbevel.novi.sportsbook.models.SpecialViewStatsModel

/**
 * Binds SpecialViewStatsModel rows; onClickNavigation receives an Int chosen by the holder.
 */
class SpecialViewExcelBinder(private val onClickNavigation: (Int) -> Unit) :
    BaseItemViewBinder<SpecialViewStatsModel, SpecialViewExcelViewHolder>(SpecialViewStatsModel::class.java) {

    override fun getItemType() = R.layout.holder_special_league_ecxel

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        with(parent) {
            return SpecialViewExcelViewHolder(
                HolderSpecialLeagueEcxelBinding.inflate(
                    LayoutInflater.from(context), this, false
                ), onClickNavigation
            )

        }
    }

    override fun bindViewHolder(model: SpecialViewStatsModel, viewHolder: SpecialViewExcelViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: SpecialViewStatsModel, newItem: SpecialViewStatsModel): Boolean {
        // Any two models of the same runtime class count as the same item, so a list holding one
        // of them updates that row in place.
        return oldItem.javaClass == newItem.javaClass
    }

    /**
     * Equality decides whether the row is rebound, so any changed field in the model triggers a
     * new bind.
     */
    override fun areContentsTheSame(oldItem: SpecialViewStatsModel, newItem: SpecialViewStatsModel): Boolean {
        return oldItem == newItem
    }
}
