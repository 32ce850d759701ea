/*
 * Binds one competitor row of a stage standings table: flag, name, points, ranking and odds
 * button. A click on the flag or the name reports the row's teamId through onTeamClicked. A nested
 * horizontal statistics list is created once in init and reused across binds, and each bind
 * submits the row's statistics into it. When the model has no conformer, the row is reset to full
 * opacity with no qualified border and no statistics, and bind returns early so no hint is shown.
 * A dummy form view reports the statistics teamId through onFormMatchesClicked.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition.stage

import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.app_hint.conformer.HintConformer
import norbevel.novi.app_hint.conformer.ToolTipsSysname
import norbevel.novi.app_hint.tooltip.HintToolTipData
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CompetitionStageResultHolderBinding
import norbevel.novi.sportsbook.models.special_competition.stage.CompetitionStageResultBinderModel
import norbevel.novi.sportsbook.ui.binders.special_competition.LeagueResultStatisticsBinder
import norbevel.novi.sportsbook.ui.binders.special_competition.TeamStatisticsPreviousMatchesResultsBinder
import norbevel.novi.sportsbook.utils.delegates.special_competition.StageResultItemConformer
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setMultipleSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.extensions.toggleView

class StageResultViewHolder(
    private val binding: CompetitionStageResultHolderBinding,
    private val onTeamClicked: (teamId: Int?) -> Unit,
    private val onFormMatchesClicked: (teamId: Int?) -> Unit,
    val hintConformer: HintConformer
) : BaseItemViewHolder<CompetitionStageResultBinderModel>(binding.root) {

    /**
     * Cached nested adapter, filled by bindLeaguesStatisticsRecyclerView.
     * configureStatisticsRvResult submits to it through a safe call, so a null adapter means
     * nothing is submitted.
     */
    private var stageResultsAdapter: AdapterBinder? = null

    init {
        // Runs once per holder, so the nested adapter and layout manager are built once and not on
        // every bind.
        bindLeaguesStatisticsRecyclerView()
    }

    override fun bind(data: CompetitionStageResultBinderModel) {

        binding.root.setMargins(bottom = 1f)
        with(binding) {
            competitorFlag.apply {
                isClickable = false
                load(
                    data.stageResultFlag,
                    R.drawable.ic_special_competition_team_place_holder,
                    R.drawable.ic_special_competition_team_place_holder
                )
            }
            competitorName.text = data.stageResultCompetitor
            groupItem2.text = data.stageResultPoints

            noviOdd.apply {
                data.stageResultConformer?.apply {
                    // The odds button width is set only when a conformer exists. Otherwise it
                    // keeps the width from an earlier bind.
                    setWidth(dpToPx(thirdItemWidth))
                }
                bind(data.betItemModel)
                // Set after bind so that 13sp is the last text size applied to the price.
                binding.oddPrice.textSize = 13f
            }
            // Flag and name each get their own action, built from the same teamId of the current
            // model.
            listOf(
                competitorFlag to teamNavigationAction(data.teamId),
                competitorName to teamNavigationAction(data.teamId)
            ).setMultipleSafeOnClickListener()

            resultRanking.text = data.stageResultRanking
        }

        data.stageResultConformer?.apply {
            bindCommonViews(this)
            configureStatisticsRvResult(data.stageResultConformer)
        } ?: run {
            binding.root.alpha = 1f
            binding.qualifiedBorder.toggleView(false)
            configureStatisticsRvResult(null)
            // Returning here skips the hint check below, so a row without a conformer never shows
            // the tooltip even if showHint is true.
            return
        }

        if (data.showHint) {
            showHint()
        }
    }

    /**
     * The teamId is captured when bind runs, so the listener reports the id of the model bound at
     * that time.
     */
    private fun teamNavigationAction(teamId: Int?): () -> Unit {
        return {
            onTeamClicked(teamId)
        }
    }

    private fun showHint() {
        // createTooltip returns a function that is invoked at once with ToolTipsSysname.Teams. The
        // tooltip is anchored on the competitor name.
        hintConformer.createTooltip(
            context,
            binding.competitorName,
            listOf(
                HintToolTipData(
                    title = context.getString(R.string.toolTipLandingPageTitle),
                    description = context.getString(R.string.empty),
                    null,
                    null
                )
            )
        )(
            ToolTipsSysname.Teams
        )
    }

    private fun bindCommonViews(conformer: StageResultItemConformer) {
        // Only an explicit false dims the row to 0.7; true and null both give full opacity. The
        // border below appears only for true. For example, null gives an undimmed row with no
        // border.
        binding.root.alpha = if (conformer.isQualified == false) 0.7f else 1f
        binding.qualifiedBorder.toggleView(conformer.isQualified == true)
        with(binding) {
            resultRanking.toggleView(conformer.competitorRankingVisibility)
            groupItem2.toggleView(conformer.secondItemVisibility)
            border.toggleView(conformer.thirdItemVisibility)
            // The odds button shares the third-column flag with the border, matching the header's
            // third column.
            noviOdd.toggleView(conformer.thirdItemVisibility)

        }
    }

    private fun bindLeaguesStatisticsRecyclerView() {
        // Reuses the cached adapter if there is one. Otherwise it builds one with the two
        // statistics binders and stores it in the field.
        val stageResultsAdapter = stageResultsAdapter ?: getAdapterBinder(
            TeamStatisticsPreviousMatchesResultsBinder(),
            LeagueResultStatisticsBinder()
        ).also {
            this.stageResultsAdapter = it
        }

        binding.statisticsRecyclerView.apply {
            // The layout manager and adapter are set only when missing, so repeated calls never
            // replace an attached one.
            if (layoutManager == null) {
                layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                    // The list is laid out horizontally, but user scrolling is turned off.
                    override fun canScrollHorizontally(): Boolean = false
                }
            }
            if (adapter == null) {
                adapter = stageResultsAdapter
                // Change animations are disabled only at the moment the adapter is first attached.
                disableChangeAnimation()
            }
        }
    }

    private fun configureStatisticsRvResult(conformer: StageResultItemConformer?) {
        // The container is hidden whenever the statistics list could not be submitted
        conformer?.statisticsData?.run {
            binding.statisticsRecyclerViewContainer.apply {
                setWidth(dpToPx(rvContainerWidth))
                toggleView(true)
            }
            // The container is shown and sized before the submit. If the adapter were null, it
            // would stay visible with no new list.
            stageResultsAdapter?.submitList(statisticsList)
        } ?: binding.statisticsRecyclerViewContainer.toggleView(false)

        // The listener is reassigned on every bind, including the no-conformer path. In that case
        // it reports a null teamId.
        binding.dummyFormClickView.setSafeOnClickListener(1000) {
            onFormMatchesClicked(conformer?.statisticsData?.teamId)
        }
    }

}
