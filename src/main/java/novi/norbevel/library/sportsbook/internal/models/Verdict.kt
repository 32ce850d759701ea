/*
 * Pairs nullable verdict info with its nullable provider.
 */
package novi.norbevel.library.sportsbook.internal.models

data class Verdict(
    val info: String?,
    val provider: String?
)
