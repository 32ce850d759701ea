/*
 * Connects live-page sport header models to RecyclerView rows. It inflates the header layout,
 * hands the three click callbacks to each new holder, and leaves all field binding to the holder.
 * For diffing, item identity is decided by class alone and content by model equality.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSportLiveBinding
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.live_page.LiveSportHeaderViewModel

class LiveSportBinder(
    private val arrowAction: (LiveSportHeaderViewModel) -> Unit,
    private val expandCollapseAction: (Pair<LiveSportHeaderViewModel, LeagueToggleState>) -> Unit,
    private val tunerAction: (LiveSportHeaderViewModel) -> Unit
) : BaseItemViewBinder<LiveSportHeaderViewModel, LiveSportViewHolder>(LiveSportHeaderViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderSportLiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return LiveSportViewHolder(binding, arrowAction, expandCollapseAction, tunerAction)
    }

    override fun bindViewHolder(model: LiveSportHeaderViewModel, viewHolder: LiveSportViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveSportHeaderViewModel,
        newItem: LiveSportHeaderViewModel
    ): Boolean {
        // Only the class is compared, so any two header models count as the same item, and
        // differences show up through areContentsTheSame instead.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: LiveSportHeaderViewModel,
        newItem: LiveSportHeaderViewModel
    ): Boolean {
        // Relies on the model's equals, so a rebind happens only when that reports a difference.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The header layout's resource id also serves as this binder's item view type.
        return R.layout.holder_sport_live
    }
}
