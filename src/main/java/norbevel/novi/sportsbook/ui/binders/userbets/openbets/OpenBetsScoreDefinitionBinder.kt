/*
 * Binds OpenBetsScoreDefinitionViewModel rows: the score layout is inflated into an
 * OpenBetsScoreDefinitionViewHolder, and each model goes to its bind.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetOpenBetDefinitionScoreBinding
import norbevel.novi.sportsbook.models.live_page.openbets.OpenBetsScoreDefinitionViewModel

/**
 * A definition shows one score row; a new score rebinds it.
 */
class OpenBetsScoreDefinitionBinder : BaseItemViewBinder<OpenBetsScoreDefinitionViewModel, OpenBetsScoreDefinitionViewHolder>(OpenBetsScoreDefinitionViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false, so the parent only provides layout params and the RecyclerView
        // adds the view.
        val binding = HolderUserBetOpenBetDefinitionScoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OpenBetsScoreDefinitionViewHolder(binding)
    }

    override fun bindViewHolder(model: OpenBetsScoreDefinitionViewModel, viewHolder: OpenBetsScoreDefinitionViewHolder) = viewHolder.bind(model)

    /**
     * Returns true for every pair, so identity never depends on the model's fields. Only the
     * equals check in areContentsTheSame can tell old and new apart.
     */
    override fun areItemsTheSame(oldItem: OpenBetsScoreDefinitionViewModel, newItem: OpenBetsScoreDefinitionViewModel) = true

    override fun areContentsTheSame(oldItem: OpenBetsScoreDefinitionViewModel, newItem: OpenBetsScoreDefinitionViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_user_bet_open_bet_definition_score
}
