/*
 * Immutable title and text pair, both nullable and both required at construction.
 */
package norbevel.novi.sportsbook.models.account_menu

data class CountryRegistrationTextModel(
    val title: String?,
    val textInfo: String?
)
