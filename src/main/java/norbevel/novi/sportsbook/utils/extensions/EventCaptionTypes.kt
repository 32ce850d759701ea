package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes

fun EventCaptionTypes?.getHomeAwayCompetitors(): Pair<String?, String?> {
    var (home, away) = this?.twoCompetitors?.let { Pair(
        it.competitor1 ?: "",
        it.competitor2 ?: "",
    ) } ?: Pair(null, null)
    // A simple caption takes the place of the home competitor
    this?.simpleCaption?.let { home = it.caption ?: "" }
    return home to away
}
