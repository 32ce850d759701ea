/*
 * Models one selectable bet with its price and odds text. It also has mutable context fields that
 * handleCompositeId fills in to build a prefixed key.
 */
package novi.norbevel.library.sportsbook.internal.models

data class BetItem(
    val id: String? = "-1",
    val code: String = "",
    val caption: String = "",
    val price: Double = 0.0,
    val oddsText: String = "",
    val codeCaption: String? = null,
    val instanceCaption: String? = null,
    val isAvailable: Boolean = false,
    val isLastBet: Boolean = false,
    var compositeId: String? = "",
    var betContextId: Int? = null,
    var marketInstanceId: String? = null,
) {

    /**
     * Example: prefix "X", betContextId 7 and id "42" give "X7-42"; a null context id is written
     * as "null".
     */
    internal fun handleCompositeId(prefix: String, betContextId: Int?, marketInstanceId: String?) {
        this.betContextId = betContextId
        this.marketInstanceId = marketInstanceId
        compositeId = "$prefix$betContextId-$id"
    }

    /**
     * Only id, price, odds text and availability count, so items that differ in caption or context
     * still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BetItem)
            return false
        return isAvailable == other.isAvailable
                && id == other.id
                && price == other.price
                && oddsText == other.oddsText
    }

    /**
     * Only id is hashed, so equal items always hash alike; a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
