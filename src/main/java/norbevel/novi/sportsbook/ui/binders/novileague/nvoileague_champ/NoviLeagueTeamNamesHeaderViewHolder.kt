/*
 * Binds a header row with the home and away team names and the shared headline block's image,
 * title and subtitle, copying each model field straight into its view.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.NovileagueTeamHeaderHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.HeaderViewTeamNamesModel
import norbevel.novi.sportsbook.utils.extensions.load

class NoviLeagueTeamNamesHeaderViewHolder constructor(
    val binding: NovileagueTeamHeaderHolderBinding,
) :
    BaseItemViewHolder<HeaderViewTeamNamesModel>(binding.root) {


    override fun bind(data: HeaderViewTeamNamesModel) {
        with(binding) {

            homeTeamName.text = data.homeTeamName
            awayTeamName.text = data.awayTeamName

            layoutHeadlineNovileague.extraImageLabel.load(data.extraImage)
            layoutHeadlineNovileague.extraTitleLabel.text = data.extraTitle
            layoutHeadlineNovileague.extraSubTitleLabel.text = data.extraSubTitle
            // Unlike the super-game row, these visibilities are applied as given, with no GONE
            // fallback.
            layoutHeadlineNovileague.extraTitleLabel.visibility =
                data.extraTitleVisibility
            layoutHeadlineNovileague.extraSubTitleLabel.visibility =
                data.extraSubTitleVisibility

        }
    }
}
