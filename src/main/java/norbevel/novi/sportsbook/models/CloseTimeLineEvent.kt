/*
 * Carries one flag saying whether the timeline should close.
 */
package norbevel.novi.sportsbook.models

data class CloseTimeLineEvent(@JvmField val shouldClose: Boolean)
