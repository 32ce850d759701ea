/*
 * Holds optional KycCardModel items plus optional integer title, info message and icon values.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

data class CardsViewModel (val cardsWrapperModel: List<KycCardModel>? = null, val titleText: Int? = null,
                           val infoMessage: Int? = null, val icon: Int? = null)
