/*
 * Three point totals, each defaulting to null, so CasinoLoyaltyResponse() builds an empty
 * instance.
 */
package novi.norbevel.library.marketing.models

data class CasinoLoyaltyResponse(
    val totalPoints: Double? = null,
    val monthPoints: Double? = null,
    val previousMonthPoints: Double? = null
)
