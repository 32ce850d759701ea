/*
 * Holds a home/away score with the time it was taken.
 */
package norbevel.novi.sportsbook.models.local

data class LocalSoccerScores(
    @JvmField val scoreHome: Int?,
    @JvmField val scoreAway: Int?,
    @JvmField val timeAtMillis: Long?,
) {

    fun isValid(): Boolean {
        val system = System.currentTimeMillis()
        // A null time counts as exactly 2000 ms old, which fails the strict check below; 1500 ms
        // old passes.
        val timeStamp = timeAtMillis ?: (system - 2000)
        return (system - timeStamp) < 2000
    }

}
