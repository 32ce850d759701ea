/*
 * Builds the flat list of rows for an inbox screen from one InboxModel: a messages section
 * followed by a promos section. The factory remembers which message ids are expanded across calls.
 * toogleExpand therefore has to run before handle is called again for the new expansion state to
 * appear in the rows. Message rows carry their expanded flag, and title rows carry an unread
 * count, zero, or null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxMessageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxNoMessageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxNoPromosViewModel
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxPromoViewModel
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxTitleViewModel

import novi.norbevel.library.account.models.InboxModel

class InboxMessageDataFactory {


    /**
     * Ids of messages shown expanded; each id appears at most once because toogleExpand only adds
     * an id that is absent.
     */
    private val expandedMessages = mutableListOf<Long>()

    /**
     * Flips one message between expanded and collapsed; calling it twice with the same id restores
     * the original state.
     */
    fun toogleExpand(id: Long) {
        when (expandedMessages.contains(id)) {
            true -> expandedMessages.remove(id)
            false -> expandedMessages.add(id)
        }
    }

    fun handle(inboxResponse: InboxModel): List<Any> {

        return mutableListOf<Any>().apply {

            when (inboxResponse.messages.isNotEmpty()) {
                true -> {

                    // Counts messages whose isRead equals false; e.g. three messages with two
                    // unread give the title a count of 2.
                    val unreadMessagesCount = inboxResponse.messages.count { it.isRead == false }

                    add(
                        InboxTitleViewModel(
                            R.string.account_menu_quick_messages,
                            unreadMessagesCount
                        )
                    )

                    addAll(extractInboxMessages(inboxResponse))

                }
                false -> {
                    add(InboxTitleViewModel(R.string.account_menu_quick_messages, 0))
                    add(InboxNoMessageViewModel(R.string.has_no_messages))
                }
            }

            // hasPromoCode must be non-null here; the !! throws otherwise.
            val hasPromo = inboxResponse.hasPromoCode!!
            val freeBet = inboxResponse.freeBetAmountText

            // Promos

            when (hasPromo || !freeBet.isNullOrEmpty()) {
                // The promos title gets a null count when there is something to show. The
                // empty-promos row is added only when there is neither a promo code nor free-bet
                // text.
                true -> {
                    add(InboxTitleViewModel(R.string.promos, null))
                }
                false -> {
                    add(InboxTitleViewModel(R.string.promos, 0))
                    add(InboxNoPromosViewModel(R.string.has_no_promos))
                }
            }

            // Promo Code

            when (inboxResponse.hasPromoCode) {
                true -> {
                    add(InboxPromoViewModel(R.string.promo_code_message))
                }
                else -> {}
            }

            // Free Bet amount

            if (!freeBet.isNullOrEmpty()) {
                // A missing count is treated as 0, which suppresses the free-bet row even when the
                // amount text is present.
                val freeBetCount = inboxResponse.freeBetsCount ?: 0
                if (freeBetCount > 0) {
                    // A count of exactly one picks the singular string and any larger count picks
                    // the plural one; e.g. a count of 3 yields the multiple-free-bets message with
                    // "3".
                    when (freeBetCount == 1) {
                        true -> add(
                            InboxPromoViewModel(
                                R.string.account_welcome_bonus, freeBet,
                                freeBetCount.toString()
                            )
                        )
                        false -> add(
                            InboxPromoViewModel(
                                R.string.account_welcome_bonus_multiple_free_bets, freeBet,
                                freeBetCount.toString()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps the response's message order and marks each row expanded if its id is in
     * expandedMessages.
     */
    private fun extractInboxMessages(inboxResponse: InboxModel): List<InboxMessageViewModel> {
        return inboxResponse.messages.map {
            InboxMessageViewModel(it, expandedMessages.contains(it.id))
        }
    }

}
