/*
 * Pairs a nullable display title with a nullable tag string.
 */
package norbevel.novi.sportsbook.models.local.prelive

data class PreLivePopularModel(
    val title: String?,
    val tag: String?
)
