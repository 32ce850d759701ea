/*
 * Holds home and away scores as text plus extra values; only awayExtra is non-nullable.
 */
package norbevel.novi.sportsbook.models.live_page

data class DoubleGameScore(val home: String?,
                           val away: String?,
                           val homeExtra: String?,
                           val awayExtra: String)
