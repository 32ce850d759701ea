/*
 * Maps a tennis court-surface code (0 clay, 1 grass, 2 hard) to a drawable; any other code returns
 * null.
 */
@file:JvmName("LiveGameFavTennisViewModelKt")

package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.R

fun Int.mapTennisCourtSurfaceNumberToDrawable(iconHasBorder: Boolean = false) : Int? {
  // Each Pair holds the borderless icon first and the bordered one second.
  return  mapOf(0 to Pair(R.drawable.ic_tennis_surface_clay_no_border ,R.drawable.ic_tennis_surface_clay_with_border),
          1 to Pair(R.drawable.ic_tennis_surface_grass_no_border ,R.drawable.ic_tennis_surface_grass_with_border),
          2 to Pair(R.drawable.ic_tennis_surface_hard_no_border ,R.drawable.ic_tennis_surface_hard_with_border))[this]?.let {
    if(iconHasBorder) it.second else it.first
  }
}
