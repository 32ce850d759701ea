/*
 * Binds an accumulator bet summary row on the event page from an EventAccumulatorBinderModel.
 * Colors for the captions, amounts and titles come from the EventAccumulatorViewModel passed to
 * the constructor and are applied once in init. init also sets the fixed card background, hides
 * the expand arrow and pin box, and sets the caption typography. bind then writes only per-bet
 * values: caption, stake, returns, clear amount, boost, choices count, odds, multiplier, pin icon,
 * return title, free-bet flags and bottom corner radius. When shouldShowPrices is false, the
 * stake, return and clear amounts read "-".
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventAcumulatorUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorViewModel
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.setMargins
import com.google.android.material.shape.CornerFamily

class EventOpenBetsAccumulatorViewHolder(
    private val binding: HolderEventAcumulatorUserBetsBinding,
    private val eventAccumulatorViewModel: EventAccumulatorViewModel
) : BaseItemViewHolder<EventAccumulatorBinderModel>(binding.root) {

    private var animationAgent: AnimationAgent? = null

    /**
     * Runs once per holder, and bind never resets the colors or styles set here, so they stay the
     * same across recycled items.
     */
    init {
        with(binding) {
            betTypeCaption.setTextColor(
                ContextCompat.getColor(
                    context,
                    eventAccumulatorViewModel.betTypeCaptionResColor
                )
            )
            placementPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    eventAccumulatorViewModel.placementPriceResColor
                )
            )
            betAmmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    eventAccumulatorViewModel.betAmmountResColor
                )
            )
            returnAmmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    eventAccumulatorViewModel.returnAmmountResColor
                )
            )
            clearAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    eventAccumulatorViewModel.clearAmountResColor
                )
            )
            betAmmountTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    eventAccumulatorViewModel.betAmmountTitleResColor
                )
            )
            returnTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    eventAccumulatorViewModel.returnTitleResColor
                )
            )

            // The card background is the fixed based_color resource and is not taken from the view
            // model.
            cardViewParent.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.based_color
                )
            )

            accumualorExpandStateImageView.visibility = View.GONE

            atPlacementText.setTextColor(
                ContextCompat.getColor(
                    context,
                    eventAccumulatorViewModel.atPlacementTextResColor
                )
            )
            pinCheckBox.visibility = View.GONE

            multiSize.setTextColor(
                ContextCompat.getColor(
                    context,
                    eventAccumulatorViewModel.betTypeCaptionResColor
                )
            )
            betTypeCaption.setTextStyle(R.font.open_sans_bold)
            betTypeCaption.setCapsOff()
            betTypeCaption.setMargins(0F, 4F, 0F, 0F)
            accumulatorExpandButton.setMargins(start = 3F)

        }
    }

    override fun bind(data: EventAccumulatorBinderModel) = with(binding) {

        animationAgent?.clear()

        betTypeCaption.text = data.typeCaption
        betAmmount.text = if(data.shouldShowPrices) data.price else "-"
        returnAmmount.text = if(data.shouldShowPrices) data.returns else "-"
        // todo maybe add a factory method in the holder class to have logic out of bind?
        clearAmount.visibility = if (data.totalBonus != null && data.shouldShowPrices) View.VISIBLE else View.GONE
        // A null boostPercentage hides the whole boost container.
        boostPercentageContainer.visibility = if (data.boostPercentage == null) View.GONE else View.VISIBLE
        // The text is still assigned while the view is GONE, but computeClearAmount runs only when
        // prices are shown.
        clearAmount.text = if(data.shouldShowPrices) data.computeClearAmount() else "-"
        boostPercentage.text = data.boostPercentage
        // The number of choices is formatted through the R.string.choices resource.
        accumulatorChoices.text = context.getString(R.string.choices, data.choices)
        // Set here rather than in init, so each bind reapplies colorPrimaryGreyDark.
        accumulatorChoices.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimaryGreyDark
            )
        )

        placementPrice.text = data.oddPlacedText
        multiSize.visibility = data.multiplesVisibility
        multiSize.text = data.multiplier
        atPlacementText.text = "@"
        // The pin state drives both the icon and the opacity: a pinned bet gets full alpha 1, an
        // unpinned one 0.5.
        selectionCheckBox.setImageResource(if (data.isPinned) R.drawable.ic_vector_pinned else R.drawable.ic_vector_unpined)
        pinCheckBox.alpha = if (data.isPinned) 1F else .5f

        // returnDefinition is a string resource id chosen by the model.
        returnTitle.text = context.getString(data.returnDefinition)
        handleRoundCorners(data.bottomCornersRadius)

        // freeBetVisibility pairs the free-bet badge visibility (first) with the stake title
        // visibility (second).
        freeBet.visibility = data.freeBetVisibility.first
        betAmmountTitle.visibility = data.freeBetVisibility.second

        accumulatorExpandButton.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }


    /**
     * Only the bottom corners are rebuilt; toBuilder keeps the card's existing top corners
     * unchanged. The argument is a dimension resource id.
     */
    private fun handleRoundCorners(bottomCornersRadius: Int) {
        binding.cardViewParent.shapeAppearanceModel = binding.cardViewParent.shapeAppearanceModel.toBuilder()
            .setBottomRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            .setBottomLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            .build()
    }
}
