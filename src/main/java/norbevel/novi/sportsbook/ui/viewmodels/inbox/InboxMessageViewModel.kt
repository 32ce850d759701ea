/*
 * Holds one inbox message for display, built from the library message model plus an expanded flag
 * supplied by the caller; only id is read-only.
 */
package norbevel.novi.sportsbook.ui.viewmodels.inbox

import novi.norbevel.library.account.models.InboxAction
import novi.norbevel.library.account.models.InboxMessageModel

data class InboxMessageViewModel(
    val id: Long?,
    var validFrom: String?,
    var content: String?,
    var isExpanded: Boolean,
    var isRead: Boolean?,
    var actionButton: InboxAction? = null,
    var contentLink: InboxAction? = null,
) {
    /**
     * Copies each model field one-to-one, except that dateValidFrom becomes validFrom and
     * contentText becomes content; isExpanded comes from the caller, not the model.
     */
    constructor(inboxResponse: InboxMessageModel, isExpanded: Boolean) : this(
        id = inboxResponse.id,
        validFrom = inboxResponse.dateValidFrom,
        content = inboxResponse.contentText,
        isExpanded = isExpanded,
        isRead = inboxResponse.isRead,
        actionButton = inboxResponse.actionButton,
        contentLink = inboxResponse.contentLink
    )
}
