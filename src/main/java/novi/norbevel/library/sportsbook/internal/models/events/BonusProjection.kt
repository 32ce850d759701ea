/*
 * Read-only view of a bonus projection, with getters for the bonus factor, minimum price, its text
 * form and the selection count.
 */
package novi.norbevel.library.sportsbook.internal.models.events

/**
 * Open for subclassing, but the fields are private, so subclasses reach them only through these
 * getters.
 */
open class BonusProjection {

    private var bonusFactor: Double? = null

    private var minimumPrice: Double? = null

    private var selectionsCount: Int? = null

    private val minimumPriceText: String = ""

    fun getMinimumPriceText(): String {
        return minimumPriceText
    }

    fun getMinimumPrice(): Double? {
        return minimumPrice
    }

    fun getBonusFactor(): Double? {
        return bonusFactor
    }

    fun getSelectionsCount(): Int? {
        return selectionsCount
    }

}
