/*
 * Binds a bet-builder header row from EventBetBuilderBinderModel. Texts, visibilities and colors
 * come straight from the model, and a tap on the expand button passes the bound model to
 * expandTapped with no animation. The card shape switches between two shape models that are built
 * once per holder.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderEventBetBuilderUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.ShapeAppearanceType
import norbevel.novi.sportsbook.utils.extensions.prependAtSign
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.shapeNoRounded
import norbevel.novi.sportsbook.utils.extensions.shapeTopRounded

class EventOpenBetsBetBuilderHeaderViewHolder(
	private val binding: HolderEventBetBuilderUserBetsBinding,
	private val expandTapped: (EventBetBuilderBinderModel) -> Unit
) : BaseItemViewHolder<EventBetBuilderBinderModel>(
	binding.root
) {

	override fun bind(data: EventBetBuilderBinderModel) {
		with(binding) {
			betTypeCaption.setText(data.typeCaption)
			betAmmount.setText(data.price)
			returnAmmount.setText(data.returns)
			accumualorExpandStateImageView.setImageDrawable(
				data.expandStateIcon?.let {
					ContextCompat.getDrawable(context, it)
				}
			)
			accumulatorChoices.text = context.getString(R.string.choices, data.choices)
			// The choices label is white when expanded and opaque grey otherwise, and this choice
			// is made here rather than taken from the model.
			accumulatorChoices.setTextColor(
				ContextCompat.getColor(
					context,
					if (data.isExpanded) R.color.white else R.color.colorGreyOpaque
				)
			)

			accumulatorExpandButton.setSafeOnClickListener {
				expandTapped(data)
			}

			// With no overridden total price the text is set to null, which leaves the view empty.
			placementPrice.text = data.overriddenTotalPrice?.prependAtSign()
			placementPrice.visibility = data.placementPriceVisibility

			freeBet.visibility = data.freeBetVisibility
			betAmmountTitle.visibility = data.betAmountTitleVisibility
			isSuspended.visibility = data.isSuspendedVisibility
			// The stake amount and the expand button share one visibility value, so they always
			// show or hide together.
			betAmmount.visibility = data.betBuilderComboVisibility
			accumulatorExpandButton.visibility = data.betBuilderComboVisibility

			accumulatorExpandButton.setCardBackgroundColor(
				ContextCompat.getColor(
					context,
					data.accumulatorExpandColor
				)
			)

			imgBanker.visibility = data.bankerIconVisibility

			// NORMAL gets rounded top corners, and any other type gets no rounded corners.
			if (data.shapeAppearance == ShapeAppearanceType.NORMAL) {
				parentContainer.shapeAppearanceModel = shapeAppearanceModelDefault
			} else {
				parentContainer.shapeAppearanceModel = shapeAppearanceModelBetBuilder
			}
		}
	}

	/**
	 * Initialized during construction, before any bind call, even though it is declared after
	 * bind.
	 */
	private val shapeAppearanceModelDefault =
		context.shapeTopRounded()

	private val shapeAppearanceModelBetBuilder =
		context.shapeNoRounded()
}
