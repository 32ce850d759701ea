package novi.norbevel.library.account.models

/**
 * Withdrawals cancellation model
 *
 */
data class UserWithdrawalsCancellationModel(
    val success: Boolean? = false,
    val message: String? = "",
    val changeWithdrawSettingsModel: UserWithdrawalsCancellationSettingsModel? = null,
)
