/*
 * Renders one competition stage card: it sizes and pads the root view, shows the caption and the
 * show-more/less control, and fills a nested list of stage rows. Each bind reads only the passed
 * StageBinderModel, and clicks are sent to the constructor callbacks. The nested adapter is built
 * on the first bind and reused afterwards, so a later bind only swaps its list.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition.stage

import androidx.core.content.ContextCompat
import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CompetitionStageHolderBinding
import norbevel.novi.sportsbook.models.special_competition.stage.StageBinderModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.extensions.toggleView

class StageViewHolder(
        private val binding: CompetitionStageHolderBinding,
        private val onTeamClicked: (id: Int) -> Unit,
        private val onEventClick: (StageBinderModel) -> Unit,
        private val onShowMoreLessClick: (Boolean) -> Unit,
        private val onStatisticsToggle: () -> Unit,
        private val onFormMatchesClicked: (personId: Int) -> Unit,
        val hintConformer: HintConformer

) : BaseItemViewHolder<StageBinderModel>(binding.root) {

    /**
     * Null until the first bindRecyclerView call, then kept for the life of this holder, so
     * rebinding to another stage reuses the same adapter and only submits new rows.
     */
    private var stageResultsAdapter: AdapterBinder? = null

    override fun bind(data: StageBinderModel) {
        // A null rootWidth leaves the layout width as inflated; otherwise the value is taken as dp
        // and converted, e.g. 280 becomes 280f.dpToPx() pixels.
        data.rootWidth?.let {
            binding.root.setWidth(it.toFloat().dpToPx())
        }
        binding.root.setMargins(start = 8.0f, end = 8.0f)

        // Literal caption text wins; only when it is null is the localized resource used, and
        // R.string.empty is the fallback when both are null.
        binding.competitionStageCaption.text = data.stageCaptionKnown ?: context.getString(data.stageCaptionLocalized
                ?: R.string.empty)

        binding.arrowImageView.toggleView(data.isClickable)

        binding.competitionStageCaptionContainer.apply {
            toggleView(data.stageCaptionVisibility)
            // The listener is always installed, but it only forwards when isClickable is true, the
            // same flag that shows the arrow above.
            setSafeOnClickListener {
                if (data.isClickable) {
                    onEventClick(data)
                }
            }
        }

        binding.expandCollapseContainer.apply {
            // A null showMore hides the toggle; otherwise a click sends the opposite state, so
            // showMore true sends false.
            toggleView(data.showMore != null)

            setSafeOnClickListener {
                data.showMore?.let { showMore ->
                    onShowMoreLessClick(!showMore)
                }
            }
        }

        binding.showMoreLessText.text = context.getString(data.showMoreText)

        binding.expandCollapseArrow.apply {
            // The drawable is set again on every bind, and rotation taken from the model turns the
            // single right arrow to show the current state.
            setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_arrow_right_dark))
            rotation = data.arrowRotation
        }

        bindRecyclerView(data)
    }

    private fun bindRecyclerView(data: StageBinderModel) {
        if (stageResultsAdapter == null) {
            // The row binders get lambdas that drop null ids, so onTeamClicked and
            // onFormMatchesClicked only ever receive a non-null Int.
            stageResultsAdapter = getAdapterBinder(
                    StageHeaderBinder(onStatisticsToggle),
                    StageResultBinder({ it?.let(onTeamClicked) }, { it?.let(onFormMatchesClicked) }, hintConformer),
                    KnockoutUnreleasedResultBinder()
            )
        }
        binding.competitionStageRecyclerView.apply {
            // Only done while no adapter is attached, so a recycled holder does not reset its
            // adapter; nested scrolling is off for the inner list.
            if (adapter == null) {
                adapter = stageResultsAdapter
                disableChangeAnimation()
                isNestedScrollingEnabled = false
            }
        }
        // Runs on every bind, even the first, so the rows always match this model's stageData.
        stageResultsAdapter?.submitList(data.stageData)
    }
}
