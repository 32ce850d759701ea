/*
 * Holds a field value, its validation flag, and optional text or integer errors.
 */
package norbevel.novi.sportsbook.models.account_menu

data class RegisterValidationFields(
        val isValidated: Boolean?,
        val value: String?,
        val responseError: String? = null,
        val responseErrorLocal: Int? = null
)
