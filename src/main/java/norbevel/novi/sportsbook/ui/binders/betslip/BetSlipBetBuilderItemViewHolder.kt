/*
 * Shows one bet-builder selection row in the bet slip. Colours, texts and visibilities are copied
 * from the model on each bind. The end icon is disabled unless the model marks the row active.
 * Clicking it sends the row's bet instance id and selection id to the callback given when the
 * holder was made.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BetBuilderItemHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderItemModel

class BetSlipBetBuilderItemViewHolder(
    val binding: BetBuilderItemHolderBinding,
    private val deleteActionBetBuilderItem: (betBuilderItem: Pair<String, String>) -> Unit
) : BaseItemViewHolder<BetBuilderItemModel>(binding.root) {

    override fun bind(data: BetBuilderItemModel) {
        binding.apply {

            root.setBackgroundColor(ContextCompat.getColor(context, data.itemRootBgColor))

            selectionLayout.visibility = data.selectionVisibility
            textInput.text = data.userSelection
            textInput.setTextColor(ContextCompat.getColor(context, data.titleBetColor))

            textInputBet.setTextColor(ContextCompat.getColor(context, data.titleBetColor))
            textInputBet.text = data.betCaption

            stepSequence.visibility = data.stepSequenceVisibility

            stepSequencePadding.visibility = data.stepSequencePadding
            stepSequenceFirst.visibility = data.visibilityOfFirstView

            nonCombinedView.visibility = data.nonCombinableVisibility
            nonCombinedLayout.visibility = data.nonCombinableVisibility

            // isActive is nullable, so comparing it with true makes null count as inactive and
            // disables the delete icon.
            imageEndInput.isEnabled = data.isActive == true
            redundantInstanceLayout.visibility = data.redundantVisibility

            // The listener is replaced on every bind, so a recycled holder always reports the row
            // it currently shows.
            imageEndInput.setOnClickListener {
                // With a null selectionId the click does nothing; otherwise the pair goes out as
                // (betIntanceId, selectionId), in that order.
                data.selectionId?.let { selectionId ->
                    this@BetSlipBetBuilderItemViewHolder.deleteActionBetBuilderItem(
                        Pair(data.betIntanceId, selectionId)
                    )
                }
            }

        }
    }

}
