/*
 * Wraps a single required integer image value in a data class.
 */
package norbevel.novi.sportsbook.models.account_menu

data class KycGrImageModel(
    @JvmField val image: Int
)
