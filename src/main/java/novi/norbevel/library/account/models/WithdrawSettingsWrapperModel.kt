/*
 * Wraps a success flag and message around optional withdrawal cancellation settings.
 */
package novi.norbevel.library.account.models

/**
 * Success defaults to false, the message to empty and the settings to null.
 */
data class WithdrawSettingsWrapperModel(
    val success: Boolean? = false,
    val message: String? = "",
    var changeWithdrawSettingsModel: UserWithdrawalsCancellationSettingsModel? = null
)
