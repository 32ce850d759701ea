package novi.norbevel.library.account.models

/**
 * Withdrawal settings
 *
 */
data class UserWithdrawalsCancellationSettingsModel(
    val isAbleToCancelWithdraws: Boolean? = false,
    val remainingCooloff: Double?,
)
