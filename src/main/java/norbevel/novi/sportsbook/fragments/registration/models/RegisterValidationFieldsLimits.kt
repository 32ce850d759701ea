/*
 * Same validation state as RegisterValidationFields, except that the server error is an
 * ErrorLimitRegistration object.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import norbevel.novi.sportsbook.models.limits.ErrorLimitRegistration

data class RegisterValidationFieldsLimits(
    val isValidated: Boolean,
    val value: String?,
    val responseError: ErrorLimitRegistration? = null,
)
