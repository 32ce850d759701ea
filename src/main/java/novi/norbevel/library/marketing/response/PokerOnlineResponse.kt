/*
 * Holds an optional launch URL and a nullable OTP-completion flag.
 */
package novi.norbevel.library.marketing.response

data class PokerOnlineResponse(
    val launchUrl: String? = null,
    val completeOtpVerification: Boolean?
)
