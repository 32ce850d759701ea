/*
 * Holds optional display data for one KYC card, and every field has a default, so callers can set
 * only what they need.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

data class KycCardModel(
    val cardNumber: String? = null,
    val cardsVerification : Int? = null,
    val infoMessage: Int? = null,
    val icon: Int? = null,
    val cardId: Int? = null,
    val drawLinesOnCard: Boolean = true
)
