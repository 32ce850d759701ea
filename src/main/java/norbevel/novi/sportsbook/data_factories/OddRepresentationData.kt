/*
 * Bundles a list of K items with optional versus, last-item and padding settings.
 */
package norbevel.novi.sportsbook.data_factories

data class OddRepresentationData<K>(
    val instanceArray: ArrayList<K>,
    val isVersus: Boolean? = false,
    val versusCaption: String? = null,
    val isLastItem: Boolean? = false,
    val betItemPadding: BetItemPadding? = null,
    val isIndexLast: Boolean,
)
