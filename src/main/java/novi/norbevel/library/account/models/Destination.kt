/*
 * Pairs a link path with a destination name string and a value.
 */
package novi.norbevel.library.account.models

data class Destination(
    val path : String,
    val destination : String,
    val destinationValue : String
)
