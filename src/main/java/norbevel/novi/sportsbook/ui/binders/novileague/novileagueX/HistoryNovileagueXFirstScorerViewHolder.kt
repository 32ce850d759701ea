/*
 * Shows one first-scorer prediction in the history list. The model supplies resource ids for the
 * scorer text's color and font, for the result icon and for the row background. The scorer label
 * comes from a string resource when the model has one, or else from the raw name.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderNovileagueXFirstScorerBinding
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXFirstScorerModel

internal class HistoryNovileagueXFirstScorerViewHolder(
    private val binding: HolderNovileagueXFirstScorerBinding,
) : BaseItemViewHolder<HistoryNovileagueXFirstScorerModel>(binding.root) {

    override fun bind(data: HistoryNovileagueXFirstScorerModel) {
        binding.run {
            // firstScorerTextColor is a color resource id, not a color value. It is resolved to a
            // ColorStateList so the text can take state-dependent colors if the resource defines
            // them.
            gameView.firstScorer.setTextColor(ContextCompat.getColorStateList(context, data.firstScorerTextColor))
            // ResourcesCompat.getFont throws Resources.NotFoundException if firstScorerTextFont is
            // not a valid font resource id.
            gameView.firstScorer.typeface = ResourcesCompat.getFont(context, data.firstScorerTextFont)

            gameView.firstScorer.text = getPredictionName(data.firstScorer, data.firstScorerId)

            gameView.oddResult.setBackgroundResource(data.predictionIcon)
            gameView.parentId.setBackgroundColor(ContextCompat.getColor(context, data.predictionBackgroundColor))
        }
    }

    // Uses the string resource when an id is given, otherwise the plain name
    private fun getPredictionName(firstScorer: String?, firstScorerId: Int?): String? {
        // A non-null id always wins, even when firstScorer is also set. If both are null the
        // result is null, and the TextView shows no text.
        return firstScorerId?.let { id -> context.getString(id) } ?: firstScorer
    }

}
