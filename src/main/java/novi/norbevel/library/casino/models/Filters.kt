/*
 * Describes one filter in which every property has a default, and each instance gets its own fresh
 * Mapping() instead of null.
 */
package novi.norbevel.library.casino.models

data class Filters(
    val sysname : String? = null,
    val caption : String? = null,
    val imageUrl: String? = null,
    val orderId : Int? = null,
    val mapping: Mapping? = Mapping()
)
