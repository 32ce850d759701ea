/*
 * Holds a maxPoints limit and two integer lists, amountSteps and pointSteps.
 */
package novi.norbevel.library.sportsbook.response.models

data class Bonus500(
        @JvmField val maxPoints: Int,
        @JvmField val amountSteps: List<Int>,
        @JvmField val pointSteps: List<Int>
)
