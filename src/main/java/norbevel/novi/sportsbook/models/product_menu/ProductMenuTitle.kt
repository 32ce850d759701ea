/*
 * Pairs an Int title with a nullable list of ProductMenuOption, where a null list and an empty
 * list stay distinct values.
 */
package norbevel.novi.sportsbook.models.product_menu

data class ProductMenuTitle(
    val title: Int,
    val productMenuList: List<ProductMenuOption>?
)
