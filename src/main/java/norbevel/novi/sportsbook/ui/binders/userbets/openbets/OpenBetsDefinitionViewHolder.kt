/*
 * Fills one open-bet card from an OpenBetsDefinitionBinderModel. bind first stops any arrow
 * animation left running, then writes the model's texts, icons, visibility flags, colours, corner
 * radii and margins into the view binding. It also hands the live score list to a nested adapter
 * built from OpenBetsScoreDefinitionBinder. Taps on the card, the score area and the pin box go to
 * the three constructor callbacks. The field button first spins the arrow, and fieldClick fires
 * from the animation's start hook. The time view is attached and recycled together with the
 * holder's own onAttach and onDetach.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View
import android.view.animation.BounceInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetClickableData
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView
import com.google.android.material.shape.CornerFamily

class OpenBetsDefinitionViewHolder(
    private val binding: HolderUserBetsOpenBetDefinitionBinding,
    private val eventClick: (click: OpenBetClickableData) -> Unit,
    private val fieldClick: (btnId: String?) -> Unit,
    private val pinClick: (betId: Int?) -> Unit
) : BaseItemViewHolder<OpenBetsDefinitionBinderModel>(binding.root) {

    /**
     * Nested adapter that the init block installs on scoreView once; updateDataLive replaces its
     * whole list on every bind.
     */
    private var adapter = getAdapterBinder(OpenBetsScoreDefinitionBinder())
    /**
     * Keeps the rotation started by the last field-button tap so the next bind can clear it before
     * this recycled row shows another bet.
     */
    private var animationAgent : AnimationAgent? = null
    @ColorInt
    private var color = 0

    init {
        binding.scoreView.adapter = adapter
        // The colour is resolved once per holder, not once per bind, and the time view uses it as
        // its date colour.
        color = ContextCompat.getColor(context, R.color.colorBgLightOpaque)
        binding.time.applyColorDate(color)
    }

    override fun bind(data: OpenBetsDefinitionBinderModel) {

        // Clearing first stops a rotation started for the previous model from running on the newly
        // bound bet.
        animationAgent?.clear()

        binding.time.bind(data.liveGameConformer, false)
        binding.betOdd.text = data.predictionPrice
        binding.titleBet.text = data.predictionCaption
        binding.layoutLive.setVisibility(data.liveVisibility)
        binding.imgGameLive.setVisibility(data.liveVisibility)
        binding.betType.text = data.typeCaption
        binding.betPrice.text = data.betPrice
        binding.betSlipProfit.text = data.betReturns
        // When expandStateIcon is null, the arrow is given a null drawable and shows nothing.
        binding.arrow.setImageDrawable(data.expandStateIcon?.let { ContextCompat.getDrawable(context, it) })
        binding.imgOpenBetsDefField.setImageResource(data.expandedBackground)
        binding.sportImageView.setImageDrawable(ContextCompat.getDrawable(context, data.filterIcon))
        binding.openBetFieldBtn.setSafeOnClickListener(animateWebViewArrow(data))
        // Accumulator legs hide the pin box. bindCaptions runs later in this method and also hides
        // it for bets that have a result, so that rule wins.
        binding.pinCheckBox.setVisibility(if (data.isInAccumulator) View.GONE else View.VISIBLE)
        binding.selectionCheckBox.setImageResource(if (data.isPinned) R.drawable.ic_vector_pinned else R.drawable.ic_vector_unpined)
        // A pinned bet shows the box fully opaque; an unpinned one shows it at 0.5 alpha.
        binding.pinCheckBox.alpha = if (data.isPinned) 1f else .5f

        updateDataLive(data)
        bindClickListeners(data)

        // The stake and returns rows are also hidden for legs inside an accumulator.
        binding.layoutBetValue.setVisibility(if (data.isInAccumulator) View.GONE else View.VISIBLE)
        binding.layoutReturns.setVisibility(if (data.isInAccumulator) View.GONE else View.VISIBLE)
        binding.imgBanker.setVisibility(data.bankerIconVisibility)
        binding.atPlacementText.text = "@"
        bindCaptions(data)
        // Both values are dimension resource ids, which are turned into pixels in
        // setCardViewCornersRadius.
        setCardViewCornersRadius(data.topCornersRadius, data.BottomCornersRadius)
        // freeBetVisibility is a pair: first drives the free-bet badge and second drives the stake
        // label.
        binding.freeBet.setVisibility(data.freeBetVisibility.first)
        binding.betPriceText.setVisibility(data.freeBetVisibility.second)
        binding.isSuspended.setVisibility(data.isSuspendedVisibility)
        binding.rootCardView.setCardBackgroundColor(ContextCompat.getColor(context, data.rootViewColor))
        setIdsTextColor(ContextCompat.getColor(context, data.textColors))

        binding.rootCardView.setMargins(
            bottom = data.rootViewMarginBottom,
            top = data.rootViewMarginTop
        )
        configureCurrentOddView(data)
        binding.closedBetsImages.bind(data.closedBetsResultImageModel)
    }

    /**
     * Text and indicators are updated only when the current odd is shown. When it is hidden, the
     * container is only toggled off and keeps the values from an earlier bind. Each arrow follows
     * its own flag, so up and down can both be visible.
     */
    private fun configureCurrentOddView(data: OpenBetsDefinitionBinderModel) {
        if (!data.hideBetCurrentOdd) {
            binding.currentOddContainer.currentOdd.text = data.betCurrentOddText
            binding.currentOddContainer.indicatorsContainer.toggleView(!data.hideIndicators)
            binding.currentOddContainer.indicatorUp.toggleView(data.showOddsIncrease)
            binding.currentOddContainer.indicatorDown.toggleView(data.showOddsDecrease)
        }

        binding.currentOddContainer.root.toggleView(!data.hideBetCurrentOdd)
    }

    /**
     * Rebuilds the card's existing shape model so its other settings are kept. Only the corner
     * radii change: both top corners share one radius and both bottom corners share the other.
     */
    private fun setCardViewCornersRadius(topCornersRadius: Int, bottomCornersRadius: Int) {
        binding.rootCardView.shapeAppearanceModel =
            binding.rootCardView.shapeAppearanceModel.toBuilder()
                .setTopLeftCorner(
                    CornerFamily.ROUNDED,
                    context.resources.getDimension(topCornersRadius)
                )
                .setTopRightCorner(
                    CornerFamily.ROUNDED,
                    context.resources.getDimension(topCornersRadius)

                )
                .setBottomRightCorner(
                    CornerFamily.ROUNDED,
                    context.resources.getDimension(bottomCornersRadius)
                )
                .setBottomLeftCorner(
                    CornerFamily.ROUNDED,
                    context.resources.getDimension(bottomCornersRadius)
                )
                .build()
    }

    /**
     * Returns a listener rather than running anything, so each tap uses the model from this bind.
     * The lambda named onEndAction is passed to onStart, so fieldClick runs as the rotation
     * begins. It receives the live game's web view id, or null when any step of that chain is
     * null.
     */
    private fun animateWebViewArrow(data: OpenBetsDefinitionBinderModel): (View) -> Unit = { _ ->
        val onEndAction: () -> Unit = {
            fieldClick(data.liveGameConformer?.webViewModel?.webViewId)
        }
        animationAgent = binding.arrow.semiRotateCounterClockWise()
        animationAgent!!.duration(400).interpolate(BounceInterpolator()).onStart(onEndAction).start()
    }

    /**
     * Team names are written only when the game is live. Otherwise the two team views keep
     * whatever an earlier bind set.
     */
    private fun updateDataLive(data: OpenBetsDefinitionBinderModel) {
        if (data.liveGameConformer?.isLive == true) {
            val (team1, team2) = data.teams
            binding.teamHome.text = team1
            binding.teamAway.text = team2
        }
        // A missing conformer or score list submits an empty list, which clears the scores of the
        // previously bound bet.
        adapter?.submitList((data.liveGameConformer?.scoreList ?: emptyList<Any>()) as List<*>)
    }

    /**
     * The card body and the score wrapper send identical OpenBetClickableData, so a tap on the
     * scores acts like a tap on the card. The wrapper uses the plain setOnClickListener, while the
     * other two use setSafeOnClickListener.
     */
    private fun bindClickListeners(data: OpenBetsDefinitionBinderModel) {
        binding.itemViewContainer.setSafeOnClickListener {
            eventClick(
                OpenBetClickableData(
                    data.liveGameConformer?.isLive == true,
                    data.isHorseRacing,
                    data.betContextId,
                    data.clickableType
                )
            )
        }

        binding.scoreViewWrapper.setOnClickListener {
            eventClick(
                OpenBetClickableData(
                    data.liveGameConformer?.isLive == true,
                    data.isHorseRacing,
                    data.betContextId,
                    data.clickableType
                )
            )
        }


        binding.pinCheckBox.setSafeOnClickListener {
            pinClick(data.betId)
        }
    }

    /**
     * A non-null betResult hides the pin box and shows the status image, using resultIcon as its
     * background when that gives an id. Without a result, only the status image is hidden.
     */
    private fun bindCaptions(data: OpenBetsDefinitionBinderModel) {
        if (data.betResult == null) {
            binding.statusImage.visibility = View.GONE
        } else {
            binding.pinCheckBox.visibility = View.GONE
            binding.statusImage.visibility = View.VISIBLE
            data.resultIcon()?.let { binding.statusImage.setBackgroundResource(it) }
        }
    }

    /**
     * Applies the model's single text colour to every text view on the card, including labels such
     * as the "@" sign.
     */
    private fun setIdsTextColor(@ColorInt textColor: Int) {
        binding.titleBet.setTextColor(textColor)
        binding.betType.setTextColor(textColor)
        binding.time.setTextColor(textColor)
        binding.teamHome.setTextColor(textColor)
        binding.teamAway.setTextColor(textColor)
        binding.atPlacementText.setTextColor(textColor)
        binding.betOdd.setTextColor(textColor)
        binding.betPriceText.setTextColor(textColor)
        binding.betPrice.setTextColor(textColor)
        binding.betSlipProfit.setTextColor(textColor)
        binding.betSlipProfitLabel.setTextColor(textColor)
    }

    /**
     * The time view is attached before the base onAttach and recycled before the base onDetach,
     * tying its lifecycle to the row's attachment.
     */
    override fun onAttach() {
        binding.time.attach()
        super.onAttach()
    }

    override fun onDetach() {
        binding.time.onRecycle()
        super.onDetach()
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
    }
}
