/*
 * Carries one nullable verification flag that defaults to null when absent.
 */
package novi.norbevel.library.marketing.response

data class PokerVerificationResponse(
    val isPlayerPokerVerified: Boolean? = null
)
