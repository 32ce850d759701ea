/*
 * Binds one selection row of an expanded bet builder on a closed bet: prediction, result caption
 * with its state, sport icon, a match line with a highlighted date and time, and connecting bars.
 * Fixed caption styling and the highlight color are set once in init; bind sets everything that
 * depends on the model. Two layers share one background drawable, tinted with the two colors of
 * backgroundViewColorExtra.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedBetbuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel
import norbevel.novi.sportsbook.utils.extensions.spanWithColor
import norbevel.novi.sportsbook.utils.extensions.dpToPx

class ClosedBetBuilderItemViewHolder(
    private val binding: HolderUserBetsClosedBetbuilderItemBinding
) :
    BaseItemViewHolder<ClosedBetBuilderItemBinderModel>(binding.root) {

    /**
     * Color spanWithColor applies to the date and time text; it is set at the end of init.
     */
    private var color: Int = 0

    init {
        with(binding) {
            txtResult.removePaddings()
            txtResult.setCapsOff()
            txtResult.setTextStyle(R.font.open_sans_bold, true)
            txtResult.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryGreyDark))
        }
        color = ContextCompat.getColor(context, R.color.colorBgLightOpaque)
    }

    override fun bind(data: ClosedBetBuilderItemBinderModel) {
        with(binding) {
            txtPrediction.text = data.betTypeCaption
            txtResult.text = data.predictionCaption
            // setState(true) returns a function that is applied at once to the row's result.
            txtResult.setState(true).invoke(data.result)
            stepSequence.visibility = data.barVisibility
            textCompetitorsContainer.visibility = data.matchVisibility
            sportImageView.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(this.context, data.sportICon)
                )
            }
            txtCompetitors.visibility = data.matchVisibility
            // A null dateTime gives two nulls, and date then falls back to R.string.empty. The
            // parts are joined with one space, e.g. a date text, a space, then "18:30".
            val (date, time) = data.dateTime?.let {
                it
            } ?: Pair(null, null)
            val dateTime = data.betContextCaption?.spanWithColor(
                context.getString(date ?: R.string.empty) + " " + time,
                color
            )
            txtCompetitors.text = dateTime
            // The top bar and the sequence bar are set independently, from topBarVisibility and
            // barVisibility.
            stepSequenceFirst.visibility = data.topBarVisibility
            parentView.background = ContextCompat.getDrawable(context, data.containerBackGround)
            parentView.backgroundTintList = ContextCompat.getColorStateList(
                context,
                data.backgroundViewColorExtra.first
            )
            colorContainer.background = ContextCompat.getDrawable(context, data.containerBackGround)
            colorContainer.backgroundTintList = ContextCompat.getColorStateList(
                context,
                data.backgroundViewColorExtra.second
            )
            // Only the last row gets 8dp of bottom padding; other rows reset it to 0, so a
            // recycled last row loses it.
            val margin = if (data.isLast) 8f.dpToPx() else 0f.dpToPx()
            colorContainer.setPadding(0, 0, 0, margin)
        }
    }
}
