/*
 * One inbox message: its id, text, read state, validity start string, indicator flag, and up to
 * two InboxAction targets.
 */
package novi.norbevel.library.account.models

data class InboxMessageModel(
    @JvmField val id: Long = 0L,
    @JvmField val contentText: String? = null,
    @JvmField val isRead: Boolean? = true,
    @JvmField val dateValidFrom: String? = null,
    @JvmField val showIndicator: Boolean,
    @JvmField val contentLink: InboxAction? = null,
    @JvmField val actionButton: InboxAction? = null
)
