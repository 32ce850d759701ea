/*
 * Links PreLiveSportModel items to PreLiveSportViewHolder for the binder-based adapter. It
 * inflates holder_sport_pre_live and hands the arrow and tuner callbacks to each new holder. It
 * also supplies the diff rules used when lists change.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSportPreLiveBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel

class SportViewBinder(
    private val arrowAction: (data: PreLiveSportModel) -> Unit,
    private val tunerAction: (data: PreLiveSportModel) -> Unit,
) : BaseItemViewBinder<PreLiveSportModel, PreLiveSportViewHolder>(PreLiveSportModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToParent false because RecyclerView attaches holder views itself.
        return PreLiveSportViewHolder(
            HolderSportPreLiveBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), arrowAction, tunerAction
        )
    }

    override fun bindViewHolder(model: PreLiveSportModel, viewHolder: PreLiveSportViewHolder) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: PreLiveSportModel,
        newItem: PreLiveSportModel
    ): Boolean {
        // Contents compare through the model's equals, so any difference it reports causes a
        // rebind.
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PreLiveSportModel, newItem: PreLiveSportModel): Boolean {
        // Every old and new pair counts as the same item. Changes are therefore found only through
        // areContentsTheSame, never as moves, inserts or removals by identity.
        return true
    }

    /**
     * The layout resource id also serves as this binder's view type.
     */
    override fun getItemType(): Int = R.layout.holder_sport_pre_live
}
