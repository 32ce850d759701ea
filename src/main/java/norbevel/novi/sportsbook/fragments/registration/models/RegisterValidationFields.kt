/*
 * Holds one registration field's validation state, its value and an optional server or local
 * error.
 */
package norbevel.novi.sportsbook.fragments.registration.models

data class RegisterValidationFields(
    val isValidated: Boolean,
    val value: String?,
    val responseError: String? = null,
    val responseErrorLocal: Int? = null,
)
