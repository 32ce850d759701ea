/*
 * Pairs a display text with a URL; both may be null.
 */
package novi.norbevel.library.account.models

data class InboxUrl(
    @JvmField val text: String?,
    @JvmField val url: String?
)
