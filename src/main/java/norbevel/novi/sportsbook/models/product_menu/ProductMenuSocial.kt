/*
 * Wraps one Int title, so two instances with the same title are equal.
 */
package norbevel.novi.sportsbook.models.product_menu

data class ProductMenuSocial(
    val title: Int
)
