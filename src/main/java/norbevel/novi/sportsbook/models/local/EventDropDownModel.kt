/*
 * Pairs an event system name with a list of untyped drop-down items.
 */
package norbevel.novi.sportsbook.models.local

data class EventDropDownModel(@JvmField val eventSysName: String?, @JvmField val items: List<Any>)
