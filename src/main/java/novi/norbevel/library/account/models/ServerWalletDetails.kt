/*
 * Wallet amounts default to zero; bonus data stays null unless supplied.
 */
package novi.norbevel.library.account.models

data class ServerWalletDetails(
    @JvmField val funds: Double = 0.0,
    @JvmField val withdrawableFunds: Double = 0.0,
    @JvmField val bonusData: ServerBonusDataModel? = null
)
