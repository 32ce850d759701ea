/*
 * Holds a location path as an ordered list of LocationPathItems entries.
 */
package novi.norbevel.library.sportsbook.internal.models

data class FullPathLocation(
    val locationPathItems: List<LocationPathItems>
)
