/*
 * Holds a league header's title and region flag URL, both nullable.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

data class LiveEventDropdownLeagueModel(val title: String?, val regionImageUrl: String?)
