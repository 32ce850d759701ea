/*
 * Pairs a string resource id for a title with a nullable score.
 */
package norbevel.novi.sportsbook.models

import androidx.annotation.StringRes

data class TimeLineHalf(
  @JvmField @StringRes val title: Int,
  @JvmField val score: String?
)
