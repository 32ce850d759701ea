/*
 * Hosts a horizontal list of chips inside one row. On each bind it keeps one inner adapter per
 * holder, attaches that adapter to the nested RecyclerView only the first time, pushes the model's
 * chip list into it and scrolls to the selected chip.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.SpecialCompetitionStagesChipsCarouselHolderBinding
import norbevel.novi.sportsbook.models.special_competition.ChipsCarouseBinderModel
import norbevel.novi.sportsbook.utils.delegates.special_competition.CompetitionStage
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class ChipsCarouselViewHolder(
    private val binding: SpecialCompetitionStagesChipsCarouselHolderBinding,
    private val onChipClicked: (sysname: CompetitionStage) -> Unit,
) : BaseItemViewHolder<ChipsCarouseBinderModel>(binding.root) {

    private var adapterBinder: AdapterBinder? = null

    override fun bind(data: ChipsCarouseBinderModel) {
        bindRecyclerView(data)
    }

    private fun bindRecyclerView(data: ChipsCarouseBinderModel) {
        binding.root.setPadding(0, 0, 0, 18F.dpToPx())
        // The adapter is created lazily once and reused, so rebinding a recycled holder only
        // submits a new list.
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(
                ChipBinder(onChipClicked),
            )
        }
        binding.horizontalRecyclerView.run {
            if (adapter == null) {
                adapter = adapterBinder
                disableChangeAnimation()
            }
        }
        adapterBinder?.submitList(data.listOfChips)
        // Scrolls on every bind, so for example position 3 scrolls until the fourth chip is in
        // view.
        binding.horizontalRecyclerView.smoothScrollToPosition(data.selectedChipPosition)
    }
}
