/*
 * Fills one bet builder header row from an EventBetBuilderBinderModel: texts, icons, visibility
 * flags, card shape and the current-odds block. A tap on the expand button rotates the arrow with
 * a bounce. expandTapped receives the model only when that animation ends. A tap on the pin sends
 * the model's id to pinClick. The holder keeps the last AnimationAgent, and each bind clears it
 * before the recycled views show a new model.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View
import android.view.animation.BounceInterpolator

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserOpenBetBuilderUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.ShapeAppearanceType
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.shapeNoRounded
import norbevel.novi.sportsbook.utils.extensions.shapeTopRounded
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

import com.google.android.material.shape.ShapeAppearanceModel

class OpenBetsBetBuilderHeaderViewHolder(private val binding: HolderUserOpenBetBuilderUserBetsBinding,
                                         val expandTapped: ((EventBetBuilderBinderModel) -> Unit)? = null,
                                         private val pinClick: ((Int) -> Unit)? = null
) : BaseItemViewHolder<EventBetBuilderBinderModel>(binding.root) {
    /**
     * Null until the first expand tap. Each tap replaces it, and bind calls clear on it before
     * reusing the views.
     */
    private var animationAgent: AnimationAgent? = null
    /**
     * Both shapes are built once per holder and reused on every bind, which only picks one of
     * them.
     */
    private val shapeAppearanceModelDefault: ShapeAppearanceModel =
        context.shapeTopRounded()
    private val shapeAppearanceModelBetBuilder: ShapeAppearanceModel =
        context.shapeNoRounded()

    init {
        binding.accumualorExpandStateImageView.setColorFilter(
            ContextCompat.getColor(
                context, R.color.colorPrimaryGreyDark
            )
        )
        // These colors never depend on the model, so they are set once here and not on each bind.
        val color =
            ContextCompat.getColor(context, R.color.colorPrimaryGreyDark)
        binding.accumulatorChoices.setTextColor(color)
        binding.accumualorExpandStateImageView.setColorFilter(color)
    }

    override fun bind(data: EventBetBuilderBinderModel) {
        // Done first so an arrow animation started for the previous model is not left running
        // while the view shows new data.
        animationAgent?.clear()
        val isLive = data.liveGameConformer != null && data.liveGameConformer.isLive
        binding.betTypeCaption.setText(data.typeCaption)
        binding.betAmmount.setText(data.price)
        binding.returnAmmount.setText(data.returns)
        // When expandStateIcon is null, let yields null and the image is cleared, not left from
        // the previous bind.
        binding.accumualorExpandStateImageView.setImageDrawable(
            data.expandStateIcon?.let {
                ContextCompat.getDrawable(
                    context,
                    it
                )
            }
        )
        // The choices value is formatted into the R.string.choices template.
        binding.accumulatorChoices.setText(
            context.getString(R.string.choices, data.choices)
        )

        // A new listener is set on each bind and captures the current data, so the tap always
        // reports the model now on screen.
        binding.accumulatorExpandButton.setSafeOnClickListener(animateExpandArrow(data))
        binding.placementPrice.setText(data.overriddenTotalPrice)
        // isPinned is nullable, and null counts as unpinned. Example: null shows ic_vector_unpined
        // and pinCheckBox alpha 0.5.
        binding.selectionCheckBox.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (data.isPinned == true) R.drawable.ic_vector_pinned else R.drawable.ic_vector_unpined
            )
        )
        binding.pinCheckBox.alpha = if (data.isPinned == true) 1f else .5f
        // Only the id is sent, not the whole model.
        binding.pinCheckBox.setSafeOnClickListener { pinClick?.invoke(data.id) }
        // One visibility value drives pin, expand button, funds layout and bet amount together.
        binding.pinCheckBox.visibility = data.betBuilderComboVisibility
        binding.accumulatorExpandButton.visibility = data.betBuilderComboVisibility
        binding.fundsLayout.visibility = data.betBuilderComboVisibility
        binding.freeBet.visibility = data.freeBetVisibility
        binding.betAmmountTitle.visibility = data.betAmountTitleVisibility
        binding.isSuspended.visibility = data.isSuspendedVisibility
        binding.betAmmount.visibility = data.betBuilderComboVisibility
        binding.accumulatorExpandButton.setCardBackgroundColor(ContextCompat.getColor(context, data.accumulatorExpandColor))
        binding.imgBanker.visibility = data.bankerIconVisibility
        // clearAmount is shown only when totalBonus is non-null, and the boost container only when
        // boostPercentage is non-null.
        binding.clearAmount.visibility = if (data.totalBonus == null) View.GONE else View.VISIBLE
        binding.boostPercentageContainer.visibility =
            if (data.boostPercentage == null) View.GONE else View.VISIBLE
        binding.clearAmount.setText(data.computeClearAmount())
        binding.boostPercentage.setText(data.boostPercentage)
        // Any shape type other than NORMAL gets the unrounded shape.
        if (data.shapeAppearance == ShapeAppearanceType.NORMAL) {
            binding.parentContainer.setShapeAppearanceModel(shapeAppearanceModelDefault)
        } else {
            binding.parentContainer.setShapeAppearanceModel(shapeAppearanceModelBetBuilder)
        }

        configureCurrentOddView(data)
    }

    // Rotates the expand arrow and reports the tap once the animation ends
    private fun animateExpandArrow(data: EventBetBuilderBinderModel): (View) -> Unit = { _ ->
        if (expandTapped != null) {
            val onEndAction = { expandTapped.invoke(data) }
            animationAgent = binding.accumualorExpandStateImageView.semiRotateCounterClockWise()
            animationAgent!!.duration(800)
                .interpolate(BounceInterpolator())
                .onEnd(onEndAction)
                .start()
        }
    }

    /**
     * Configure view to show current odds or current price change indicator
     *
     * @param data
     */
    private fun configureCurrentOddView(data: EventBetBuilderBinderModel) {
        // Text and indicators are updated only when the block is shown. When it is hidden the old
        // values stay, but the container is hidden below.
        if (data.hideBetCurrentOdd.not()) {
            binding.currentOddContainer.apply {
                currentOdd.setText(data.betCurrentOddText)
                indicatorUp.toggleView(data.showOddsIncrease)
                indicatorDown.toggleView(data.showOddsDecrease)
                // The arrows container shows unless hideIndicators is set; each arrow then follows
                // its own flag.
                indicatorsContainer.toggleView(data.hideIndicators.not())
            }
        }
        // Runs on every bind, so a recycled row always matches the current hideBetCurrentOdd.
        binding.currentOddContainer.root.toggleView(data.hideBetCurrentOdd.not())
    }
}
