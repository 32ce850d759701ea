/*
 * Binds one leg of a closed bet-builder bet: the prediction and result captions, the result state,
 * match text with a highlighted date and time, connector bars, and two tinted background layers.
 * Its padding and margins change when the leg is first or last in its group.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedBetbuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.spanWithColor

class ClosedBetBuilderItemViewHolder(private val binding: HolderUserBetsClosedBetbuilderItemBinding) :
    BaseItemViewHolder<ClosedBetBuilderItemBinderModel>(binding.root) {

    /**
     * Highlight colour for the date-time span, resolved once in init rather than on each bind.
     */
    private var color: Int

    init {
        // The result caption's padding, casing, font and colour are fixed here, so bind only sets
        // its text and state.
        binding.txtResult.run {
            removePaddings()
            setCapsOff()
            setTextStyle(R.font.open_sans_bold, true)
            setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryGreyDark))
        }

        color = ContextCompat.getColor(context, R.color.colorBgLightOpaque)
    }

    override fun bind(data: ClosedBetBuilderItemBinderModel) {
        binding.run {

            txtPrediction.text = data.betTypeCaption
            txtResult.text = data.predictionCaption
            // setState(true) returns a function, which is then applied to this leg's result.
            txtResult.setState(true)(data.result)

            stepSequence.visibility = data.barVisibility
            txtCompetitors.visibility = data.matchVisibility
            // A missing dateTime becomes a pair of nulls, and a null day resolves R.string.empty
            // before the time is appended.
            val (day, time) = data.dateTime ?: (null to null)
            val fullDateTime = "${context.getString(day ?: R.string.empty)} $time"
            val spanned =
                data.betContextCaption?.let { brandLabelPerGamePart ->
                    brandLabelPerGamePart.spanWithColor(fullDateTime, color)
                }
            textCompetitorsContainer.visibility = data.matchVisibility
            txtCompetitors.text = spanned
            stepSequenceFirst.visibility = data.topBarVisibility
            parentView.background = ContextCompat.getDrawable(context, data.containerBackGround)
            // Both layers use the same drawable. The first id in the pair tints the outer view and
            // the second tints the inner colour container.
            parentView.backgroundTintList = ContextCompat.getColorStateList(context, data.backgroundViewColorExtra.first.toInt())
            colorContainer.background = ContextCompat.getDrawable(context, data.containerBackGround)
            // Only the last leg gets 8 dp of bottom padding on the colour container. Every other
            // leg gets 0, which clears padding left by an earlier bind.
            colorContainer.setPadding(0, 0,0, if (data.isLast) 8.0f.dpToPx() else 0.0f.dpToPx())
            colorContainer.backgroundTintList = ContextCompat.getColorStateList(context, data.backgroundViewColorExtra.second.toInt())
            sportImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    sportImageView.context, data.sportICon
                )
            )
            // The first leg gets a top margin of 8f on the result, and the last leg gets a bottom
            // margin of 8f on the prediction. Other legs reset both margins to 0.
            txtResult.setMargins(top = if (data.isFirst) 8f else 0f)
            txtPrediction.setMargins(bottom = if (data.isLast) 8f else 0f)
        }
    }
}
