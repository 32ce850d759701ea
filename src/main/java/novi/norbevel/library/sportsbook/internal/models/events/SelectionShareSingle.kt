/*
 * Carries a shared single selection with exactly one bet instance.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class SelectionShareSingle(@JvmField val type: String, @JvmField val betContextId: String?, @JvmField val betInstance: BetInstanceStateShare)
