/*
 * Converts NoviLeague totals into a Triple of display rows, the total player and an
 * informative-text item. manageTotals builds the informative item first. It then starts the row
 * list with a title row of three string resources and adds one row per group. A null data still
 * yields the title row, a null player and an info item whose fields are null.
 */
package norbevel.novi.sportsbook.data_factories

import android.text.SpannableString

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.NovileagueInfoTotals
import norbevel.novi.sportsbook.models.novileague.NovileagueTitleTotals
import norbevel.novi.sportsbook.models.novileague.NovileagueTotalLocal

import novi.norbevel.library.sportsbook.internal.models.novileague.NoviLeagueTotals
import novi.norbevel.library.sportsbook.internal.models.novileague.TotalPlayer

class NoviLeagueTotalsDataFactory {
    fun manageTotals(data: NoviLeagueTotals?): Triple<List<Any>, TotalPlayer?, NovileagueInfoTotals> {
        val common =
            NovileagueInfoTotals(
                data?.totalsInformativeText?.day.toString(),
                data?.totalsInformativeText?.month,
                data?.totalsInformativeText?.title,
                data?.totalsInformativeText?.subtitle,
            )
        val totals = mutableListOf<Any>()
        totals
            .add(
                NovileagueTitleTotals(
                    R.string.plain_score,
                    R.string.champion,
                    R.string.seasons,
                ),
            )
        val groupList = data?.groups
        groupList?.let {
            for (group in groupList) {
                totals
                    .add(
                        NovileagueTotalLocal(
                            group.sysname,
                            group.player?.correctPredictions.toString(),
                            group.icon,
                            addSpaceCharacter(group.caption),
                            group.id,
                            SpannableString(group.publishedQuestionsCount.toString()),
                            SpannableString("/"),
                            SpannableString(group.totalQuestionsCount.toString()),
                        ),
                    )
            }
        }
        val totalPlayer = data?.totalPlayer
        return Triple(totals, totalPlayer, common)
    }

    private fun addSpaceCharacter(string: String?): String {
        // String?.plus turns null into "null ", and "Gold" into "Gold ".
        return string.plus(" ")
    }
}
