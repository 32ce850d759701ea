/*
 * Supplies the first scorer rows of the history screen, and is visible only inside its module.
 * createViewHolder inflates holder_novileague_x_first_scorer into a
 * HistoryNovileagueXFirstScorerViewHolder, and bindViewHolder passes each model to it. Rows are
 * matched by full equality.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueXFirstScorerBinding
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXFirstScorerModel

internal class HistoryNovileagueXFirstScorerBinder : BaseItemViewBinder<HistoryNovileagueXFirstScorerModel, HistoryNovileagueXFirstScorerViewHolder>(HistoryNovileagueXFirstScorerModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderNovileagueXFirstScorerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryNovileagueXFirstScorerViewHolder(binding)
    }

    override fun bindViewHolder(model: HistoryNovileagueXFirstScorerModel, viewHolder: HistoryNovileagueXFirstScorerViewHolder) = viewHolder.bind(model)

    /**
     * Because identity is equals(), any change to a first scorer model removes the old row and
     * inserts a new one. The content check then always holds for matched pairs.
     */
    override fun areItemsTheSame(oldItem: HistoryNovileagueXFirstScorerModel, newItem: HistoryNovileagueXFirstScorerModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: HistoryNovileagueXFirstScorerModel, newItem: HistoryNovileagueXFirstScorerModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_novileague_x_first_scorer
}
