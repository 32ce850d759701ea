package novi.norbevel.library.account.models

/**
 * User self-suspension or reactivation model/request
 *
 */
data class UserSuspensionUpdateModel(
    @JvmField val suspensionReasonSysname: String = "",
)
