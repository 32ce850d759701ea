/*
 * Fills one row of a team's past results: the date, both competitor names and their type styles,
 * two statistics per side, a yellow and a red card count per side, and an optional icon with a
 * caption. bind fills the cards first, then the text statistics, then the icon and caption. Each
 * helper reads only the model and writes only to this holder's views, so their order does not
 * change the result.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.TeamResultsBsHolderBinding
import norbevel.novi.sportsbook.models.special_competition.TeamResultBsBinderModel
import norbevel.novi.sportsbook.utils.extensions.setMargins

class TeamResultsBsViewHolder(private val binding: TeamResultsBsHolderBinding) :
    BaseItemViewHolder<TeamResultBsBinderModel>(
        binding.root
    ) {
    override fun bind(data: TeamResultBsBinderModel) {
        with(binding) {
            bindCards(data)
            bindStatistics(data)

            with(icon) {
                // INVISIBLE rather than GONE keeps the icon's space, so rows with and without an
                // image keep the same layout; the drawable is set only when a resource id is
                // present.
                visibility = if (data.backgroundImage != null) View.VISIBLE else View.INVISIBLE
                data.backgroundImage?.let {
                    setImageDrawable(AppCompatResources.getDrawable(context, it))
                }
            }

            with(iconText) {
                // The caption follows the same rule as the icon: it is hidden but keeps its space
                // when the model has no string resource, and otherwise its text is resolved from
                // resources.
                visibility = if (data.imageText != null) View.VISIBLE else View.INVISIBLE
                data.imageText?.let {
                    text = context.getString(it)
                }
            }
        }
    }

    private fun bindCards(data: TeamResultBsBinderModel) {
        // Each pair is destructured into two strings; the first is shown as the yellow count and
        // the second as the red count.
        val (homeYellowCards, homeRedCards) = data.homeCompetitorCards
        val (awayYellowCards, awayRedCards) = data.awayCompetitorCards
        with(binding) {
            root.setMargins(bottom = 1f)

            // A count that is null, empty or exactly "0" shows an empty card; any other text, for
            // example "2", is passed through as the label of the coloured card.
            if (homeYellowCards.isNullOrEmpty() || homeYellowCards == "0") {
                competitorHomeYellowCard.setEmptyCard()
            } else {
                competitorHomeYellowCard.setYellowCard(homeYellowCards)
            }

            if (homeRedCards.isNullOrEmpty() || homeRedCards == "0") {
                competitorHomeRedCard.setEmptyCard()
            } else {
                competitorHomeRedCard.setRedCard(homeRedCards)
            }

            if (awayYellowCards.isNullOrEmpty() || awayYellowCards == "0") {
                competitorAwayYellowCard.setEmptyCard()
            } else {
                competitorAwayYellowCard.setYellowCard(awayYellowCards)
            }

            if (awayRedCards.isNullOrEmpty() || awayRedCards == "0") {
                competitorAwayRedCard.setEmptyCard()
            } else {
                competitorAwayRedCard.setRedCard(awayRedCards)
            }
        }
    }

    private fun bindStatistics(data: TeamResultBsBinderModel) {
        with(binding) {
            eventDate.text = data.eventDate

            with(homeCompetitorName) {
                // A null typeface together with a style keeps the default font and applies only
                // the style the model gives.
                setTypeface(null, data.homeCompetitorNameTypeFace)
                text = data.homeCompetitorName
            }

            with(awayCompetitorName) {
                setTypeface(null, data.awayCompetitorNameTypeFace)
                text = data.awayCompetitorName
            }

            // Only the away side's first statistic takes its visibility from the model; the other
            // statistics keep whatever visibility the layout gives them.
            awayCompetitorStatistic1.visibility = data.awayCompetitorStat1Visibility
            homeCompetitorStatistic1.text = data.homeCompetitorStat1
            awayCompetitorStatistic1.text = data.awayCompetitorStat1
            homeCompetitorStatistic2.text = data.homeCompetitorStat2
            awayCompetitorStatistic2.text = data.awayCompetitorStat2
        }
    }
}
