/*
 * One page of casino history items plus point and amount totals.
 */
package novi.norbevel.library.account.models

/**
 * Every parameter has a default, so a missing value becomes empty, zero or false.
 */
class CasinoHistoryResponse (
    val items:List<CasinoHistoryItemResponse> = listOf(),
    val totalPoints: Double? = 0.0,
    val monthpoints: Double? = 0.0,
    val previousMonthPoints: Double? = 0.0,
    val startIndex: Int? = 0,
    val count: Int? = 0,
    val stakeTotalAmount:Double? = 0.0,
    val returnsTotalAmount:Double? = 0.0,
    val totalPointsForSearchedDates:Double? = 0.0,
    val durationSearchExceeded:Boolean? = false,
)
