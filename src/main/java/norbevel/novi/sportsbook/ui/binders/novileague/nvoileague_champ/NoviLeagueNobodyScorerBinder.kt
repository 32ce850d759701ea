/*
 * Supplies the recycler row for a PlayerScoreNobodyModel. It inflates the
 * novileague_nobody_scorer_holder layout, gives each new NoviLeagueNobodyScorerViewHolder the
 * placePredictionAction callback, and forwards binding to it. Every pair of these models counts as
 * the same item, and only equality decides whether the contents changed.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileagueNobodyScorerHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreNobodyModel

class NoviLeagueNobodyScorerBinder(placePredictionAction: (PlayerScoreNobodyModel) -> Unit) :
    BaseItemViewBinder<PlayerScoreNobodyModel, NoviLeagueNobodyScorerViewHolder>(
        PlayerScoreNobodyModel::class.java
    ) {

    /**
     * The callback is held so that each holder created below receives the same callback.
     */
    private val placePredictionAction: (PlayerScoreNobodyModel) -> Unit = placePredictionAction

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = NovileagueNobodyScorerHolderBinding.inflate(layoutInflater, parent, false)
        return NoviLeagueNobodyScorerViewHolder(binding, placePredictionAction)
    }

    override fun bindViewHolder(
        model: PlayerScoreNobodyModel,
        viewHolder: NoviLeagueNobodyScorerViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: PlayerScoreNobodyModel,
        newItem: PlayerScoreNobodyModel
    ): Boolean {
        // Any two models count as the same item, so every difference is left to
        // areContentsTheSame.
        return true
    }

    override fun areContentsTheSame(
        oldItem: PlayerScoreNobodyModel,
        newItem: PlayerScoreNobodyModel
    ): Boolean {
        // This relies on the model's equals; for example, a new model whose fields all match the
        // old one counts as unchanged.
        return newItem == oldItem
    }

    override fun getItemType(): Int {
        return R.layout.novileague_nobody_scorer_holder
    }
}
