/*
 * Pairs an Int title with a Triple of a destination, an optional String and an optional Int; img
 * defaults to null, but symantics has no default, so callers must always pass it.
 */
package norbevel.novi.sportsbook.models.product_menu

import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations

data class ProductMenuOption(
    val title: Int,
    val triple: Triple<ProductMenuDestinations, String?, Int?>,
    val img: Int? = null,
    val symantics: String?
)
