/*
 * Carries one nullable flag saying whether the user has messages.
 */
package novi.norbevel.library.account.models

data class InboxIndicatorModel(
    @JvmField val userHasMessages: Boolean? = false
)
