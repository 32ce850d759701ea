/*
 * Carries an optional error message resource with optional min and max bounds as strings.
 */
package norbevel.novi.sportsbook.models.limits

import androidx.annotation.StringRes

data class ErrorLimitRegistration(
    @StringRes val errorMessage: Int?,
    val min: String?,
    val max: String?,
)
