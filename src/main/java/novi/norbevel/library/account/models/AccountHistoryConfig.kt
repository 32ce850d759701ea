/*
 * Carries one minimum date in two forms: a string and a Long.
 */
package novi.norbevel.library.account.models

data class AccountHistoryConfig(val minimumDate: String, val minimumDateUnix: Long)
