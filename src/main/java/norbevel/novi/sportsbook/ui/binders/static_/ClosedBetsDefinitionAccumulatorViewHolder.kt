/*
 * Binds a closed accumulator bet definition model onto its row: the prediction and its price, the
 * bet type and competitors captions with a result state, and the banker icon visibility.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedAccumulatorBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionAccumulatorBinderModel

class ClosedBetsDefinitionAccumulatorViewHolder(
    private val binding: HolderUserBetsClosedAccumulatorBetDefinitionBinding
): BaseItemViewHolder<ClosedBetDefinitionAccumulatorBinderModel>(binding.root) {

    override fun bind(data: ClosedBetDefinitionAccumulatorBinderModel) = with(binding) {


        txtBetPrediction.text = data.prediction
        txtBetPredictionPrice.text = data.predictionPrice


        // caption
        captionCompetitor.txtBetCaption.text = data.betTypeCaption
        // setState(true) returns a function, which is then applied to data.result, so the
        // caption's result styling comes from this second call.
        captionCompetitor.txtBetCaption.setState(true)(data.result)
        captionCompetitor.txtCompetitorsCaption.text = data.competitorsCaption

        // banker
        betsDefBanker.visibility = data.bankerIconVisibility

    }

}
