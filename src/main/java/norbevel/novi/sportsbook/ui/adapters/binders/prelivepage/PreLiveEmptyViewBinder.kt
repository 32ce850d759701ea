/*
 * Binds PreLiveEmptyViewBinderModel to the holder_pre_live_empty_view layout through
 * PreLiveEmptyViewHolder, using whole-object equality for both checks.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPreLiveEmptyViewBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveEmptyViewBinderModel

class PreLiveEmptyViewBinder : BaseItemViewBinder<PreLiveEmptyViewBinderModel, PreLiveEmptyViewHolder>(PreLiveEmptyViewBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderPreLiveEmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Uses the generated HolderPreLiveEmptyViewBinding, inflated with parent for layout params
        // and attachToRoot false.
        return PreLiveEmptyViewHolder(binding)
    }

    override fun bindViewHolder(model: PreLiveEmptyViewBinderModel, viewHolder: PreLiveEmptyViewHolder) = viewHolder.bind(model)

    /**
     * Identity is full equality, so an empty-state item with any changed field is treated as a new
     * row and replaced rather than rebound.
     */
    override fun areItemsTheSame(oldItem: PreLiveEmptyViewBinderModel, newItem: PreLiveEmptyViewBinderModel) = oldItem == newItem

    /**
     * For a pair that already matched as the same item this check cannot fail.
     */
    override fun areContentsTheSame(oldItem: PreLiveEmptyViewBinderModel, newItem: PreLiveEmptyViewBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_pre_live_empty_view
}
