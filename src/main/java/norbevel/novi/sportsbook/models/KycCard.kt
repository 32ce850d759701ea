/*
 * Carries a card number and verification flag as a KYC_CARD list model; compareContent always
 * returns false.
 */
package norbevel.novi.sportsbook.models

class KycCard (
        val cardNumber: String,
        val isVerified: Boolean
) : LocalModel(type = Type.KYC_CARD) {
    override fun compareContent(other: Any?): Boolean {
        return false
    }
}
