/*
 * Holds three opt-in flags for news, SMS and phone contact.
 */
package novi.norbevel.library.account.request.register

data class RegisterSingleStepNewsletterPreferencesData(
    val receiveNews: Boolean,
    val receiveSms: Boolean,
    val receivePhone: Boolean
)
