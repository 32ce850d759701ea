/*
 * Binds one closed single-bet row: init applies fixed caption and prediction styling once per
 * holder and caches a background color, then bind copies text, visibility, drawables and colors
 * from the model onto the views each time the holder is reused. bind hands the result view's
 * content to handleResultImageView and the card's corner shape to setCardViewCornersRadius. When
 * the model carries cash-out info, a click on the result view opens a tooltip above it, built from
 * the model's bottom-sheet data. Because holders are reused, any view property that one model sets
 * must be set again on every bind, which is why the click listener is cleared first.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.Gravity

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedSingleBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetDefinitionSingleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.HistoryBetSettleStatus
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.ui.views.openBet.closedBetsResultViewArgs
import norbevel.novi.sportsbook.utils.extensions.getTooltipViewClosedBets
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.spanWithColor
import norbevel.novi.sportsbook.utils.extensions.weakSelf

import com.google.android.material.shape.CornerFamily

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

class ClosedBetsDefinitionSingleViewHolder(private val binding: HolderUserBetsClosedSingleBetDefinitionBinding) :
        BaseItemViewHolder<ClosedBetDefinitionSingleBinderModel>(binding.root) {

    /**
     * Resolved once in init from colorBgLightOpaque and used on every bind as the span color for
     * the date part of the match caption; it holds an ARGB value, not a resource id.
     */
    @ColorInt
    private var color: Int

    /**
     * Runs once per holder, not per bind, so only styling that no model changes belongs here.
     */
    init {
        with(binding) {
            txtCaption.removePaddings()
            txtCaption.cleanGravityFromParentView()
            txtCaption.setCapsOff()
            txtCaption.setTextStyle(R.font.open_sans_bold, true)
            txtPrediction.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryGreyDark))
            txtPrediction.setTypeface(ResourcesCompat.getFont(context, R.font.open_sans_bold))
            color = ContextCompat.getColor(context, R.color.colorBgLightOpaque)
        }
    }

    override fun bind(data: ClosedBetDefinitionSingleBinderModel) {
        with(binding) {
            // oddsAnnotate is a string resource id, so it is resolved through the context here.
            atPlacementText.text = context.getString(data.oddsAnnotate)
            txtCaption.text = data.predictionCaption
            // setState is called only when betDefinitionResult is non-null; a null result leaves
            // the caption's state as it was.
            data.betDefinitionResult?.let {
                txtCaption.setState(true)(it)
            }
            // dateTime pairs a string resource id with a date value; when it is null, both parts
            // are null and the resource id falls back to R.string.empty.
            val (dateTime, date) = data.dateTime ?: (null to null)
            // With a null competitorsCaption the safe call yields null, and txtMatch is cleared.
            val match = data.competitorsCaption?.spanWithColor(
                date = context.getString(dateTime ?: R.string.empty) + " " + date,
                color = color
            )
            txtMatch.text = match
            txtInfo.text = data.betTypeCaption
            txtPrediction.text = data.betOdd
            txtBetting.visibility = data.betAmountVisibility
            txtBetting.text = data.betAmount
            txtInfoBetting.visibility = data.betTextVisibility
            txtReturning.visibility = data.betReturnAmountVisibility
            txtReturning.text = data.returnsWithTaxAndBonus
            txtResult.visibility = data.betReturnVisibility
            // containerBackGround is a drawable resource id.
            colorContainer.background = ContextCompat.getDrawable(context, data.containerBackGround)
            // backgroundViewColorExtra holds two color resource ids: the first colors the card
            // background and the second tints colorContainer.
            parentCardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                            context,
                            data.backgroundViewColorExtra.first
                    )
            )
            colorContainer.backgroundTintList = ContextCompat.getColorStateList(
                    context,
                    data.backgroundViewColorExtra.second
            )
            handleResultImageView(data)
            // The click listener is cleared on every bind and set again only when cashOutInfo
            // is present.
            binding.txtResult.setOnClickListener(null)
            data.cashOutInfo?.let { cashOutAmount ->
                binding.txtResult.setOnClickListener {
                    // checkIfIsPartialCheckOut is a HistoryBetSettleStatus. It is passed both to
                    // the bottomSheetData factory and to the tooltip, so the tooltip content is
                    // built at click time from the model bound when this listener was set.
                    openTooltip(data.bottomSheetData?.invoke(data.checkIfIsPartialCheckOut), data.checkIfIsPartialCheckOut)
                }.weakSelf()
            }
            imgBanker.visibility = data.bankerIconVisibility
            // Accumulator rows get a 1f top margin and all others 0f; both cases are set so that a
            // reused holder never keeps the other row type's margin.
            parentCardView.setMargins(top = if (data.isAccumulator) 1f else 0.0f)
            // Both values are dimension resource ids, resolved to pixels inside
            // setCardViewCornersRadius.
            setCardViewCornersRadius(data.topCornersRadius, data.BottomCornersRadius)
            freeBet.visibility = data.freeBetVisibility
            sportImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    data.sportIcon,
                )
            )

            closedBetsImages.bind(data.closedBasedResults)
        }
    }

    /**
     * Starts from the card's current shape model so that its other shape settings are kept. It
     * rounds both top corners with the top dimension and both bottom corners with the bottom one;
     * for example, if top resolves to 0px and bottom to 16px, the card has square top corners and
     * rounded bottom ones.
     */
    private fun setCardViewCornersRadius(top: Int, bottom: Int) {
        binding.parentCardView.shapeAppearanceModel =
            binding.parentCardView.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(top))
                .setTopRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(top))
                .setBottomRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottom))
                .setBottomLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottom))
                .build()
    }

    // Maps the settle status to the result text arguments and applies them to the result view
    private fun handleResultImageView(data: ClosedBetDefinitionSingleBinderModel) {
        val (result, args) = data.checkIfIsPartialCheckOut to closedBetsResultViewArgs
        // bind takes text color, size and the caps flag as a Triple plus the font, and returns a
        // function that is then applied to the arguments produced for the status.
        binding.txtResult.bind(Triple(data.resultTextColor, data.resultTextSize, data.shouldBeCaps), data.font).invoke(args(result))
    }

    /**
     * Builds and shows a new tooltip on every call, anchored above txtResult with no arrow or
     * animation. The view from getTooltipViewClosedBets must contain a view with id
     * tooltip_txt_dummy, which SimpleTooltip uses as its text view.
     */
    private fun openTooltip(bottomSheetData: List<ClosedBetsBottomSheetBinderModel>?, result: HistoryBetSettleStatus) {
        SimpleTooltip.Builder(itemView.context)
            .anchorView(binding.txtResult)
            .gravity(Gravity.TOP)
            .animated(false)
            .margin(1f)
            .showArrow(false)
            .transparentOverlay(true)
            .contentView(itemView.context.getTooltipViewClosedBets(bottomSheetData, result), R.id.tooltip_txt_dummy)
            .focusable(true)
            .build()
            .show()
    }
}
