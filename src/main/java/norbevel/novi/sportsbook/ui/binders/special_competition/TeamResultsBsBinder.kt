/*
 * Holds three extension functions that style a GameRulesViolationCardBinding as an empty, yellow
 * or red card. They set the background colour and the count text, and the yellow and red cards
 * also set a contrasting text colour. The file also holds the binder that inflates team result
 * rows into TeamResultsBsViewHolder with no callback. Its diff rules are the same as the other
 * binders': the same class means the same item, and equals decides whether the contents changed.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.GameRulesViolationCardBinding
import norbevel.novi.sportsbook.databinding.TeamResultsBsHolderBinding
import norbevel.novi.sportsbook.models.special_competition.TeamResultBsBinderModel

/**
 * Clears the count but leaves the text colour as the last yellow or red call set it, which does
 * not show while the text is empty.
 */
fun GameRulesViolationCardBinding.setEmptyCard() {
    root.setCardBackgroundColor(root.context.getColor(R.color.grey_light_ten_percent_trans))
    cardCountTextView.text = ""
}

/**
 * The count is shown exactly as passed. Any formatting, such as hiding a zero, is up to the
 * caller.
 */
fun GameRulesViolationCardBinding.setYellowCard(count: String) {
    root.setCardBackgroundColor(root.context.getColor(R.color.colorYellowMustard))
    cardCountTextView.text = count
    cardCountTextView.setTextColor(root.context.getColor(R.color.colorPrimaryGreyDark))
}

/**
 * The white text stands out on the pink background, while the yellow card uses dark grey text.
 */
fun GameRulesViolationCardBinding.setRedCard(count: String) {
    root.setCardBackgroundColor(root.context.getColor(R.color.colorPink))
    cardCountTextView.text = count
    cardCountTextView.setTextColor(root.context.getColor(R.color.colorWhite))
}

/**
 * Binds the team result rows of the special competition bottom sheets.
 */
class TeamResultsBsBinder :
    BaseItemViewBinder<TeamResultBsBinderModel, TeamResultsBsViewHolder>(TeamResultBsBinderModel::class.java) {
    /**
     * The holder is built from the binding alone, so taps on these rows reach no callback from
     * this binder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TeamResultsBsHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamResultsBsViewHolder(binding)
    }

    override fun bindViewHolder(model: TeamResultBsBinderModel, viewHolder: TeamResultsBsViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two models of this class count as the same item, so changed rows are rebound in place.
     */
    override fun areItemsTheSame(oldItem: TeamResultBsBinderModel, newItem: TeamResultBsBinderModel): Boolean {
        return oldItem::class == newItem::class
    }

    /**
     * This depends on the model's equals. Identity equality would mark every newly built instance
     * as changed.
     */
    override fun areContentsTheSame(oldItem: TeamResultBsBinderModel, newItem: TeamResultBsBinderModel): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.team_results_bs_holder
    }
}
