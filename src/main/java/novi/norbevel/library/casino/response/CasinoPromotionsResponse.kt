/*
 * Immutable holder for a promotions page: title, first category and a required category list.
 */
package novi.norbevel.library.casino.response

import java.util.List

data class CasinoPromotionsResponse(
    val title: String?,
    val firstCategory: String?,
    val categories: List<CasinoPromoCategories>
)
