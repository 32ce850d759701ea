/*
 * Holds analytics fields; @JvmField exposes each as a plain public field to Java, without getters.
 */
package novi.norbevel.library.account.models

data class UserAnalyticsModel(
    @JvmField val id: Int? = null,
    @JvmField val nonDepositor: Boolean = true,
    @JvmField val kycStatus: Int? = null,
    @JvmField val kycStatusId: Int? = null,
    @JvmField val kycStatusAddress: Int? = null
)
