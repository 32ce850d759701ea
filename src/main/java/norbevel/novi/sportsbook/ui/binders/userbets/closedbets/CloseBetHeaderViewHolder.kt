/*
 * Binds a closed-bet header card: the competition line with a highlighted date and time, and the
 * sport icon. It also binds the bet type caption, the stake and return amounts, the result view
 * and a button that expands or collapses the bet's selections. The init block applies fixed
 * colors, fonts and caption styling once per holder. bind re-applies every property that depends
 * on the model, so a recycled view keeps nothing from its previous item. Tapping the expand button
 * plays a bouncing rotation on the arrow, and expandTapped is called with the bound model only
 * when that animation ends.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.Gravity
import android.view.View
import android.view.animation.BounceInterpolator

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderClosedBetsHeaderBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.models.userbets.openbets.ShapeAppearanceType
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.ui.views.openBet.closedBetsResultViewArgs
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import norbevel.novi.sportsbook.utils.extensions.shapeTopRounded
import norbevel.novi.sportsbook.utils.extensions.shapeNoRounded
import norbevel.novi.sportsbook.utils.extensions.spanWithColor
import norbevel.novi.sportsbook.utils.extensions.getTooltipViewClosedBets
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView
import norbevel.novi.sportsbook.utils.extensions.setMargins

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

/**
 * expandTapped is never called straight from the click; animateExpandArrow calls it from the
 * animation's end callback, passing the model bound when the listener was set.
 */
open class CloseBetHeaderViewHolder(
    private val binding: HolderClosedBetsHeaderBinding,
    private val expandTapped: (ClosedBetHeaderBinderModel) -> Unit
) : BaseItemViewHolder<ClosedBetHeaderBinderModel>(binding.root) {

    /**
     * Replaced on each expand tap by the agent returned from semiRotateCounterClockWise, and
     * cleared at the start of every bind.
     */
    private var animationAgent: AnimationAgent? = null
    /**
     * Built once per holder and reused on every bind; handleRoundCorners copies the current model
     * through toBuilder, so these two instances are left as built.
     */
    private val shapeAppearanceModelDefault: ShapeAppearanceModel = context.shapeTopRounded()
    private val shapeAppearanceModelBetBuilder: ShapeAppearanceModel = context.shapeNoRounded()
    /**
     * Highlight color that spanWithColor applies to the date and time part of the competitors
     * line; it is set at the end of init.
     */
    private var color: Int = 0

    /**
     * Styling that does not depend on data is applied here once instead of on every bind.
     */
    init {
        val color = ContextCompat.getColor(context, R.color.colorPrimaryGreyDark)
        binding.atPlacementText.setTextColor(color)
        binding.betTypeCaption.setTextColor(color)
        binding.placementPrice.typeface =
            ResourcesCompat.getFont(context, R.font.open_sans_bold)
        binding.placementPrice.setTextColor(color)
        binding.betAmmount.setTextColor(color)
        binding.returnAmmount.setTextColor(color)
        binding.betAmmountTitle.setTextColor(color)
        binding.returnTitle.setTextColor(color)
        binding.cardViewParent.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.prelive_top_game
            )
        )
        binding.betTypeCaption.removePaddings()
        binding.betTypeCaption.setTextStyle(R.font.open_sans_bold, true)
        binding.betTypeCaption.setCapsOff()
        this.color = ContextCompat.getColor(context, R.color.colorBgLightOpaque)
    }

    override fun bind(data: ClosedBetHeaderBinderModel) {
        // Clears the agent of any earlier tap before new data is shown, so the previous item's
        // arrow animation is dropped.
        animationAgent?.clear()
        with(binding) {
            // set match details
            textCompetitorsContainer.visibility = data.betBuilderFooterVisibility
            txtCompetitors.visibility = data.betBuilderFooterVisibility
            // A null dateTime gives two nulls, so date falls back to R.string.empty. Date text and
            // time are joined with no separator, e.g. a date text followed directly by "18:30".
            val (date, time) = data.dateTime ?: Pair(null, null)
            // If competitionContextSysname is null the safe call yields null, and the competitors
            // text is cleared.
            val dateTime = data.competitionContextSysname?.spanWithColor(
                context.getString(date ?: R.string.empty) + time,
                color
            )
            txtCompetitors.text = dateTime
            // set sport image
            sportImageView.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(this.context, data.sportICon)
                )
                // toggleView gets the inverse of isExpanded, so the icon's state follows the
                // collapsed flag.
                toggleView(!data.isExpanded)
            }
            // set color for expand
            accumulatorExpandButton.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (data.isExpanded) R.color.whiteWith40Alpha else R.color.white
                )
            )
            // set up at placement text.
            atPlacementText.text = context.getText(data.oddsAnnotate)
            atPlacementText.visibility = data.oddsPlacesVisibility
            // set up bet type caption
            betTypeCaption.text = data.typeCaption
            // With a definition result, setState(true) returns a function that is applied at once
            // to that result. Without one, the image before the title is hidden so a reused
            // caption does not show an earlier icon.
            data.betDefinitionResult?.let {
                betTypeCaption.setState(true).invoke(it)
            } ?: betTypeCaption.hideImageBeforeTitle()
            betAmmount.text = data.price
            returnAmmount.text = data.cashAmount
            // set up expand state imageView
            accumualorExpandStateImageView.setColorFilter(
                ContextCompat.getColor(
                    context,
                    data.choicesColor
                )
            )
            accumualorExpandStateImageView.setImageDrawable(
                ContextCompat.getDrawable(context, data.expandStateIcon)
            )
            // set expander title
            accumulatorChoices.text = context.getString(R.string.choices, data.choices)
            accumulatorChoices.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimaryGreyDark
                )
            )
            placementPrice.text = data.oddPlaced
            placementPrice.visibility = data.oddsPlacesVisibility
            // The listener is rebuilt on every bind so that its closure captures this bind's
            // model.
            accumulatorExpandButton.setSafeOnClickListener(animateExpandArrow(data)).weakSelf()
            // backgroundViewColorExtra carries two color resources: first colors the card, second
            // tints mainCnt's background drawable.
            cardViewParent.setCardBackgroundColor(ContextCompat.getColor(context, data.backgroundViewColorExtra.first))
            mainCnt.background =
                ContextCompat.getDrawable(context, data.containerBackGround)
            mainCnt.backgroundTintList =
                ContextCompat.getColorStateList(context, data.backgroundViewColorExtra.second)
            returnTitle.visibility = data.betReturnVisibility
            returnAmmount.visibility = data.betReturnVisibility
            // The tooltip listener is only attached when cashOutInfo is present. Otherwise
            // returnTitle is left with no listener.
            returnTitle.setOnClickListener(null)
            data.cashOutInfo?.let {
                it.toInt()
                // The tooltip shows bottom sheet rows built for the partial-checkout status, and
                // that status itself.
                returnTitle.setOnClickListener {
                        openTooltip(
                            data.bottomSheetData(data.checkIfIsPartialCheckOut),
                            data.checkIfIsPartialCheckOut
                        )
                    }.weakSelf()
            }

            handleResultImageView(data)
            freeBet.visibility = data.freeBetVisibility
            betAmmountTitle.visibility = data.betTitleVisibility
            betAmmount.visibility = data.betResultVisibility
            returnsLayout.visibility = data.betResultVisibility
            closedBetsImages.bind(data.closedBasedResults)
            accumulatorExpandButton.visibility = data.betBuilderComboVisibility
            cardViewParent.setMargins(top = data.marginTop)
            // Only NORMAL picks the default shape; every other ShapeAppearanceType gets the bet
            // builder shape.
            if (data.shapeAppearance == ShapeAppearanceType.NORMAL) {
                binding.cardViewParent.shapeAppearanceModel = shapeAppearanceModelDefault
            } else {
                binding.cardViewParent.shapeAppearanceModel = shapeAppearanceModelBetBuilder
            }
            // Runs after the shape swap above, so the rounded bottom corners are kept.
            handleRoundCorners(data.bottomCornersRadius)
        }
    }

    /**
     * Returns the handler rather than running it. Each tap creates a new agent that runs for 800
     * ms with a bounce, then calls expandTapped, so the expand or collapse happens after the arrow
     * settles.
     */
    private fun animateExpandArrow(data: ClosedBetHeaderBinderModel): (View) -> Unit {
        return { _ ->
            val onEnd: () -> Unit = {
                expandTapped(data)
            }
            animationAgent = binding.accumualorExpandStateImageView.semiRotateCounterClockWise()
            animationAgent!!
                .duration(800)
                .interpolate(BounceInterpolator())
                .onEnd(onEnd)
                .start()
        }
    }

    /**
     * bottomCornersRadius is a dimension resource id that getDimension resolves to pixels. Both
     * bottom corners get that radius, and the top corners keep whatever the current shape had.
     */
    private fun handleRoundCorners(bottomCornersRadius: Int) {
        binding.cardViewParent.shapeAppearanceModel =
            binding.cardViewParent.shapeAppearanceModel
                .toBuilder()
                .setBottomRightCorner(
                    CornerFamily.ROUNDED,
                    context.resources.getDimension(
                        bottomCornersRadius
                    )
                )
                .setBottomLeftCorner(
                    CornerFamily.ROUNDED,
                    context.resources.getDimension(
                        bottomCornersRadius
                    )
                )
                .build()
    }

    /**
     * returnTitle.bind takes text color, size, caps flag and font and returns a function. That
     * function is then applied to arguments built from the partial-checkout status.
     */
    private fun handleResultImageView(data: ClosedBetHeaderBinderModel) {
        with(binding) {
            returnTitle.bind(
                Triple(data.resultTextColor, data.resultTextSize, data.shouldBeCaps),
                data.font
            )(closedBetsResultViewArgs(data.checkIfIsPartialCheckOut))
        }
    }

    /**
     * Each call builds and shows a new tooltip anchored above returnTitle, with no arrow or
     * animation. The content view comes from getTooltipViewClosedBets, and R.id.tooltip_txt_dummy
     * is passed as the text view id inside that view.
     */
    private fun openTooltip(
        bottomSheetData: List<ClosedBetsBottomSheetBinderModel>,
        result: HistoryBetSettleStatus
    ) {
        SimpleTooltip.Builder(itemView.context)
            .anchorView(binding.returnTitle)
            .gravity(Gravity.TOP)
            .animated(false)
            .margin(1f)
            .showArrow(false)
            .transparentOverlay(true)
            .contentView(
                itemView.context.getTooltipViewClosedBets(
                    bottomSheetData, result
                ),
                R.id.tooltip_txt_dummy
            )
            .focusable(true)
            .build()
            .show()
    }
}
