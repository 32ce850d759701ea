/*
 * Supplies the bet-summary row to a binder-based list: it inflates HolderBetSummaryBinding, hands
 * each BetSummaryModel to BetSummaryViewHolder, and defines how the diff logic matches and
 * compares summaries.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetSummaryBinding
import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryModel

class BetSummaryBinder :
    BaseItemViewBinder<BetSummaryModel, BetSummaryViewHolder>(BetSummaryModel::class.java) {

        override fun bindViewHolder(model: BetSummaryModel, viewHolder: BetSummaryViewHolder) {
            viewHolder.bind(model)
        }

        override fun areItemsTheSame(
            oldItem: BetSummaryModel,
            newItem: BetSummaryModel
        ): Boolean {
            // Every pair of summaries counts as the same item, so a new summary rebinds the
            // existing row in place rather than being treated as a removal plus an insertion.
            return true
        }

        override fun areContentsTheSame(
            oldItem: BetSummaryModel,
            newItem: BetSummaryModel
        ): Boolean {
            // Any change to the model, including items, color, margin or suspend, triggers a rebind.
            return oldItem == newItem
        }

        override fun getItemType(): Int {
            // The layout id serves as the view type for this binder.
            return R.layout.holder_bet_summary
        }

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return BetSummaryViewHolder(HolderBetSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
