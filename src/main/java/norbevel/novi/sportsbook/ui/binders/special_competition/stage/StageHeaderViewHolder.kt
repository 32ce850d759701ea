/*
 * Binds the header row of a stage results table. It fills three header labels from the model. When
 * the model carries a header conformer, it uses that conformer's flags and width to show or hide
 * the ranking placeholder, the second column, the border and the third column. A statistics toggle
 * button is shown and wired to the constructor's statisticsToggle callback only when the conformer
 * has statisticsSettings; in every other case the button is hidden.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition.stage

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CompetitionStageHeaderHolderBinding
import norbevel.novi.sportsbook.models.special_competition.stage.StageHeaderBinderModel
import norbevel.novi.sportsbook.utils.delegates.special_competition.StageResultHeaderItemConformer
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.extensions.toggleView

class StageHeaderViewHolder(
    private val binding: CompetitionStageHeaderHolderBinding,
    private val statisticsToggle: () -> Unit
) : BaseItemViewHolder<StageHeaderBinderModel>(binding.root) {

    override fun bind(data: StageHeaderBinderModel) {

        binding.root.setMargins(bottom = 1f)
        // A literal headerItem1Text takes priority over the resource id in headerItem1IntText. If
        // both are null, the label falls back to R.string.empty.
        binding.headerItem1.text = data.headerItem1Text ?: context.getString(data.headerItem1IntText ?: R.string.empty)
        // Unlike the first column, headerItem2Text is a string resource id, not literal text.
        binding.headerItem2.text = context.getString(data.headerItem2Text ?: R.string.empty)
        binding.headerItem3.text = data.headerItem3Text.orEmpty()

        // With a null conformer none of these visibility calls run. The views keep whatever state
        // an earlier bind of this recycled holder left on them.
        data.competitionStageHeaderConformer?.apply {
            binding.rankingDummyView.toggleView(dummyRankingVisibility)
            binding.headerItem2.toggleView(secondItemVisibility)

            // The border follows thirdItemVisibility, so it appears and disappears together with
            // the third column.
            binding.border.toggleView(thirdItemVisibility)
            binding.headerItem3.apply {
                setWidth(dpToPx(thirdItemWidth))
                toggleView(thirdItemVisibility)
            }
        }
        bindStatistics(data.competitionStageHeaderConformer)
    }

    private fun bindStatistics(data: StageResultHeaderItemConformer?) {
        data?.statisticsSettings?.apply {

            binding.statisticsToggle.apply {
                setWidth(dpToPx(buttonWidth))
                toggleView(true)
                setOnClickListener {
                    statisticsToggle.invoke()
                }
            }
            binding.toggleText.apply {
                text = context.getString(singleText ?: R.string.empty)
                // Comparing with true treats a null flag as hidden.
                toggleView(singleTextVisibility == true)
            }
            // The fallback branch only hides the toggle button. toggleText and statisticsWrapper
            // keep their previous state.
            binding.statisticsWrapper.toggleView(previousMatchesVisibility == true)
        } ?: binding.statisticsToggle.toggleView(false)
    }
}
