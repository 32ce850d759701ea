package novi.norbevel.library.account.models

/**
 * Customer Security Question model
 *
 */
data class UserSecurityQuestionModel(
    val caption: String? = "",
    val value: String? = null,
    val isSelected: Boolean? = false,
    val isDisabled: Boolean? = false,
)
