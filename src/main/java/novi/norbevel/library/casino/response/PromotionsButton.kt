/*
 * An immutable button that holds only an optional caption.
 */
package novi.norbevel.library.casino.response

data class PromotionsButton(
    val caption: String?
)
