/*
 * Named promo category with a system name; its item list, unlike the other fields, cannot be null.
 */
package novi.norbevel.library.casino.response

data class CasinoPromoCategories(
        @JvmField val categoryName:  String?,
        @JvmField val sysname: String?,
        @JvmField val categoryItems: List<CasinoPromoItem>)
