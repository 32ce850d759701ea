/*
 * Holds one key/value pair with an optional nested list of further validations.
 */
package novi.norbevel.library.account.models

data class RegexValidation(
    @JvmField val key: String = "",
    @JvmField val value: String = "",
    @JvmField val multipleValidations: List<MultipleValidations>? = null
)
