/*
 * Common base for registration form items, whose subclasses override these defaults.
 */
package norbevel.novi.sportsbook.models.account_menu

sealed class RegistrationViewItems {
    open val sysname: String? = null
    open val isRequired: Boolean = false
    open val validationField: RegisterValidationFields? = null
}
