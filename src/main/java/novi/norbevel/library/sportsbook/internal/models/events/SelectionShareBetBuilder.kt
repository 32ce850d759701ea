/*
 * Carries a shared bet builder selection with its list of bet instances.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class SelectionShareBetBuilder(@JvmField val type: String, @JvmField val betContextId: String?, @JvmField val betInstances: List<BetInstanceStateShare>)
