/*
 * Renders the header card of a closed bet in the user-bets list from a binder model whose
 * visibilities, colours and flags are already worked out. Colours and fonts that do not vary are
 * set once in init, and bind writes everything that changes per item. The card shape is set in two
 * steps: bind first picks a top-rounded or an unrounded model, then handleRoundCorners rewrites
 * that model's bottom corners. This order must hold, because the first step replaces the whole
 * model.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.graphics.Typeface

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderClosedBetsHeaderBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.ShapeAppearanceType
import norbevel.novi.sportsbook.ui.views.openBet.closedBetsResultViewArgs
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.shapeNoRounded
import norbevel.novi.sportsbook.utils.extensions.shapeTopRounded
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.spanWithColor
import norbevel.novi.sportsbook.utils.extensions.toggleView

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

open class CloseBetHeaderViewHolder(
    private val binding: HolderClosedBetsHeaderBinding
) : BaseItemViewHolder<ClosedBetHeaderBinderModel>(binding.root) {

    private var animationAgent: AnimationAgent? = null

    /**
     * Both models are built once per holder. handleRoundCorners builds a new model through
     * toBuilder, so these two stay unchanged across binds.
     */
    private val shapeAppearanceModelDefault: ShapeAppearanceModel = context.shapeTopRounded()
    private val shapeAppearanceModelBetBuilder: ShapeAppearanceModel = context.shapeNoRounded()
    /**
     * Highlight colour for the date-time span in the competitors text; it is assigned at the end
     * of init.
     */
    private var color: Int

    init {
        binding.apply {
            // This local shadows the field of the same name and holds the dark grey used for the
            // fixed texts. The field itself gets a different colour below.
            val color = ContextCompat.getColor(context, R.color.colorPrimaryGreyDark)
            atPlacementText.setTextColor(color)
            betTypeCaption.setTextColor(color)
            val boldTypface: Typeface? = ResourcesCompat.getFont(context, R.font.open_sans_bold)
            placementPrice.typeface = boldTypface
            placementPrice.setTextColor(color)
            betAmmount.setTextColor(color)
            returnAmmount.setTextColor(color)
            betAmmountTitle.setTextColor(color)
            returnTitle.setTextColor(color)
            cardViewParent.setCardBackgroundColor(ContextCompat.getColor(context, R.color.prelive_top_game))
            accumulatorExpandButton.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
            // The caption's padding, bold font and casing are set once here, so bind only sets its
            // text and result state.
            betTypeCaption.run {
                removePaddings()
                setTextStyle(R.font.open_sans_bold, true)
                setCapsOff()
            }
        }
        color = ContextCompat.getColor(context, R.color.colorBgLightOpaque)
    }

    /**
     * Holders are reused, so every view is rewritten from the model on each bind, including the
     * "-" placeholders and the hidden caption image.
     */
    override fun bind(data: ClosedBetHeaderBinderModel) {
        animationAgent?.clear()
        binding.run {
            textCompetitorsContainer.visibility = data.betBuilderFooterVisibility
            txtCompetitors.visibility =
                data.betBuilderFooterVisibility
            // A missing dateTime becomes a pair of nulls, and a null day falls back to
            // R.string.empty. For example, a day resource with time "18:30" gives that day's text,
            // a space, then "18:30".
            val (day, time) = data.dateTime ?: (null to null)
            val fullDateTime = "${context.getString(day ?: R.string.empty)} $time"
            // Without a context caption, spanned is null and the competitors text is cleared.
            // Otherwise the caption and the date-time go to spanWithColor with the field colour.
            val spanned =
                data.betContextCaption?.let { brandLabelPerGamePart ->
                    brandLabelPerGamePart.spanWithColor(
                        fullDateTime,
                        color
                    )
                }
            txtCompetitors.text = spanned
            atPlacementText.text = context.getText(data.oddsAnnotate)
            betTypeCaption.text =
                data.typeCaption
            // With a result, setState(true) returns a function that is applied to it. With no
            // result, the image before the title is hidden so a reused holder does not keep an
            // earlier item's image.
            data.betDefinitionResult?.let {
                betTypeCaption.setState(true)(it)
            } ?: run {
                betTypeCaption.hideImageBeforeTitle()
            }
            // When prices must not be shown, both stake and return display "-" instead of their
            // amounts.
            betAmmount.text =
                if (data.shouldShowPrices) data.price else "-"
            returnAmmount.text =
                if (data.shouldShowPrices) data.cashAmount else "-"
            accumualorExpandStateImageView.toggleView(false)
            accumulatorChoices.text =
                context.getString(R.string.choices, data.choices)
            accumulatorChoices.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryGreyDark))
            placementPrice.visibility = data.oddsPlacesVisibility
            atPlacementText.visibility = data.oddsPlacesVisibility
            placementPrice.text = data.oddPlaced
            // backgroundViewColorExtra holds two colour resource ids that are converted with
            // toInt(). The first colours the card and the second tints the inner container.
            cardViewParent.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    data.backgroundViewColorExtra.first.toInt()
                )
            )
            mainCnt.backgroundTintList =
                ContextCompat.getColorStateList(
                    context, data.backgroundViewColorExtra
                        .second.toInt()
                )
            mainCnt.background =
                ContextCompat.getDrawable(context, data.containerBackGround)
            mainCnt.backgroundTintList =
                ContextCompat.getColorStateList(
                    context,
                    data.backgroundViewColorExtra.second.toInt()
                )
            returnTitle.visibility = data.betReturnVisibility
            returnAmmount.visibility = data.betReturnVisibility
            handleResultImageView(data = data)
            freeBet.visibility = data.freeBetVisibility
            betAmmountTitle.visibility = data.betTitleVisibility
            closedBetsImages.bind(data.closedBasedResults)
            accumulatorExpandButton.visibility = data.betBuilderComboVisibility
            betAmmount.visibility = data.betResultVisibility
            returnsLayout.visibility = data.betReturnVisibility
            // The top margin is set on every bind, so a reused holder takes the new item's value.
            cardViewParent.setMargins(top = data.marginTop)
            sportImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    sportImageView.context,
                    data.sportICon
                )
            )
            sportImageView.toggleView(!data.isExpanded)
            // Only NORMAL gets the top-rounded model; every other shape type gets the unrounded
            // one.
            if (data.shapeAppearance == ShapeAppearanceType.NORMAL)
                cardViewParent.shapeAppearanceModel = shapeAppearanceModelDefault
            else
                cardViewParent.shapeAppearanceModel = shapeAppearanceModelBetBuilder
            // Runs after the shape choice above, which replaces the whole model, so the rounded
            // bottom corners are kept.
            handleRoundCorners(bottomCornersRadius = data.bottomCornersRadius)
        }
    }

    /**
     * Copies the card's current shape and sets both bottom corners to ROUNDED, with a radius read
     * from the given dimension resource. The top corners chosen in bind are left as they were.
     */
    private fun handleRoundCorners(bottomCornersRadius: Int) {
        binding.cardViewParent.shapeAppearanceModel = binding.cardViewParent
            .shapeAppearanceModel
            .toBuilder()
            .setBottomRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            .setBottomLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            .build()
    }

    /**
     * returnTitle.bind receives the text colour, size, caps flag and font, and returns a function.
     * The args that closedBetsResultViewArgs derives from the partial-checkout value are passed to
     * that function last.
     */
    private fun handleResultImageView(data: ClosedBetHeaderBinderModel) {
        binding.apply {
            val settleStatus = data.checkIfIsPartialCheckOut
            val resultViewArgs = closedBetsResultViewArgs
            val applyResult = returnTitle.bind(
                Triple(
                    data.resultTextColor,
                    data.resultTextSize,
                    data.shouldBeCaps
                ), data.font
            )
            // Map the settle status to its view args, then apply them to the result title
            applyResult(resultViewArgs(settleStatus))
        }
    }
}
