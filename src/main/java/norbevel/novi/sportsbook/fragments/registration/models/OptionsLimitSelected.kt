/*
 * Holds a chosen Options entry with optional integer value text and validation, both null by
 * default.
 */
package norbevel.novi.sportsbook.fragments.registration.models

import novi.norbevel.library.account.models.limits.Options

data class OptionsLimitSelected(val options: Options?,
                                val valueText: Int? = null,
                                val validation: RegisterValidationFields? = null)
