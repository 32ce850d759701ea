/*
 * Binds one prelive market header row from a PreliveMarketViewModel: title, market-tag indicator,
 * expand/collapse arrow, background shape and colours, a tooltip on the indicator, and optional
 * exact-score controls. The holder never changes the model itself. The arrow click goes to
 * onArrowClicked through the delegate, and exact-score clicks go to changeValueOfExactMarket.
 * Every bind sets the click listeners again, so each lambda uses the model from the latest bind
 * and not one left over from a recycled row.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.Gravity
import android.widget.ImageView
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2BetCategoryLightBinding
import norbevel.novi.sportsbook.ui.adapters.binders.setTintColor
import norbevel.novi.sportsbook.ui.adapters.binders.utils.ExpandCollapseViewHolderDelegate
import norbevel.novi.sportsbook.ui.models.exact_score.ClickOrigin
import norbevel.novi.sportsbook.ui.models.exact_score.ExactScoreModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveMarketViewModel
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.getTooltipView
import norbevel.novi.sportsbook.utils.extensions.isExpanded
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setTextColorResource
import norbevel.novi.sportsbook.utils.extensions.toggleView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

/**
 * changeValueOfExactMarket gets a Triple of the exact-score model, the click origin and a flag.
 * The toggle sends a null origin with the current showExactScore. The four score buttons send
 * their origin with a null flag.
 */
class PreliveEventMarketViewHolder(
    private val binding: HolderV2BetCategoryLightBinding,
    onArrowClicked: (PreliveMarketViewModel) -> Unit,
    private val changeValueOfExactMarket: (Triple<ExactScoreModel, ClickOrigin?, Boolean?>) -> Unit
) : BaseItemViewHolder<PreliveMarketViewModel>(binding.root) {

    /**
     * Built once per holder from the arrow, the row view and onArrowClicked; bind(data) then
     * updates it for each new model.
     */
    private val expandCollapseDelegate =
        ExpandCollapseViewHolderDelegate(binding.betCategoryArrow, itemView, onArrowClicked)

    override fun bind(data: PreliveMarketViewModel) {
        setText(data)
        MatchMarketHelper.setMarketTag(data.marketTags, binding.zeroOddsIndicator)
        expandCollapseDelegate.bind(data)

        (if (data.expandedCollapsedState.isExpanded) R.drawable.shape_rounded_top_4dp else R.drawable.shape_rounded_full_4dp).let {
            // The shape follows the expanded state: only the top corners are rounded when
            // expanded, all corners when collapsed. The tint on the next line is set after the
            // background is replaced.
            binding.betCategoryContainer.background = ContextCompat.getDrawable(context, it)
        }
        binding.betCategoryContainer.setTintColor(data.backgroundColor)
        binding.betCategoryTitle.setTextColor(ContextCompat.getColor(context, data.textColor))
        binding.betCategoryArrow.setColorFilter(ContextCompat.getColor(context, data.icArrowColor))

        // marketTags?.third is used as a string resource id for the tooltip. The listener is set
        // even when it is null, and openTooltip then returns without showing anything.
        clickTooltip(data.marketTags?.third)
        handleExactScoreView(data)
    }

    /**
     * The toggle and its label show only when the row is expanded. The score panel shows only when
     * the row is expanded and showExactScore is false. For example, expanded with showExactScore
     * true gives a checked toggle and a hidden panel. With no exactScoreModel, all three are
     * hidden.
     */
    private fun handleExactScoreView(data: PreliveMarketViewModel) {
        data.exactScoreModel?.let { exactScore ->
            binding.toggleViewScoreMarket.toggleScore.toggleView(data.expandedCollapsedState == ExpandedCollapsedState.EXPANDED)
            binding.toggleViewScoreMarket.toggleScore.isChecked = exactScore.showExactScore
            binding.toggleViewScoreMarket.toggleViewMarketText.text = context.getString(R.string.exact_score)
            binding.toggleViewScoreMarket.toggleViewMarketText.setTextColorResource(exactScore.backgroundColor)

            binding.toggleViewScoreMarket.toggleViewMarketText.toggleView(data.expandedCollapsedState == ExpandedCollapsedState.EXPANDED)
            binding.teamsExactScoreView.root.toggleView(!exactScore.showExactScore && data.expandedCollapsedState == ExpandedCollapsedState.EXPANDED)

            binding.teamsExactScoreView.homeTeam.text = exactScore.teamHome
            binding.teamsExactScoreView.awayTeam.text = exactScore.teamAway

            // A null score value sets null text, which clears whatever a recycled row showed
            // before.
            binding.teamsExactScoreView.homeScore.text = exactScore.homeValue?.toString()
            binding.teamsExactScoreView.awayScore.text = exactScore.awayValue?.toString()

            binding.teamsExactScoreView.homeTeam.setTextColorResource(exactScore.backgroundColor)
            binding.teamsExactScoreView.awayTeam.setTextColorResource(exactScore.backgroundColor)
            binding.teamsExactScoreView.homeScore.setTextColorResource(exactScore.backgroundColor)
            binding.teamsExactScoreView.awayScore.setTextColorResource(exactScore.backgroundColor)

            // Each button takes its drawable and enabled state from the matching flag: decrease
            // buttons use the minus drawables and increase buttons use the plus drawables.
            setButtonView(
                exactScore.isHomeDownEnabled, exactScore.minusEnabled, exactScore.minusDisabled, binding.teamsExactScoreView.homeDecreaseButton
            )

            setButtonView(
                exactScore.isHomeUpEnabled, exactScore.plusEnabled, exactScore.plusDisabled, binding.teamsExactScoreView.homeIncreaseButton
            )

            setButtonView(
                exactScore.isAwayDownEnabled, exactScore.minusEnabled, exactScore.minusDisabled, binding.teamsExactScoreView.awayDecreaseButton
            )

            setButtonView(
                exactScore.isAwayUpEnabled, exactScore.plusEnabled, exactScore.plusDisabled, binding.teamsExactScoreView.awayIncreaseButton
            )

            binding.toggleViewScoreMarket.toggleScore.setSafeOnClickListener {
                // Sends showExactScore as captured at bind time, not the toggle's new checked
                // state.
                changeValueOfExactMarket(Triple(exactScore, null, exactScore.showExactScore))
            }

            binding.teamsExactScoreView.homeDecreaseButton.setSafeOnClickListener {
                changeValueOfExactMarket(Triple(exactScore, ClickOrigin.HomeDown, null))
            }

            binding.teamsExactScoreView.homeIncreaseButton.setSafeOnClickListener {
                changeValueOfExactMarket(Triple(exactScore, ClickOrigin.HomeUp, null))
            }

            binding.teamsExactScoreView.awayDecreaseButton.setSafeOnClickListener {
                changeValueOfExactMarket(Triple(exactScore, ClickOrigin.AwayDown, null))
            }

            binding.teamsExactScoreView.awayIncreaseButton.setSafeOnClickListener {
                changeValueOfExactMarket(Triple(exactScore, ClickOrigin.AwayUp, null))
            }
        } ?: run {
            // With no exact-score model, all exact-score views are hidden so a recycled row shows
            // none of them.
            binding.teamsExactScoreView.root.toggleView(false)
            binding.toggleViewScoreMarket.toggleScore.toggleView(false)
            binding.toggleViewScoreMarket.toggleViewMarketText.toggleView(false)
        }
    }

    /**
     * The enabled flag picks the drawable and sets isEnabled, so a disabled button looks disabled
     * and also takes no clicks.
     */
    private fun setButtonView(isEnabled: Boolean, imageEnabled: Int, imageDisabled: Int, button: ImageView) {
        button.background = ContextCompat.getDrawable(context, if (isEnabled) imageEnabled else imageDisabled)
        button.isEnabled = isEnabled
    }

    private fun clickTooltip(hintText: Int?) {
        binding.zeroOddsIndicator.setSafeOnClickListener { openTooltip(hintText) }
    }

    private fun setText(data: PreliveMarketViewModel) {
        binding.betCategoryTitle.text = data.marketCaption
    }

    private fun openTooltip(hintText: Int?) {
        // A null resource id means there is no hint, so no tooltip is built.
        hintText ?: return
        // The tooltip sits above the indicator with no arrow, no animation and a transparent
        // overlay. Its text goes into the view with id tooltip_txt_dummy inside the view from
        // getTooltipView.
        SimpleTooltip.Builder(context)
            .anchorView(binding.zeroOddsIndicator)
            .gravity(Gravity.TOP)
            .animated(false)
            .margin(1f)
            .showArrow(false)
            .transparentOverlay(true)
            .contentView(context.getTooltipView(context.resources.getString(hintText)), R.id.tooltip_txt_dummy)
            .focusable(true)
            .build()
            .show()
    }
}
