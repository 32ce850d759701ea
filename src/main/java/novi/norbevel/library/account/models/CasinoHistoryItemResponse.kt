package novi.norbevel.library.account.models

/**
 * All fields are nullable with defaults, so absent keys give zero or empty values while an
 * explicit null stays null. The three userFundsHistory ids link the stake to its win and rollback
 * entries.
 */
data class CasinoHistoryItemResponse(
    val id: Long? = 0,
    val placementDate: String?="",
    val time: String?="",
    val updatedDate: String?="",
    val userFundsHistoryIdSet: String?="", //Догана, она же ставка
    val userFundsHistoryIdWin: String?="", //Соответствие выигрышу
    val userFundsHistoryIdRollback: String?="", //id для возврата средств по ставке
    val cost: Double? = 0.toDouble(), //Сумма ставки
    val returns: Double? = 0.toDouble(), //Сумма выигрыша
    val points: Double? = 0.toDouble(),
    val game: String?="",
    val caption: String?="",
    val gameId: Long? = 0,
    val roundId: Long? = 0,
    val tableId: Long? = 0,
    val comment: String?="",
    val captionEN: String?=""
)
