/*
 * Optional header title; @JvmField exposes it to Java as a field.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

data class HorseSportHeaderModel(@JvmField val title: String?)
