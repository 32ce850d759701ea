/*
 * Live notification title given as an integer value or a string, both null by default.
 */
package norbevel.novi.sportsbook.models

data class LiveNotificationTitleText(val text: Int?=null,val titleText: String?=null)
