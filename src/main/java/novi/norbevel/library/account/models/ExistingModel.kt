/*
 * Three flags for email, sms and phone, each false unless set.
 */
package novi.norbevel.library.account.models

data class ExistingModel(
    val email: Boolean = false,
    val sms: Boolean = false,
    val phone: Boolean = false,
)
