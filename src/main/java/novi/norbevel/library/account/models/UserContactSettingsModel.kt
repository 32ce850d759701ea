/*
 * Holds three nullable contact channel flags, each defaulting to false unless set.
 */
package novi.norbevel.library.account.models

data class UserContactSettingsModel(
    val email: Boolean? = false,
    val phone: Boolean? = false,
    val sms: Boolean? = false
)
