/*
 * Binds one live-event market row from a LiveMarketViewModel: title, favourite pin, market-tag
 * indicator, arrow styling, background, padding and extra text, with expand/collapse handed to a
 * shared delegate. When the model carries an exact-score model, the row also shows an exact-score
 * toggle and a home/away score picker. The toggle and the picker's four buttons report back
 * through changeValueOfExactMarket as a Triple of model, click origin and toggle state. Listeners
 * are attached inside bind, so each one captures the model from the bind that set it.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.Gravity
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2BetCategoryBinding
import norbevel.novi.sportsbook.ui.adapters.binders.utils.ExpandCollapseViewHolderDelegate
import norbevel.novi.sportsbook.ui.models.exact_score.ClickOrigin
import norbevel.novi.sportsbook.ui.models.exact_score.ExactScoreModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketViewModel
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.getTooltipView
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

class LiveEventMarketViewHolder(
    private val binding: HolderV2BetCategoryBinding,
    private val onMarketFavoriteClicked: (LiveMarketViewModel) -> Unit,
    onArrowClicked: (LiveMarketViewModel) -> Unit,
    private val changeValueOfExactMarket: (Triple<ExactScoreModel, ClickOrigin?, Boolean?>) -> Unit
) : BaseItemViewHolder<LiveMarketViewModel>(binding.root) {

    /**
     * Built once per holder from the arrow view, the item view and the arrow callback, then reused
     * for every model; bind hands it each new model.
     */
    private val expandCollapseDelegate =
        ExpandCollapseViewHolderDelegate(binding.betCategoryArrow, itemView, onArrowClicked)

    override fun bind(data: LiveMarketViewModel) {
        setText(data)
        setFavorite(data)
        setFavoritesClickListener(data)
        // The helper drives the indicator's look from marketTags, and the indicator's tooltip text
        // comes from the third element of the same tags (see the click listener below).
        MatchMarketHelper.setMarketTag(data.marketTags, binding.zeroOddsIndicator)

        // The alpha and margin below are applied after the delegate's bind, so they win if the
        // delegate touches the same arrow properties.
        expandCollapseDelegate.bind(data)
        binding.betCategoryArrow.apply {
            alpha = data.arrowExpandedOpacity
            setMargins(0f, 0f, data.arrowMargin, 0f)
        }

        binding.root.run {
            background = ContextCompat.getDrawable(context, data.background)
            // setPadding() returns a function, which is invoked here with the root view so the
            // model decides the padding.
            data.setPadding().invoke(this)
        }

        binding.marketText.run {
            visibility = data.marketTextExtraInfoVisibility
            text = data.displayMarketText
        }

        // A null third tag is passed straight through, and openTooltip then returns without
        // showing anything.
        binding.zeroOddsIndicator.setSafeOnClickListener { openTooltip(data.marketTags?.third) }
        handleExactScoreView(data)
    }

    private fun handleExactScoreView(data: LiveMarketViewModel) {
        // With no exact-score model, all three exact-score views are hidden and no picker
        // listeners are attached in this bind.
        if (data.exactScoreModel == null) {
            binding.teamsExactScoreView.root.toggleView(show = false)
            binding.toggleViewScoreMarket.toggleScore.toggleView(show = false)
            binding.toggleViewScoreMarket.toggleViewMarketText.toggleView(show = false)
            return
        }
        // The toggle and its label appear only while the market is expanded.
        binding.toggleViewScoreMarket.toggleScore.toggleView(show = data.expandedCollapsedState == ExpandedCollapsedState.EXPANDED)
        binding.toggleViewScoreMarket.toggleScore.isChecked = data.exactScoreModel.showExactScore

        binding.toggleViewScoreMarket.toggleViewMarketText.run {
            text = context.getString(R.string.exact_score)
            toggleView(show = data.expandedCollapsedState == ExpandedCollapsedState.EXPANDED)
        }

        // The picker shows only when expanded and showExactScore is false. For example, expanded
        // with showExactScore true gives a checked toggle and a hidden picker; with false, the
        // picker is visible.
        binding.teamsExactScoreView.root.toggleView(show = !data.exactScoreModel.showExactScore && data.expandedCollapsedState == ExpandedCollapsedState.EXPANDED)

        binding.teamsExactScoreView.run {
            homeTeam.text = data.exactScoreModel.teamHome
            awayTeam.text = data.exactScoreModel.teamAway

            // A null score yields null text, which clears the field rather than showing a number.
            homeScore.text = data.exactScoreModel.homeValue?.toString()
            awayScore.text = data.exactScoreModel.awayValue?.toString()

            setButtonView(
                shouldEnable = data.exactScoreModel.isHomeDownEnabled,
                imageEnabled = R.drawable.ic_minus_enabled,
                imageDisabled = R.drawable.ic_minus_disabled,
                binding.teamsExactScoreView.homeDecreaseButton
            )

            setButtonView(
                shouldEnable = data.exactScoreModel.isHomeUpEnabled,
                imageEnabled = R.drawable.ic_plus_enabled,
                imageDisabled = R.drawable.ic_plus_disabled,
                binding.teamsExactScoreView.homeIncreaseButton
            )

            setButtonView(
                shouldEnable = data.exactScoreModel.isAwayDownEnabled,
                imageEnabled = R.drawable.ic_minus_enabled,
                imageDisabled = R.drawable.ic_minus_disabled,
                binding.teamsExactScoreView.awayDecreaseButton
            )

            setButtonView(
                shouldEnable = data.exactScoreModel.isAwayUpEnabled,
                imageEnabled = R.drawable.ic_plus_enabled,
                imageDisabled = R.drawable.ic_plus_disabled,
                binding.teamsExactScoreView.awayIncreaseButton
            )
        }

        binding.toggleViewScoreMarket.toggleScore.setSafeOnClickListener {
            // A toggle click sends no origin and the showExactScore value captured at bind time. A
            // button click instead sends an origin and a null third slot, so only one of the two
            // slots is filled per event.
            changeValueOfExactMarket(Triple(data.exactScoreModel, null, data.exactScoreModel.showExactScore))
        }

        binding.teamsExactScoreView.homeDecreaseButton.setSafeOnClickListener {
            changeValueOfExactMarket(Triple(data.exactScoreModel, ClickOrigin.HomeDown, null))
        }
        binding.teamsExactScoreView.homeIncreaseButton.setSafeOnClickListener {
            changeValueOfExactMarket(Triple(data.exactScoreModel, ClickOrigin.HomeUp, null))
        }

        binding.teamsExactScoreView.awayDecreaseButton.setSafeOnClickListener {
            changeValueOfExactMarket(Triple(data.exactScoreModel, ClickOrigin.AwayDown, null))
        }
        binding.teamsExactScoreView.awayIncreaseButton.setSafeOnClickListener {
            changeValueOfExactMarket(Triple(data.exactScoreModel, ClickOrigin.AwayUp, null))
        }
    }

    /**
     * Swaps between the two drawables and sets isEnabled to match, so a disabled button looks
     * dimmed and does not react to taps.
     */
    private fun setButtonView(shouldEnable: Boolean, imageEnabled: Int, imageDisabled: Int, button: ImageView) {
        button.run {
            background = if (shouldEnable) {
                ContextCompat.getDrawable(context, imageEnabled)
            } else {
                ContextCompat.getDrawable(context, imageDisabled)
            }
            isEnabled = shouldEnable
        }
    }

    /**
     * Takes the base MarketViewModel because only marketCaption is read.
     */
    private fun setText(data: MarketViewModel) {
        binding.betCategoryTitle.text = data.marketCaption
    }

    private fun setFavorite(data: LiveMarketViewModel) {
        binding.betCategoryFavorite.run {
            toggleView(data.showFavouritePinIcon)
            setImageResource(data.favoriteIcon)
        }
    }

    /**
     * Passes the bound model to the callback unchanged; the caller decides what toggling the
     * favourite means.
     */
    private fun setFavoritesClickListener(data: LiveMarketViewModel) =
        binding.betCategoryFavorite.setSafeOnClickListener { onMarketFavoriteClicked(data) }


    /**
     * hintText must be a string resource id; null means the tag has no hint.
     */
    private fun openTooltip(@StringRes hintText: Int?) {
        if (hintText == null) return

        // The tooltip is anchored above the indicator, without an arrow or animation. The content
        // view comes from getTooltipView, and tooltip_txt_dummy is passed as the id of its text
        // view.
        SimpleTooltip.Builder(context)
            .anchorView(binding.zeroOddsIndicator)
            .gravity(Gravity.TOP)
            .animated(false)
            .margin(1f)
            .showArrow(false)
            .transparentOverlay(true)
            .contentView(
                context.getTooltipView(context.resources.getString(hintText)),
                R.id.tooltip_txt_dummy
            )
            .focusable(true)
            .build()
            .apply {
                show()
            }
    }
}
