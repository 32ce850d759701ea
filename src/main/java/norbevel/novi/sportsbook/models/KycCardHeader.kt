/*
 * Carries a single hasNoCards flag as a KYC_METHODS list model.
 */
package norbevel.novi.sportsbook.models

class KycCardHeader (
        val hasNoCards: Boolean
) : LocalModel(type = Type.KYC_METHODS) {

    override fun compareContent(other: Any?): Boolean {
        return false
    }
}
