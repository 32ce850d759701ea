/*
 * Binds CompetitionSingleTitleModel to holder_competition_single rows through
 * CompetitionSingleTitleHolder, keyed by title.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderCompetitionSingleBinding
import norbevel.novi.sportsbook.models.local.prelive.CompetitionSingleTitleModel

class CompetitionSingleTitleBinder : BaseItemViewBinder<CompetitionSingleTitleModel, CompetitionSingleTitleHolder>(CompetitionSingleTitleModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder receives the generated HolderCompetitionSingleBinding, inflated with parent
        // for layout params and attachToRoot false.
        val binding = HolderCompetitionSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompetitionSingleTitleHolder(binding)
    }

    override fun bindViewHolder(model: CompetitionSingleTitleModel, viewHolder: CompetitionSingleTitleHolder) = viewHolder.bind(model)

    /**
     * Title is the only key: a competition whose title is unchanged is rebound in place when other
     * fields change, and a renamed one is removed and inserted as a new row.
     */
    override fun areItemsTheSame(oldItem: CompetitionSingleTitleModel, newItem: CompetitionSingleTitleModel) = oldItem.title == newItem.title

    /**
     * Content comparison relies on the model's equals.
     */
    override fun areContentsTheSame(oldItem: CompetitionSingleTitleModel, newItem: CompetitionSingleTitleModel) = oldItem == newItem

    /**
     * Same layout id as inflated above, used as the item type.
     */
    override fun getItemType() = R.layout.holder_competition_single
}
