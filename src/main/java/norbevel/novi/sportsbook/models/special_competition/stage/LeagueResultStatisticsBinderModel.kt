/*
 * Pairs a status text with a typeface style, which is NORMAL unless given.
 */
package norbevel.novi.sportsbook.models.special_competition.stage

import android.graphics.Typeface

data class LeagueResultStatisticsBinderModel(
    val statusText : String?,
    val typeFace: Int = Typeface.NORMAL
)
