/*
 * Wraps a nullable list of RegistrationErrorFields, exposed to Java as a plain field.
 */
package novi.norbevel.library.account.models

data class Errors(
    @JvmField val fields: List<RegistrationErrorFields>?,
)
