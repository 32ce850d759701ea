/*
 * Binds one selection row of a closed accumulator bet: prediction and its price, the bet type
 * caption, the competitors caption and the banker icon. Every field is set on each bind, and the
 * holder keeps no state of its own.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedAccumulatorBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionAccumulatorBinderModel

class ClosedBetsDefinitionAccumulatorViewHolder(
    private val binding: HolderUserBetsClosedAccumulatorBetDefinitionBinding
) :
    BaseItemViewHolder<ClosedBetDefinitionAccumulatorBinderModel>(binding.root) {

    override fun bind(data: ClosedBetDefinitionAccumulatorBinderModel) {
        with(binding) {
            txtBetPrediction.text = data.prediction
            txtBetPredictionPrice.text = data.predictionPrice
            captionCompetitor.txtBetCaption.text = data.betTypeCaption
            // setState(true) returns a function that is applied at once to the selection's result,
            // on the nested caption view.
            captionCompetitor.txtBetCaption.setState(true).invoke(data.result)
            captionCompetitor.txtCompetitorsCaption.text = data.competitorsCaption
            betsDefBanker.visibility = data.bankerIconVisibility
        }
    }

}
