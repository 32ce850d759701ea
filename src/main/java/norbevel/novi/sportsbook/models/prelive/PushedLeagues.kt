/*
 * Holds a nullable sport id, a nullable list of Int league ids and a popular flag, with @JvmField
 * exposing each as a plain Java field.
 */
package norbevel.novi.sportsbook.models.prelive

data class PushedLeagues(
    @JvmField val sportId: String?,
    @JvmField val leagues: List<Int>?,
    @JvmField val isPopular: Boolean
)
