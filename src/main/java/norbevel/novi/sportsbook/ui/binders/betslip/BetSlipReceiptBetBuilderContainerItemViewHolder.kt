/*
 * Binds a receipt block for a bet builder: a caption with the game name, a sport icon and a nested
 * list of the builder's selections. The nested list uses an `AdapterBinder` made once per holder
 * with `BetSlipReceiptBetBuilderItemBinder`, and each `bind` only submits the model's bets to it.
 * Rounded or square corners mark whether the block is the last one.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetslipReceiptBetBuilderContainerItemBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderContainerModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.shapeBottomRounded
import norbevel.novi.sportsbook.utils.extensions.shapeNoRounded

class BetSlipReceiptBetBuilderContainerItemViewHolder(val binding: BetslipReceiptBetBuilderContainerItemBinding
) : BaseItemViewHolder<BetSlipReceiptBetBuilderContainerModel>(binding.root) {
    /**
     * Both shapes are built once per holder, so `bind` only swaps between them.
     */
    private val shapeBottomRounded = context.shapeBottomRounded()
    private val shapeNoRounded = context.shapeNoRounded()

    private var adapterBinder: AdapterBinder? = null

    init {
        if (adapterBinder == null)
            adapterBinder = getAdapterBinder(BetSlipReceiptBetBuilderItemBinder())
        // The nested adapter is attached only if the RecyclerView has none yet.
        if (binding.recyclerViewBetSlipBetBuilder.adapter == null)
            binding.recyclerViewBetSlipBetBuilder.adapter = adapterBinder
    }

    override fun bind(data: BetSlipReceiptBetBuilderContainerModel) {
        // An empty bet list hides the nested list, but it is still submitted so no stale rows
        // remain.
        binding.recyclerViewBetSlipBetBuilder.visibility =
            if (data.bets.isEmpty()) View.GONE else View.VISIBLE
        adapterBinder?.submitList(data.bets)

        binding.gameName.setTextColor(ContextCompat.getColor(context, data.betSlipBetBuilderTeamCaptionModel.betGameColor))
        binding.gameName.text = data.betSlipBetBuilderTeamCaptionModel.betContextCaption
        // The icon is set to visible on every bind because the model always supplies a resource.
        data.betSlipBetBuilderTeamCaptionModel.sportIcon.apply {
            binding.sportIcon.visibility = View.VISIBLE
            binding.sportIcon.setImageResource(this)
        }

        // Only the last block gets rounded bottom corners; every other block is square.
        if (data.isLast) {
            binding.itemViewContainer.shapeAppearanceModel = shapeBottomRounded
        } else {
            binding.itemViewContainer.shapeAppearanceModel = shapeNoRounded
        }
    }
}
