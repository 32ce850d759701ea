/*
 * Fills one leg row inside a bet builder bet from an OpenBetsBetBuilderItemModel. Texts and line
 * visibilities are copied straight from the model, while the live and result image states are
 * derived from it.
 */
package norbevel.novi.sportsbook.ui.binders.liveevent

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenBetBuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderItemModel

class EventOpenBetsBetBuilderItemViewHolder(
    private val binding: HolderEventUserBetsOpenBetBuilderItemBinding,
    view: View
) : BaseItemViewHolder<OpenBetsBetBuilderItemModel>(view) {

    override fun bind(data: OpenBetsBetBuilderItemModel) {
        with(binding) {
            textInput.setText(data.prediction)
            textInputBet.setText(data.caption)
            topLine.visibility = data.topLineVisibility
            bottomLine.visibility = data.bottomLineVisibility
            // The live marker is removed from layout (GONE), not just hidden, when the leg is not
            // live.
            liveImageView.visibility = if (data.isLive) View.VISIBLE else View.GONE

            // Both branches set visibility, so a reused holder never shows a result icon from an
            // earlier leg.
            if (data.resultIcon == null) {
                resultImageView.isVisible = false
            } else {
                resultImageView.isVisible = true
                resultImageView.setImageDrawable(ContextCompat.getDrawable(context, data.resultIcon))
            }
        }
    }
}
