/*
 * Pairs a market sysname with its caption and a sort index, all nullable.
 */
package norbevel.novi.sportsbook.models.local

data class MarketTunerSysnameCaption (
        val marketSysname: String?,
        val caption: String?,
        val indexSort: Int?
)
