/*
 * Wraps optional tooltip text, defaulting to an empty string when omitted.
 */
package norbevel.novi.sportsbook.models

data class PreLiveTooltipInfoModel(val info:String?= "")
