/*
 * Binds one standings table row from a StandingsModel, as either a header row or a team row,
 * chosen by isHeader. Header rows show topView and read the caption from a string resource. Team
 * rows show bottomView and use plain caption text. Each column gets its text, font, size in sp and
 * black colour on every bind, so a reused holder keeps nothing from an earlier row. A tap hands
 * the whole model to action, and only when it has a teamId.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderStandingsBinding
import norbevel.novi.sportsbook.models.special_competition.StandingsModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.toggleView

class StandingsViewHolder(val binding: HolderStandingsBinding, val action: (data: StandingsModel) -> Unit) :
    BaseItemViewHolder<StandingsModel>(binding.root) {

    override fun bind(data: StandingsModel) {
        with(binding) {
            mainLayout.setBackgroundResource(data.mainBackgroundColor)

            // topView and bottomView take opposite flags, so switching a row between header and
            // team swaps which of the two is shown.
            topView.toggleView(data.isHeader)
            bottomView.toggleView(!data.isHeader)

            teamRanking.text = data.ranking
            teamRanking.typeface =
                ResourcesCompat.getFont(context, R.font.open_sans_regular)
            teamRanking.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.textSize)
            teamRanking.setTextColor(context.getColor(R.color.black))

            teamImage.load(
                data.teamImageId,
                R.drawable.ic_special_competition_team_place_holder,
                R.drawable.ic_special_competition_team_place_holder
            )
            teamImage.toggleView(data.teamImageVisibility)

            // For a header, textInt is read as a string resource id, and a null caption falls back
            // to R.string.empty. Other rows take text as it is, which may be null.
            teamCaption.text = if (data.isHeader) {
                context.getString(
                    data.teamCaption?.textInt ?: R.string.empty
                )
            } else {
                data.teamCaption?.text
            }

            teamCaption.typeface = ResourcesCompat.getFont(context, data.mainFontFamily)
            teamCaption.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.textSize)
            teamCaption.setTextColor(context.getColor(R.color.black))

            // When both are present, the resource id wins over plain text. If matchesPlayed is
            // null or holds neither, the view gets null text. Goals and points below resolve the
            // same way.
            teamMatches.text = data.matchesPlayed?.textInt?.let {
                context.getString(it)
            } ?: data.matchesPlayed?.text
            teamMatches.typeface = ResourcesCompat.getFont(context, data.secondaryFontFamily)
            teamMatches.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.textSize)
            teamMatches.setTextColor(context.getColor(R.color.black))


            goals.text = data.goalsScored?.textInt?.let {
                context.getString(it)
            } ?: data.goalsScored?.text
            goals.typeface = ResourcesCompat.getFont(context, data.secondaryFontFamily)
            goals.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.textSize)
            goals.setTextColor(context.getColor(R.color.black))

            points.text = data.points?.textInt?.let {
                context.getString(it)
            } ?: data.points?.text
            points.typeface = ResourcesCompat.getFont(context, data.mainFontFamily)
            points.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.textSize)
            points.setTextColor(context.getColor(R.color.black))

            // A row whose teamId is null ignores taps. The callback still receives the full model
            // rather than just the id.
            root.setOnClickListener {
                data.teamId?.let {
                    action.invoke(data)
                }
            }
        }
    }
}
