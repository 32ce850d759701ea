/*
 * Carries a single integer mode; no range is enforced here.
 */
package novi.norbevel.library.account.models

data class FreeBetResponse(
    @JvmField val mode: Int
)
