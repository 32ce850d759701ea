/*
 * Groups nullable timeline events, an optional selected event and a flag for showing the timeline.
 */
package norbevel.novi.sportsbook.models

data class TimeLine(
  @JvmField val events: List<Any>?,
  @JvmField val selectedEvent: TimeLineEvent?,
  @JvmField val shouldShowTimeLine: Boolean
)
