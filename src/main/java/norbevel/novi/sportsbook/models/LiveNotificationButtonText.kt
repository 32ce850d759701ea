/*
 * Carries the integer text value shown on a live notification button.
 */
package norbevel.novi.sportsbook.models

data class LiveNotificationButtonText(val text: Int)
