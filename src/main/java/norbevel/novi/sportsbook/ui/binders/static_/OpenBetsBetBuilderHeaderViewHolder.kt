/*
 * Binds the header of an open bet-builder bet: the bet type caption, stake, returns, choice count,
 * placement price, pin icon and banker icon. Several visibilities come straight from the model.
 * The holder keeps only two corner shape models and an animation agent between binds. The agent is
 * cleared at the start of each bind, and the expand-state image is hidden once in init because
 * bind never touches it.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.annotation.SuppressLint
import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserOpenBetBuilderUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.ShapeAppearanceType
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.shapeNoRounded
import norbevel.novi.sportsbook.utils.extensions.shapeTopRounded

class OpenBetsBetBuilderHeaderViewHolder(private val binding: HolderUserOpenBetBuilderUserBetsBinding) :
    BaseItemViewHolder<EventBetBuilderBinderModel>(binding.root) {
    /**
     * clear is called through a safe call, so nothing happens while this is null.
     */
    private var animationAgent: AnimationAgent? = null

    private val shapeAppearanceModelDefault = context.shapeTopRounded()
    private val shapeAppearanceModelBetBuilder = context.shapeNoRounded()

    init {
        // bind never changes this image, so hiding it once per holder is enough.
        binding.accumualorExpandStateImageView.visibility = View.GONE
        binding.parentContainer.setCardBackgroundColor((ContextCompat.getColor(context, R.color.based_color)))

    }

    @SuppressLint("SetTextI18n")
    override fun bind(data: EventBetBuilderBinderModel) {
        animationAgent?.clear()
        val color: Int = ContextCompat.getColor(
                context,
            R.color.colorPrimaryGreyDark
        )

        binding.apply {
            accumulatorChoices.setTextColor(color)
            betTypeCaption.text = data.typeCaption
            // When shouldShowPrices is false, both the stake and the returns show "-" instead of
            // the model's values.
            betAmmount.text = if (data.shouldShowPrices) data.price else
                "-"
            returnAmmount.text = if (data.shouldShowPrices) data.returns else "-"
            // The model's choices value is formatted into the R.string.choices template.
            accumulatorChoices.text = context.getString(
                    R.string.choices,
                data.choices
            )
            placementPrice.text = data.overriddenTotalPrice
            // isPinned is a nullable Boolean, so both null and false select the unpinned icon.
            selectionCheckBox.setImageDrawable(
                    ContextCompat.getDrawable(
                            context, if (data.isPinned == true)
                        R.drawable.ic_vector_pinned else R.drawable.ic_vector_unpined
                    )
            )
            freeBet.visibility = data.freeBetVisibility
            isSuspended.visibility = data.isSuspendedVisibility

            betAmmountTitle.visibility = data.betAmountTitleVisibility

            freeBet.visibility = data.freeBetVisibility
            betAmmountTitle.visibility = data.betAmountTitleVisibility
            isSuspended.visibility = data.isSuspendedVisibility
            // One model value drives the stake text, the funds layout and the expand button
            // together.
            betAmmount.visibility = data.betBuilderComboVisibility
            fundsLayout.visibility = data.betBuilderComboVisibility
            // The pin checkbox is always hidden. Pin state is shown only through
            // selectionCheckBox.
            pinCheckBox.visibility = View.GONE
            accumulatorExpandButton.visibility = data.betBuilderComboVisibility
        }
        binding.imgBanker.visibility = data.bankerIconVisibility
        // Only NORMAL gets top-rounded corners. Every other value, null included, gets the square
        // shape.
        if (data.shapeAppearance == ShapeAppearanceType.NORMAL) binding.parentContainer.shapeAppearanceModel = shapeAppearanceModelDefault
        else binding.parentContainer.shapeAppearanceModel = shapeAppearanceModelBetBuilder
    }
}
