/*
 * Pairs event and market-category sysnames with an optional category item; marketCaption is that
 * item's caption, or null.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel

data class MarketTransformationData(
    val eventSysName: String?,
    val marketCategorySysName: String?,
    val item: EventMarketCategoryItemModel?,
) {
    val marketCaption: String? get() = item?.caption
}
