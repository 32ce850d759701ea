/*
 * Has the same three fields as Bonus500 but is a distinct type, so the two are not
 * interchangeable.
 */
package novi.norbevel.library.sportsbook.response.models

data class BonusVIP(
        @JvmField val maxPoints: Int,
        @JvmField val amountSteps: List<Int>,
        @JvmField val pointSteps: List<Int>
)
