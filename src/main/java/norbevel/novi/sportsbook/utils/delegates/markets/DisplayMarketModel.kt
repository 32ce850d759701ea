package norbevel.novi.sportsbook.utils.delegates.markets

/**
 * Data Model to describe how or what is need to display for Market with market sysname .
 * @property firstField String?
 * @property secondField String?
 * @property operation OperationDisplayType?
 * @property displayFormat String?
 * @property localizedKey String?
 */
data class DisplayMarketModel(
    val firstField: String?,
    val secondField: String?,
    val operation: OperationDisplayType?,
    val displayFormat: String?,
    val localizedKey: String?
)
