/*
 * Groups exactly three ProductMenuHorizontal values in fixed order, and none may be null, so every
 * section carries three entries.
 */
package norbevel.novi.sportsbook.models.product_menu

data class ProductMenuHorizontalSection(
    val firstProductMenu: ProductMenuHorizontal,
    val secondProductMenuHorizontal: ProductMenuHorizontal,
    val thirdProductMenuHorizontal: ProductMenuHorizontal
)
