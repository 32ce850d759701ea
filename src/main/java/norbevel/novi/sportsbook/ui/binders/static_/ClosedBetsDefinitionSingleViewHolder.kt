/*
 * Fills a closed single-bet row from a ClosedBetDefinitionSingleBinderModel. The init block styles
 * the caption and prediction text once and caches a highlight color. bind later uses that color to
 * span the date into the competitors line. bind then sets texts, visibilities, card and indicator
 * colors, corner radii and the sport icon, and hands the settle status and result list to child
 * views. The isAccumulator flag changes only the top margin and whether an empty return amount
 * reads "-" or stays blank.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedSingleBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel
import norbevel.novi.sportsbook.ui.views.openBet.closedBetsResultViewArgs
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.spanWithColor
import com.google.android.material.shape.CornerFamily

class ClosedBetsDefinitionSingleViewHolder(
    private val binding: HolderUserBetsClosedSingleBetDefinitionBinding
): BaseItemViewHolder<ClosedBetDefinitionSingleBinderModel>(binding.root) {

    /**
     * Cached in init from colorBgLightOpaque and passed to spanWithColor in bind; it stays 0 until
     * init runs.
     */
    private var color: Int = 0

    init {
        with(binding) {
            txtCaption.apply {
                removePaddings()
                cleanGravityFromParentView()
                setCapsOff()
                setTextStyle(R.font.open_sans_bold, true)
                // These two lines style txtPrediction, not txtCaption, even though they sit inside
                // txtCaption's apply block.
                txtPrediction.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryGreyDark))
                txtPrediction.typeface = ResourcesCompat.getFont(context, R.font.open_sans_bold)
                color = ContextCompat.getColor(context, R.color.colorBgLightOpaque)
            }
        }
    }

    override fun bind(data: ClosedBetDefinitionSingleBinderModel) = with(binding) {

        atPlacementText.text = context.getString(data.oddsAnnotate)

        // vector, caption/headerText, results
        txtCaption.text = data.predictionCaption
        // When betDefinitionResult is null, setState is not called, so the caption keeps whatever
        // state it last had.
        data.betDefinitionResult?.let { txtCaption.setState(true)(it) }

        // dateTime and competitors
        val (dateRes, dateTime) = data.dateTime ?: Pair(null, null)
        binding.txtMatch.text = data.competitorsCaption?.spanWithColor(
            "${context.getString(dateRes ?: R.string.empty)} $dateTime", color
        )

        // prediction/betTypeCaption and prediction price
        txtInfo.text = data.betTypeCaption
        txtPrediction.text = data.betOdd


        // cleared
        txtBetting.visibility = data.betAmountVisibility
        // When shouldShowPrices is false, the stake shows "-" instead of the amount.
        txtBetting.text = if(data.shouldShowPrices) data.betAmount else "-"
        txtInfoBetting.visibility = data.betTextVisibility

        // return amount
        txtReturning.visibility = data.betReturnAmountVisibility
        // Order matters: shown prices win; otherwise a single shows "-" and an accumulator leg
        // stays blank.
        txtReturning.text = when {
            data.shouldShowPrices -> data.returnsWithTaxAndBonus
            !data.isAccumulator -> "-"
            else -> ""
        }
        txtResult.visibility = data.betReturnVisibility


        // container for indicator
        colorContainer.background = ContextCompat.getDrawable(context, data.containerBackGround)

        // container background color and others
        parentCardView.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                data.backgroundViewColorExtra.first
            )
        )
        // backgroundViewColorExtra pairs the card color (first) with the tint for the indicator
        // container (second), both as color resource ids.
        colorContainer.backgroundTintList =
            ContextCompat.getColorStateList(context, data.backgroundViewColorExtra.second)


        handleResultImageView(data)


        // banker
        imgBanker.visibility = data.bankerIconVisibility
        // freeBet
        freeBet.visibility = data.freeBetVisibility

        // corners radius, margin only for multi
        setCardViewCornersRadius(data.topCornersRadius, data.BottomCornersRadius)
        // Only accumulator legs get a 1F top margin; the margin is reapplied on every bind, so a
        // recycled holder goes back to 0F for singles.
        parentCardView.setMargins(top = if (data.isAccumulator) 1F else 0F)


        // sport Image
        val sportIcon = data.sportIcon
        sportImageView.setImageDrawable(ContextCompat.getDrawable(context, sportIcon))

        // results
        closedBetsImages.bind(data.closedBasedResults)


    }


    /**
     * Both arguments are dimension resource ids, and getDimension turns them into pixel values;
     * the two top corners share one radius and the two bottom corners share the other.
     */
    private fun setCardViewCornersRadius(topCornersRadius: Int, bottomCornersRadius: Int) {
        binding.parentCardView.shapeAppearanceModel = binding.parentCardView.shapeAppearanceModel.toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(topCornersRadius))
            .setTopRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(topCornersRadius))
            .setBottomRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            .setBottomLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            .build()
    }


    /**
     * The text color, size and caps flag go in as a Triple together with the font, and the
     * returned function receives the args built from the partial check-out status.
     */
    private fun handleResultImageView(data: ClosedBetDefinitionSingleBinderModel) = with(binding) {
        val settleStatus = data.checkIfIsPartialCheckOut
        // the settle status is mapped to the result view args before binding
        txtResult.bind(
            Triple(data.resultTextColor, data.resultTextSize, data.shouldBeCaps),
            data.font
        )(closedBetsResultViewArgs(settleStatus))
    }

}
