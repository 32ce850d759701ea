/*
 * Holds one bet-builder selection of an open bet as immutable data. It carries the display values
 * for its row along with the selection's identifiers, placement price, live flag and result,
 * several of which may be null.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult

/**
 * predictionTextColor is the only field with a default: a color resource id, not a resolved color
 * value. Callers must pass every other field.
 */
data class OpenBetsBetBuilderItemModel(
        val caption: String,
        val prediction: String,
        val circleSize: Int,
        val topLineVisibility: Int,
        val bottomLineVisibility: Int,
        val predictionTextColor: Int = R.color.colorBlack,
        val resultIcon: Int?,
        val betInstanceId: String?,
        val betContextId: Int?,
        val betContextTypeSysname: String?,
        val placementPrice: Double?,
        val placementPriceText: String?,
        val code: String?,
        val marketInstanceId: Int?,
        val isLive: Boolean,
        val result: BetResult?
)
