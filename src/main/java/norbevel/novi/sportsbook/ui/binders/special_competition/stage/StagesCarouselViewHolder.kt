/*
 * Holds a horizontal list of stage cards and refreshes it from StagesCarouselBinderModel. One
 * adapter is built and reused across binds, unless the model asks to start over, which rebuilds
 * it. Every bind then submits the model's stageGroups.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition.stage

import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.SpecialCompetitionStagesCarouselHolderBinding
import norbevel.novi.sportsbook.models.special_competition.stage.StageBinderModel
import norbevel.novi.sportsbook.models.special_competition.stage.StagesCarouselBinderModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class StagesCarouselViewHolder(
        private val binding: SpecialCompetitionStagesCarouselHolderBinding,
        private val onTeamClicked: (id: Int) -> Unit,
        private val onEventClick: (StageBinderModel) -> Unit,
        private val onShowMoreLessClick: (Boolean) -> Unit,
        private val onStatisticsToggle: () -> Unit,
        private val onFormMatchesClicked: (personId: Int) -> Unit,
        val hintConformer: HintConformer
) : BaseItemViewHolder<StagesCarouselBinderModel>(binding.root) {

    /**
     * Null before the first bind, and set back to null whenever scrollToStart is true.
     */
    private var adapterBinder: AdapterBinder? = null

    override fun bind(data: StagesCarouselBinderModel) {
        bindRecyclerView(data)
    }

    private fun bindRecyclerView(data: StagesCarouselBinderModel) {
        // Drop the old adapter so the carousel is rebuilt from its first item
        if (data.scrollToStart) {
            adapterBinder = null
            // The adapter must be detached too, or the check below would see an adapter still
            // attached and keep showing the old one.
            binding.horizontalRecyclerView.adapter = null
        }
        if (adapterBinder == null) {
            // One StageBinder handles every stage item and receives the same callbacks and
            // hintConformer given to this holder.
            adapterBinder = getAdapterBinder(StageBinder(onTeamClicked, onEventClick, onShowMoreLessClick, onStatisticsToggle, onFormMatchesClicked, hintConformer))
        }
        binding.horizontalRecyclerView.apply {
            // Attached only when empty, so normal rebinds keep the current adapter and its scroll
            // position.
            if (adapter == null) {
                adapter = adapterBinder
                disableChangeAnimation()
            }
        }
        // The list is submitted on every bind, including right after a rebuild, so a new adapter
        // starts with this model's stageGroups.
        adapterBinder?.submitList(data.stageGroups)
    }
}
