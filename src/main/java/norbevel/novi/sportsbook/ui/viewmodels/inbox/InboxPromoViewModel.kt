/*
 * A plain class, so equality is by identity; amount and freeBets default to empty strings.
 */
package norbevel.novi.sportsbook.ui.viewmodels.inbox

class InboxPromoViewModel(
    val messageRes: Int? = null,
    val amount: String? = "",
    val freeBets: String? = "",
)
