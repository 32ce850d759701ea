/*
 * Holds one timeline entry: a nullable title and minute, an image id, a home flag and optional
 * extra text.
 */
package norbevel.novi.sportsbook.models

data class TimeLineEvent(
  @JvmField val title: String?,
  @JvmField val minute: String?,
  @JvmField val image: Int,
  @JvmField val isHome: Boolean,
  @JvmField val extraText: Int? = null
)
