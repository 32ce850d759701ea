/*
 * Binds one accumulator open-bet row. The constructor applies fixed text, card and icon colors
 * from the EventAccumulatorViewModel once per holder, and bind then fills texts, visibilities, pin
 * state, corner shape and the current-odd block from an EventAccumulatorBinderModel. Holders are
 * reused, so bind first clears the AnimationAgent kept from an earlier expand tap. A tap on the
 * expand button rotates the arrow for 800 ms and only then passes the bound model to expandTapped,
 * while a tap on the pin checkbox passes the model id to pinClick.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View
import android.view.animation.BounceInterpolator

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventAcumulatorUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorViewModel
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

import com.google.android.material.shape.CornerFamily

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult

/**
 * Both callbacks are optional: with no expandTapped the expand button neither animates nor
 * reports, and with no pinClick a pin tap does nothing.
 */
class EventOpenBetsAccumulatorViewHolder(
	private val binding: HolderEventAcumulatorUserBetsBinding,
	private val expandTapped: ((EventAccumulatorBinderModel) -> Unit)? = null,
	private val pinClick: ((Int) -> Unit)? = null,
	private val eventAccumulatorViewModel: EventAccumulatorViewModel
) : BaseItemViewHolder<EventAccumulatorBinderModel>(binding.root) {

	/**
	 * Set only by animateExpandArrow, so it stays null until the first expand tap on this holder.
	 */
	private var animationAgent: AnimationAgent? = null

	/**
	 * Runs once per holder, so these colors come from the shared view model rather than from any
	 * item; multiSize reuses the caption color.
	 */
	init {
		binding.betTypeCaption.setTextColor(
			ContextCompat.getColor(
				context,
				eventAccumulatorViewModel.betTypeCaptionResColor
			)
		)
		binding.placementPrice.setTextColor(
			ContextCompat.getColor(
				context,
				eventAccumulatorViewModel.placementPriceResColor
			)
		)
		binding.betAmmount.setTextColor(
			ContextCompat.getColor(
				context,
				eventAccumulatorViewModel.betAmmountResColor
			)
		)
		binding.returnAmmount.setTextColor(
			ContextCompat.getColor(
				context,
				eventAccumulatorViewModel.returnAmmountResColor
			)
		)
		binding.clearAmount.setTextColor(
			ContextCompat.getColor(
				context,
				eventAccumulatorViewModel.clearAmountResColor
			)
		)
		binding.betAmmountTitle.setTextColor(
			ContextCompat.getColor(
				context,
				eventAccumulatorViewModel.betAmmountTitleResColor
			)
		)
		binding.returnTitle.setTextColor(
			ContextCompat.getColor(
				context,
				eventAccumulatorViewModel.returnTitleResColor
			)
		)
		binding.cardViewParent.setCardBackgroundColor(
			ContextCompat.getColor(
				context,
				eventAccumulatorViewModel.cardViewParentResColor
			)
		)
		binding.accumualorExpandStateImageView.setColorFilter(
			ContextCompat.getColor(
				context,
				eventAccumulatorViewModel.accumualorExpandStateImageViewResColor
			)
		)
		binding.atPlacementText.setTextColor(
			ContextCompat.getColor(
				context,
				eventAccumulatorViewModel.atPlacementTextResColor
			)
		)
		binding.pinCheckBox.visibility = eventAccumulatorViewModel.pinCheckBoxVisibility
		binding.multiSize.setTextColor(
			ContextCompat.getColor(
				context,
				eventAccumulatorViewModel.betTypeCaptionResColor
			)
		)
		binding.betTypeCaption.setTextStyle(R.font.open_sans_bold, isBold = true)
		binding.betTypeCaption.setCapsOff()
	}

	override fun bind(data: EventAccumulatorBinderModel) {
		// Calls clear on the agent left by the previous item before any new data is shown.
		animationAgent?.clear()

		with(binding) {
			betTypeCaption.setText(data.typeCaption)
			betTypeCaption.setState(false).invoke(BetResult.Undefined)
			betAmmount.setText(data.price)
			returnAmmount.setText(data.returns)
			// The bonus amount and the boost container each show only when their value is
			// non-null.
			clearAmount.isVisible = data.totalBonus != null
			boostPercentageContainer.isVisible = data.boostPercentage != null
			clearAmount.setText(data.computeClearAmount())
			boostPercentage.setText(data.boostPercentage)
			accumulatorChoices.text = context.getString(R.string.choices, data.choices)

			// When expandColorRes is null these two colors are not reset, so they keep the init
			// color or the color set by an earlier bind.
			data.expandColorRes?.let {
				val color = ContextCompat.getColor(context, it)
				accumulatorChoices.setTextColor(color)
				accumualorExpandStateImageView.setColorFilter(color)
			}

			// A new click handler is built on each bind so that it captures this item's data.
			accumulatorExpandButton.setSafeOnClickListener(
				onSafeClick = animateExpandArrow(data)
			)
			accumualorExpandStateImageView.setImageDrawable(
				data.expandStateIcon?.let {
					ContextCompat.getDrawable(context, it)
				}
			)
			placementPrice.setText(data.oddPlacedText)
			multiSize.visibility = data.multiplesVisibility
			multiSize.setText(data.multiplier)
			atPlacementText.text = "@"

			selectionCheckBox.setImageResource(if (data.isPinned)
				R.drawable.ic_vector_pinned
			else
				R.drawable.ic_vector_unpined)
			pinCheckBox.alpha = if (data.isPinned) 1f else 0.5f
			pinCheckBox.setSafeOnClickListener {
				pinClick?.invoke(data.id)
			}

			returnTitle.text = context.getString(data.returnDefinition)

			handleRoundCorners(data.bottomCornersRadius)
			// freeBetVisibility is a pair: the first value drives the free-bet label, the second
			// the stake title.
			val (freeBetVisibility, betAmmountVisibility) = data.freeBetVisibility
			freeBet.visibility = freeBetVisibility
			betAmmountTitle.visibility = betAmmountVisibility
			isSuspendedView.visibility = data.isSuspendVisibility
			accumulatorExpandButton.setCardBackgroundColor(
				ContextCompat.getColor(
					context,
					eventAccumulatorViewModel.accumulatorExpandButtonResColor(data.isExpanded)
				)
			)
			cardViewParent.setMargins(bottom = data.marginBottom)
			configureCurrentOddView(data)
		}
	}

	private fun configureCurrentOddView(data: EventAccumulatorBinderModel) {
		with(binding.currentOddContainer) {
			// When the odd is hidden, the inner views are left as they were and only the container
			// is hidden.
			if (!data.hideBetCurrentOdd) {
				currentOdd.setText(data.betCurrentOddText)
				indicatorUp.toggleView(data.showOddsIncrease)
				indicatorDown.toggleView(data.showOddsDecrease)
				indicatorsContainer.toggleView(!data.hideIndicators)
			}

			root.toggleView(!data.hideBetCurrentOdd)
		}
	}

	/**
	 * bottomCornersRadius is a dimension resource id resolved to pixels here; only the two bottom
	 * corners are replaced, and toBuilder keeps the rest of the card's current shape.
	 */
	private fun handleRoundCorners(bottomCornersRadius: Int) {
		with(binding.cardViewParent) {
			shapeAppearanceModel = shapeAppearanceModel
				.toBuilder()
				.setBottomRightCorner(
					CornerFamily.ROUNDED,
					this@EventOpenBetsAccumulatorViewHolder.context.resources.getDimension(bottomCornersRadius)
				)
				.setBottomLeftCorner(
					CornerFamily.ROUNDED,
					this@EventOpenBetsAccumulatorViewHolder.context.resources.getDimension(bottomCornersRadius)
				)
				.build()
		}
	}

	// Rotates the arrow and notifies the listener once the animation has ended
	private fun animateExpandArrow(data: EventAccumulatorBinderModel): (View) -> Unit = {
		expandTapped?.let { listener ->
			{ listener(data) }.run {
				// The agent is kept in the field so the next bind can clear it; onEnd receives the
				// block that calls the listener with the data captured at bind time.
				animationAgent = binding.accumualorExpandStateImageView.semiRotateCounterClockWise()
				animationAgent!!
					.duration(800L)
					.interpolate(BounceInterpolator())
					.onEnd(this)
					.start()
			}
		}
	}

}
