/*
 * Groups an optional expiration input with flags for the date and its checkbox.
 */
package norbevel.novi.sportsbook.models.account_menu

data class KycGrExpirationDateModel(
    val expirationModel: RegistrationInputModel? = null,
    val hasExpirationDate: Boolean = false,
    val enabledCheckBox: Boolean = true,
)
