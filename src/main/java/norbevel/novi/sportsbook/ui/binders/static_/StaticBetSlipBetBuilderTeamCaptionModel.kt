/*
 * Despite the Model suffix, this class is a binder: it turns BetSlipBetBuilderTeamCaptionModel
 * items into rows inflated from betslip_bet_builder_team_caption_holder_static, and they are
 * filled by StaticBetSlipBetBuilderTeamCaptionViewHolder.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetBuilderTeamCaptionHolderStaticBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipBetBuilderTeamCaptionModel

class StaticBetSlipBetBuilderTeamCaptionModel : BaseItemViewBinder<BetSlipBetBuilderTeamCaptionModel, StaticBetSlipBetBuilderTeamCaptionViewHolder>(BetSlipBetBuilderTeamCaptionModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = BetslipBetBuilderTeamCaptionHolderStaticBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder wraps the inflated binding, which was created with attachToParent false so
        // the list can attach it.
        return StaticBetSlipBetBuilderTeamCaptionViewHolder(binding)
    }

    override fun bindViewHolder(model: BetSlipBetBuilderTeamCaptionModel, viewHolder: StaticBetSlipBetBuilderTeamCaptionViewHolder) = viewHolder.bind(model)

    /**
     * Rows are keyed by betContextCaption. An old and a new caption "Team A" stay one row and are
     * rebound if other fields differ, while a caption changed to "Team B" replaces the row.
     */
    override fun areItemsTheSame(oldItem: BetSlipBetBuilderTeamCaptionModel, newItem: BetSlipBetBuilderTeamCaptionModel) = oldItem.betContextCaption == newItem.betContextCaption

    /**
     * Full equality decides whether a matched caption row needs a rebind.
     */
    override fun areContentsTheSame(oldItem: BetSlipBetBuilderTeamCaptionModel, newItem: BetSlipBetBuilderTeamCaptionModel) = oldItem == newItem

    override fun getItemType() = R.layout.betslip_bet_builder_team_caption_holder_static
}
