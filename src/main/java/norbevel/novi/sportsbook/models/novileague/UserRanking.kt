/*
 * Holds one row of user name, ranking and predictions, each kept as a read-only string.
 */
package norbevel.novi.sportsbook.models.novileague

data class UserRanking(
    val userName: String,
    val ranking: String,
    val predictions: String
)
