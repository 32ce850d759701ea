/*
 * Pairs an Int title with an Int image value, and both are required.
 */
package norbevel.novi.sportsbook.models.product_menu

data class ProductMenuHorizontal(
    val title: Int, val img: Int
)
