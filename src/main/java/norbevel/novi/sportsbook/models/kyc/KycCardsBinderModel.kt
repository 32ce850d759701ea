/*
 * Carries one nullable Int, textVisibility, for binding a KYC cards view.
 */
package norbevel.novi.sportsbook.models.kyc

data class KycCardsBinderModel(val textVisibility: Int?)
