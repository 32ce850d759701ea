/*
 * Groups the inbox: a free-bet summary, a promo-code flag, an unread count, and a list of messages
 * that defaults to empty.
 */
package novi.norbevel.library.account.models

data class InboxModel(
    @JvmField val freeBetAmountText: String? = null,
    @JvmField val freeBetsCount: Int? = null,
    @JvmField val hasPromoCode: Boolean? = true,
    @JvmField val unreadMessages: Int? = 0,
    @JvmField val messages: List<InboxMessageModel> = emptyList()
)
