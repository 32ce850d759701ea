/*
 * Reports whether terms acceptance succeeded, with a non-null accompanying message.
 */
package novi.norbevel.library.account.models.termsAndConditions

data class TermsAndConditionsAccepted(val success: Boolean, val message: String)
