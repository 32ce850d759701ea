/*
 * Wraps one nullable Int named textVisibility, which has no default and accepts null.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

data class  KycCardsBinderModel(
    val textVisibility: Int?
)
